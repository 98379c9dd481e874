/*
 * Binds the small native ad layout, which has no stars, price or store views;
 * AdManager.showNativeAd fills it alongside the large one.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quasavel.modmcpemaster.mcpeaddons.R;

/** Hand-written view binding of res/layout/native_ad_small.xml. */
public final class NativeAdSmallBinding implements ViewBinding {
    private final View root;
    public final TextView adAdvertiser;
    public final TextView adBody;
    public final Button adCallToAction;
    public final ImageView adIcon;

    private NativeAdSmallBinding(View root) {
        this.root = root;
        adAdvertiser = root.findViewById(R.id.ad_advertiser);
        adBody = root.findViewById(R.id.ad_body);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
        adIcon = root.findViewById(R.id.ad_icon);
    }

    public static NativeAdSmallBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are dropped, and whoever
        // attaches it must supply layout params.
        return new NativeAdSmallBinding(inflater.inflate(R.layout.native_ad_small, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
