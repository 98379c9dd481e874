/*
 * Carries a downloadable resource as received in JSON: image and file lists, timestamps kept as
 * strings, owner and resource ids, category, version, description and a rewarded flag. It also
 * carries two flags, downloaded and unlocked, that have no @SerializedName key. Instances cannot
 * be changed once built, and equals, hashCode and toString cover all thirteen fields, so those two
 * flags also decide equality.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class RawResourceDto {
    @SerializedName("images")
    public final List<String> images;

    @SerializedName("updated_at")
    public final String updatedAt;

    @SerializedName("user_id")
    public final int userId;

    @SerializedName("rewarded")
    public final boolean rewarded;

    @SerializedName("name")
    public final String name;

    @SerializedName("files")
    public final List<String> files;

    @SerializedName("created_at")
    public final String createdAt;

    @SerializedName("id")
    public final int id;

    @SerializedName("category")
    public final String category;

    @SerializedName("version")
    public final String version;

    @SerializedName("desc")
    public final String desc;
    /**
     * Unlike the fields above, downloaded and unlocked carry no JSON key annotation and get their
     * values only from the constructors.
     */
    public final boolean downloaded;
    public final boolean unlocked;

    public RawResourceDto() {
        // Fills both lists with Kotlin's shared EmptyList, every string with an empty string and
        // every number and flag with 0 or false, so no field is null in a default instance.
        this((List) EmptyList.INSTANCE, "", 0, false, "", (List) EmptyList.INSTANCE, "", 0, "", "", "", false, false);
    }

    public RawResourceDto(List<String> images, String updatedAt, int userId, boolean rewarded, String name, List<String> files, String createdAt, int id, String category, String version, String desc, boolean downloaded, boolean unlocked) {
        this.images = images;
        this.updatedAt = updatedAt;
        this.userId = userId;
        this.rewarded = rewarded;
        this.name = name;
        this.files = files;
        this.createdAt = createdAt;
        this.id = id;
        this.category = category;
        this.version = version;
        this.desc = desc;
        this.downloaded = downloaded;
        this.unlocked = unlocked;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof RawResourceDto) {
            final RawResourceDto resource = (RawResourceDto) other;
            // Fields are compared in declaration order with the downloaded and unlocked flags
            // last; Intrinsics.areEqual lets a null list or string match another null instead of
            // throwing.
            return Intrinsics.areEqual(this.images, resource.images) && Intrinsics.areEqual(this.updatedAt, resource.updatedAt) && this.userId == resource.userId && this.rewarded == resource.rewarded && Intrinsics.areEqual(this.name, resource.name) && Intrinsics.areEqual(this.files, resource.files) && Intrinsics.areEqual(this.createdAt, resource.createdAt) && this.id == resource.id && Intrinsics.areEqual(this.category, resource.category) && Intrinsics.areEqual(this.version, resource.version) && Intrinsics.areEqual(this.desc, resource.desc) && this.downloaded == resource.downloaded && this.unlocked == resource.unlocked;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final List<String> images = this.images;
        // Hashes the first eleven fields as h = h * 31 + part, using 0 for null references and 1
        // or 0 for the rewarded flag; for example images null, updatedAt null and userId 5 give (0
        // * 31 + 0) * 31 + 5 = 5 after three steps.
        final int hashCode = ((((((((((images != null ? images.hashCode() : 0) * 31 + ((this.updatedAt != null) ? this.updatedAt.hashCode() : 0)) * 31 + this.userId) * 31 + (this.rewarded ? 1 : 0)) * 31 + ((this.name != null) ? this.name.hashCode() : 0)) * 31 + ((this.files != null) ? this.files.hashCode() : 0)) * 31 + ((this.createdAt != null) ? this.createdAt.hashCode() : 0)) * 31 + this.id) * 31 + ((this.category != null) ? this.category.hashCode() : 0)) * 31 + ((this.version != null) ? this.version.hashCode() : 0)) * 31 + ((this.desc != null) ? this.desc.hashCode() : 0);
        // Folds in downloaded and then unlocked the same way, so objects equal under equals always
        // produce the same hash: with a partial hash of 5, downloaded true and unlocked false, the
        // result is (5 * 31 + 1) * 31 + 0 = 4836.
        return (hashCode * 31 + (this.downloaded ? 1 : 0)) * 31 + (this.unlocked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("RawResourceDto(images=")
                .append(this.images)
                .append(", updatedAt=")
                .append(this.updatedAt)
                .append(", userId=")
                .append(this.userId)
                .append(", rewarded=")
                .append(this.rewarded)
                .append(", name=")
                .append(this.name)
                .append(", files=")
                .append(this.files)
                .append(", createdAt=")
                .append(this.createdAt)
                .append(", id=")
                .append(this.id)
                .append(", category=")
                .append(this.category)
                .append(", version=")
                .append(this.version)
                .append(", desc=")
                .append(this.desc)
                .append(", downloaded=")
                .append(this.downloaded)
                .append(", unlocked=")
                .append(this.unlocked)
                .append(')')
                .toString();
    }
}
