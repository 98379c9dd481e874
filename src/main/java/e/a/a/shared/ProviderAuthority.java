/*
 * Builds FileProvider content URIs for a resource's downloaded file and lets apps that can open it
 * read it. The authority is the package name plus ".provider", and FileProvider must have a
 * provider declared under that authority. uriFor picks the folder from the file extension, and
 * both grant methods resolve the URI through it and pass it to grantViewers.
 */
package e.a.a.shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.quasavel.modmcpemaster.mcpeaddons.R;

import java.io.File;
import java.util.Arrays;

import app.model.Resource;

public final class ProviderAuthority {
    public final String authority;
    public final Context context;

    public ProviderAuthority(Context context) {
        this.context = context;
        authority = context.getPackageName() + ".provider";
    }

    /**
     * The content URI of the resource's first file where StartFileDownloadCoroutine saved it: add-ons
     * and archives under the external cache folder, other files under Pictures/<app name>.
     */
    public final Uri uriFor(Resource resource) {
        // Only the first entry of files is used, so an empty list makes get(0) throw.
        String file = resource.files.get(0);
        String extension = UiUtilsKt.getFileExtension(resource);
        // Any extension outside both lists counts as a picture, for example "png", or a whole file
        // name that has no dot.
        boolean picture = !Arrays.asList(UiUtilsKt.ADDON_EXTENSIONS).contains(extension)
                && !Arrays.asList(UiUtilsKt.ARCHIVE_EXTENSIONS).contains(extension);
        File path = picture
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name) + "/" + file)
                : new File(context.getExternalCacheDir(), resource.name + "/" + file);
        // Throws IllegalArgumentException if the path is not under a root configured for this
        // authority.
        return FileProvider.getUriForFile(context, authority, path);
    }

    /**
     * Does the same grant as grantAddonAccess, because the folder comes from the extension and not
     * from which method is called.
     */
    public final void grantArchiveAccess(Resource resource) {
        grantViewers(uriFor(resource));
    }

    public final void grantAddonAccess(Resource resource) {
        grantViewers(uriFor(resource));
    }

    /** Lets every app that can view the file read it. */
    private void grantViewers(Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        // MATCH_DEFAULT_ONLY limits the grant to activities that accept the implicit view intent.
        // If no activity matches, nothing is granted.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(view, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
