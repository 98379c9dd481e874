/*
 * Represents one resource as a list item: it extends BaseItem and carries the same JSON-mapped
 * content as RawResourceDto, minus the downloaded and unlocked flags, plus a deletedAt timestamp
 * and an apkId. Construction goes through a bitmask constructor in which each set bit swaps an
 * argument for its default, and the no-argument constructor sets every bit. equals, hashCode and
 * toString use all thirteen fields.
 */
package app.model;

import app.ui.list.item.BaseItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Resource extends BaseItem {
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
    @SerializedName("deleted_at")
    public final String deletedAt;
    @SerializedName("apk_id")
    public final int apkId;

    public Resource() {
        // 8191 is 0x1FFF, with all thirteen low bits set, so every argument passed here is
        // ignored: lists become EmptyList, strings become empty, deletedAt becomes null, and the
        // ints and the flag become 0 and false.
        this(null, null, 0, false, null, null, null, 0, null, null, null, null, 0, 8191);
    }

    /**
     * A caller wanting only some defaults sets just the matching bits; with mask 0x5, for example,
     * bit 0x1 replaces images with the empty list and bit 0x4 replaces userId with 0, while every
     * other field takes its argument as given, even a null one.
     */
    public Resource(final List images, final String updatedAt, final int userId, final boolean rewarded, final String name, final List files, final String createdAt, final int id, final String category, final String version, final String desc, final String deletedAt, final int apkId, final int mask) {
        // A set bit in mask replaces the matching argument with its default value.
        final List emptyList = EmptyList.INSTANCE;
        // Each bit maps to one parameter in declaration order: 0x1 images up to 0x1000 apkId; the
        // default of deletedAt (0x800) is null.
        this.images = ((mask & 0x1) == 0x0) ? images : emptyList;
        this.updatedAt = ((mask & 0x2) == 0x0) ? updatedAt : "";
        this.userId = ((mask & 0x4) == 0x0) ? userId : 0;
        this.rewarded = ((mask & 0x8) == 0x0) ? rewarded : false;
        this.name = ((mask & 0x10) == 0x0) ? name : "";
        this.files = ((mask & 0x20) == 0x0) ? files : emptyList;
        this.createdAt = ((mask & 0x40) == 0x0) ? createdAt : "";
        this.id = ((mask & 0x80) == 0x0) ? id : 0;
        this.category = ((mask & 0x100) == 0x0) ? category : "";
        this.version = ((mask & 0x200) == 0x0) ? version : "";
        this.desc = ((mask & 0x400) == 0x0) ? desc : "";
        this.deletedAt = ((mask & 0x800) == 0x0) ? deletedAt : null;
        this.apkId = ((mask & 0x1000) == 0x0) ? apkId : 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Resource) {
            final Resource resource = (Resource) other;
            // deletedAt takes part in equality, so instances with different deletedAt values differ.
            return Intrinsics.areEqual(this.images, resource.images) && Intrinsics.areEqual(this.updatedAt, resource.updatedAt) && this.userId == resource.userId && this.rewarded == resource.rewarded && Intrinsics.areEqual(this.name, resource.name) && Intrinsics.areEqual(this.files, resource.files) && Intrinsics.areEqual(this.createdAt, resource.createdAt) && this.id == resource.id && Intrinsics.areEqual(this.category, resource.category) && Intrinsics.areEqual(this.version, resource.version) && Intrinsics.areEqual(this.desc, resource.desc) && Intrinsics.areEqual(this.deletedAt, resource.deletedAt) && this.apkId == resource.apkId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final List<String> images = this.images;
        // Combines all thirteen fields used by equals, in declaration order, as h * 31 + part,
        // with 0 for null references and 1 or 0 for rewarded, so instances equal under equals
        // always hash alike. apkId is added last with no multiplier after it, so two instances
        // differing only by apkId 1 and 2 differ in hash by exactly 1.
        return ((((((((((((images != null ? images.hashCode() : 0) * 31 + ((this.updatedAt != null) ? this.updatedAt.hashCode() : 0)) * 31 + this.userId) * 31 + (this.rewarded ? 1 : 0)) * 31 + ((this.name != null) ? this.name.hashCode() : 0)) * 31 + ((this.files != null) ? this.files.hashCode() : 0)) * 31 + ((this.createdAt != null) ? this.createdAt.hashCode() : 0)) * 31 + this.id) * 31 + ((this.category != null) ? this.category.hashCode() : 0)) * 31 + ((this.version != null) ? this.version.hashCode() : 0)) * 31 + ((this.desc != null) ? this.desc.hashCode() : 0)) * 31 + ((this.deletedAt != null) ? this.deletedAt.hashCode() : 0)) * 31 + this.apkId;
    }

    @Override
    public String toString() {
        // A null list or string, such as an unset deletedAt, is appended by StringBuilder as the
        // text null rather than throwing.
        return new StringBuilder()
                .append("Resource(images=")
                .append(this.images)
                .append(", updatedAt=")
                .append(this.updatedAt).append(", userId=")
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
                .append(", deletedAt=")
                .append(this.deletedAt)
                .append(", apkId=")
                .append(this.apkId)
                .append(')')
                .toString();
    }
}
