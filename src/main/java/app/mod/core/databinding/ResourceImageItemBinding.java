/*
 * Binds the resource image layout, whose root is itself the ImageView, so imageView and getRoot
 * return the same view.
 */
package app.mod.core.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.quasavel.modmcpemaster.mcpeaddons.R;

/** Hand-written view binding of res/layout/resource_image_item.xml. */
public final class ResourceImageItemBinding implements ViewBinding {
    public final ImageView imageView;

    private ResourceImageItemBinding(ImageView root) {
        this.imageView = root;
    }

    public static ResourceImageItemBinding inflate(LayoutInflater inflater) {
        // The cast needs an ImageView as the layout's root element; any other root throws
        // ClassCastException.
        return new ResourceImageItemBinding((ImageView) inflater.inflate(R.layout.resource_image_item, null, false));
    }

    @Override
    public ImageView getRoot() {
        return imageView;
    }
}
