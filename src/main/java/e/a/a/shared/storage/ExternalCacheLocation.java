/*
 * Records a file URI for the app's external cache folder, resolved once when the object is built.
 */
package e.a.a.shared.storage;

import android.content.Context;
import android.net.Uri;

public final class ExternalCacheLocation {
    public final Context context;
    public final Uri cacheUri;

    public ExternalCacheLocation(Context context) {
        this.context = context;
        cacheUri = Uri.fromFile(context.getExternalCacheDir());
    }

}
