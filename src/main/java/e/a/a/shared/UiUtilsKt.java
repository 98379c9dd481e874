/*
 * Static helpers for the UI: short toasts pinned to the top of the screen, visibility helpers,
 * lookup of a file's extension, and conversions from the raw DTO to Resource and from Resource to
 * ResourceProperties. The two extension arrays decide where ProviderAuthority looks for a
 * resource's file.
 */
package e.a.a.shared;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.model.RawResourceDto;
import app.model.Resource;
import app.model.ResourceProperties;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class UiUtilsKt {
    // Minecraft add-on package extensions
    public static final String[] ADDON_EXTENSIONS = {"mcpack", "modpkg", "mcaddon", "mcworld"};
    // Archive extensions
    public static final String[] ARCHIVE_EXTENSIONS = {"zip", "rar"};

    public static final void showToast(Activity activity, String text) {
        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        // Gravity.TOP with zero offsets places the toast against the top edge.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static final void showToast(Fragment fragment, String text) {
        // requireContext throws if the fragment is not attached to a context.
        Toast toast = Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static final void setVisibleThen(View view, boolean visible, Function0<Unit> after) {
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout
            // space.
            view.setVisibility(visible ? 0 : 8);
        }

        // The callback runs only when the view is being shown, and it still runs when the view is
        // null.
        if (visible) {
            after.invoke();
        }

    }

    public static final int visibilityFor(Boolean isVisible) {
        // Null and false both give GONE (8); only Boolean.TRUE gives VISIBLE (0).
        return isVisible != null && Objects.equals(isVisible, Boolean.TRUE) ? 0 : 8;
    }

    public static final String getFileExtension(Resource resource) {
        // Splits the first file name at every dot and keeps the last piece, so "pack.v2.mcaddon"
        // gives "mcaddon". Case is kept, so "MCPACK" matches neither extension list.
        return CollectionsKt.last(StringsKt.split(resource.files.get(0), new String[]{"."}, false, 0));
    }

    public static final Resource toResource(RawResourceDto raw) {
        int id = raw.id;
        List<String> images = raw.images;
        List<String> files = raw.files;
        String description = raw.createdAt;
        String name = raw.name;
        String type = raw.category;
        String author = raw.updatedAt;
        int downloads = raw.userId;
        String version = raw.version;
        String thumbnail = raw.desc;

        // The mask 6144 leaves the last two constructor arguments at their defaults
        return new Resource(images,
            author,
            downloads,
            raw.rewarded,
            name,
            files,
            description,
            id,
            type,
            version,
            thumbnail,
                (String) null,
            0,
            6144);
    }

    /**
     * Copies id, category and rewarded from the resource; the two boolean flags start as false.
     */
    public static final ResourceProperties toResourceProperty(Resource resource) {
        // The mask 24 leaves the two flags at their defaults
        return new ResourceProperties(
                resource.id,
                resource.category,
                resource.rewarded,
                false,
                false, 24);
    }

    public static final String getClassTag(Object obj) {
        // Uses the runtime class, so a subclass reports its own simple name.
        return obj.getClass().getSimpleName();
    }
}
