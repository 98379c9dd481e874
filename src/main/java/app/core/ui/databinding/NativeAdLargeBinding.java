/*
 * Binds the large native ad layout. inflate builds the view tree, the constructor looks up each
 * asset view once, and AdManager.showNativeAd fills the views and attaches the root.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quasavel.modmcpemaster.mcpeaddons.R;

/** Hand-written view binding of res/layout/native_ad_large.xml. */
public final class NativeAdLargeBinding implements ViewBinding {
    private final View root;
    public final RatingBar adStars;
    public final TextView adAdvertiser;
    public final TextView adBody;
    public final Button adCallToAction;
    public final ImageView adIcon;
    public final TextView adPrice;
    public final TextView adStore;

    private NativeAdLargeBinding(View root) {
        this.root = root;
        // findViewById returns null for an id absent from the layout, so each of these ids must
        // exist in native_ad_large.xml.
        adStars = root.findViewById(R.id.ad_stars);
        adAdvertiser = root.findViewById(R.id.ad_advertiser);
        adBody = root.findViewById(R.id.ad_body);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
        adIcon = root.findViewById(R.id.ad_icon);
        adPrice = root.findViewById(R.id.ad_price);
        adStore = root.findViewById(R.id.ad_store);
    }

    public static NativeAdLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params, with attach off, so the layout root
        // comes back rather than the parent. The root is then added by hand when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.native_ad_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdLargeBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
