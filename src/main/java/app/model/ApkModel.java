/*
 * Holds an APK entry's numeric id, name and app id as JSON-mapped fields, with value-based equals,
 * hashCode and toString over those three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApkModel {
    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    public final String name;

    @SerializedName("app_id")
    public final String appId;

    /**
     * Defaults to id 0 and empty strings, so no field starts out null.
     */
    public ApkModel() {
        this.id = 0;
        this.name = "";
        this.appId = "";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ApkModel) {
            final ApkModel apk = (ApkModel) other;
            return this.id == apk.id
                    && Intrinsics.areEqual(this.name, apk.name)
                    && Intrinsics.areEqual(this.appId, apk.appId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With id 2 and both strings null this gives 31 * (31 * 2 + 0) + 0 = 1922; a null string
        // adds 0 at its step.
        return 31 * (31 * this.id + (this.name != null ? this.name.hashCode() : 0)) + (this.appId != null ? this.appId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ApkModel(id=")
                .append(this.id)
                .append(", name=")
                .append(this.name)
                .append(", appId=")
                .append(this.appId)
                .append(')')
                .toString();
    }
}
