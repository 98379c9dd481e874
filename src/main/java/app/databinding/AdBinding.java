/*
 * Wraps a container that already exists instead of inflating one, so the container is its own
 * root; AdManager passes it to NativeAdLoader.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of the frame that a native ad is shown in. */
public final class AdBinding implements ViewBinding {
    public final FrameLayout adContainer;

    public AdBinding(FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return adContainer;
    }
}
