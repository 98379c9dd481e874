/*
 * Groups a resource id and category with three flags: rewarded, downloaded and unlocked. It has no
 * JSON annotations. A bitmask constructor supplies per-argument defaults, a five-argument
 * constructor takes values as given, and equals, hashCode and toString cover all five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceProperties {
    public final int resourceId;

    public final String category;

    public final boolean rewarded;

    public final boolean downloaded;

    public final boolean unlocked;

    public ResourceProperties() {
        // 31 is 0x1F, the five low bits, so the result has id 0, an empty category and all three
        // flags false.
        this(0, null, false, false, false, 31);
    }

    /**
     * Bits run in parameter order, from 0x1 for resourceId to 0x10 for unlocked; with mask 0x2 the
     * category becomes empty while resourceId and the flags keep their arguments.
     */
    public ResourceProperties(int resourceId, String category, final boolean rewarded, final boolean downloaded, final boolean unlocked, final int mask) {
        // A set bit in mask replaces the matching argument with its default value.
        if ((mask & 0x1) != 0x0) {
            // The first two defaults overwrite the parameters before assignment, while the flags
            // are chosen inline; both forms give the same result.
            resourceId = 0;
        }
        if ((mask & 0x2) != 0x0) {
            category = "";
        }
        this.resourceId = resourceId;
        this.category = category;
        this.rewarded = ((mask & 0x4) == 0x0) ? rewarded : false;
        this.downloaded = ((mask & 0x8) == 0x0) ? downloaded : false;
        this.unlocked = ((mask & 0x10) == 0x0) ? unlocked : false;
    }

    /**
     * Assigns every argument directly with no defaults, so a null category stays null.
     */
    public ResourceProperties(int resourceId, String category, boolean rewarded, boolean downloaded, boolean unlocked) {
        this.resourceId = resourceId;
        this.category = category;
        this.rewarded = rewarded;
        this.downloaded = downloaded;
        this.unlocked = unlocked;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ResourceProperties) {
            final ResourceProperties that = (ResourceProperties) other;
            return this.resourceId == that.resourceId && Intrinsics.areEqual(this.category, that.category) && this.rewarded == that.rewarded && this.downloaded == that.downloaded && this.unlocked == that.unlocked;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((31 * this.resourceId + ((this.category != null) ? this.category.hashCode() : 0)) * 31 + (this.rewarded ? 1 : 0)) * 31 + (this.downloaded ? 1 : 0)) * 31 + (this.unlocked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ResourceProperties(resourceId=")
                .append(this.resourceId)
                .append(", category=")
                .append(this.category)
                .append(", rewarded=")
                .append(this.rewarded)
                .append(", downloaded=")
                .append(this.downloaded)
                .append(", unlocked=")
                .append(this.unlocked)
                .append(')')
                .toString();
    }
}
