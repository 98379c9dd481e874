/*
 * Holds one set of advertisement identifiers (app open, banner, native, interstitial and rewarded)
 * plus an id and a name, each mapped from a JSON key through Gson's @SerializedName. All fields
 * are public and mutable, and equals, hashCode and toString are all built from the same seven
 * fields, so two instances compare as equal exactly when every field matches.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.quasavel.modmcpemaster.model.AdType;

import kotlin.jvm.internal.Intrinsics;

public final class AdModel {
    @SerializedName("id")
    public int id;

    @SerializedName("app_open")
    public String appOpen;

    @SerializedName("banner")
    public String banner;

    @SerializedName("native")
    public String nativeAd;

    @SerializedName("interstitial")
    public String interstitial;

    @SerializedName("rewarded")
    public String rewarded;

    @SerializedName("name")
    public String name;

    /**
     * Starts with id 0, an empty string for every ad identifier and the name given by
     * AdType.AdMob.name(), so a fresh instance holds no null fields.
     */
    public AdModel() {
        this(0, "", "", "", "", "", AdType.AdMob.name());
    }

    public AdModel(int id, String appOpen, String banner, String nativeAd, String interstitial, String rewarded, String name) {
        this.id = id;
        this.appOpen = appOpen;
        this.banner = banner;
        this.nativeAd = nativeAd;
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.name = name;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof AdModel) {
            final AdModel ad = (AdModel) other;
            // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals, so a null field cannot throw here.
            return this.id == ad.id
                    && Intrinsics.areEqual(this.appOpen, ad.appOpen)
                    && Intrinsics.areEqual(this.banner, ad.banner)
                    && Intrinsics.areEqual(this.nativeAd, ad.nativeAd)
                    && Intrinsics.areEqual(this.interstitial, ad.interstitial)
                    && Intrinsics.areEqual(this.rewarded, ad.rewarded)
                    && Intrinsics.areEqual(this.name, ad.name);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = 31 * h + field hash, using 0 for a null
        // string; for example id 2 with every string null gives 2 times 31 six times,
        // 1,775,007,362, and larger results wrap around in int arithmetic.
        return 31 * (31 * (31 * (31 * (31 * (31 * this.id + (this.appOpen != null ? this.appOpen.hashCode() : 0)) + (this.banner != null ? this.banner.hashCode() : 0)) + (this.nativeAd != null ? this.nativeAd.hashCode() : 0)) + (this.interstitial != null ? this.interstitial.hashCode() : 0)) + (this.rewarded != null ? this.rewarded.hashCode() : 0)) + (this.name != null ? this.name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("AdModel(id=")
                .append(this.id)
                .append(", appOpen=")
                .append(this.appOpen)
                .append(", banner=")
                .append(this.banner)
                .append(", nativeAd=")
                .append(this.nativeAd)
                .append(", interstitial=")
                .append(this.interstitial)
                .append(", rewarded=")
                .append(this.rewarded)
                .append(", name=")
                .append(this.name)
                .append(')')
                .toString();
    }
}
