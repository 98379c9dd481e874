/*
 * Fills one view of a native ad layout from a Google Mobile Ads NativeAd, packaged as a Kotlin
 * Function0 so the binding can be deferred until invoke runs. The stored index decides which
 * binding class the holder is cast to, which view is read from it and which ad getter supplies the
 * value. Small-layout bindings cover indices 2 to 5, and the large layout covers 0, 1 and 6 to 10,
 * including the rating, price and store views that only it has.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.core.ui.databinding.NativeAdLargeBinding;
import app.core.ui.databinding.NativeAdSmallBinding;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Copies one asset of a native ad into the matching view of an ad layout binding;
 * viewIndex selects which asset and which binding type is used.
 */
public final class NativeAdUpdater extends Lambda implements Function0 {
    /**
     * Valid values are 0 to 10; the index fixes both the asset copied and the binding class
     * expected in viewHolder.
     */
    public final int viewIndex;
    /**
     * Cast in invoke to the binding class the index requires, so a mismatched pairing fails with a
     * ClassCastException on the first access.
     */
    public final Object viewHolder;
    public final Object nativeAd;
    public final Object extra;

    public NativeAdUpdater(int viewIndex, Object viewHolder, Object nativeAd, Object extra) {
        // Zero is the arity handed to Kotlin's Lambda base, matching the no-argument invoke of
        // Function0.
        super(0);
        this.viewIndex = viewIndex;
        this.viewHolder = viewHolder;
        this.nativeAd = nativeAd;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (viewIndex) {
            case 0: {
                RatingBar ratingBar = ((NativeAdLargeBinding) viewHolder).adStars;
                // Kotlin's runtime check throws if the bound view is null, with the field name as
                // the message, so a missing view fails here rather than inside setRating.
                Intrinsics.checkNotNullExpressionValue(ratingBar, "adStars");
                ratingBar.setRating((float) ((NativeAd) nativeAd).getStarRating().doubleValue());
                return unit;
            }
            case 1: {
                TextView textView = ((NativeAdLargeBinding) viewHolder).adAdvertiser;
                Intrinsics.checkNotNullExpressionValue(textView, "adAdvertiser");
                textView.setText(((NativeAd) nativeAd).getAdvertiser());
                return unit;
            }
            case 2: {
                // Cases 2 to 5 read from the small layout, so for these indices the holder must be
                // a NativeAdSmallBinding.
                TextView textView2 = ((NativeAdSmallBinding) viewHolder).adBody;
                Intrinsics.checkNotNullExpressionValue(textView2, "adBody");
                textView2.setText(((NativeAd) nativeAd).getBody());
                return unit;
            }
            case 3: {
                Button button = ((NativeAdSmallBinding) viewHolder).adCallToAction;
                Intrinsics.checkNotNullExpressionValue(button, "adCallToAction");
                button.setText(((NativeAd) nativeAd).getCallToAction());
                return unit;
            }
            case 4: {
                ImageView imageView = ((NativeAdSmallBinding) viewHolder).adIcon;
                NativeAd.Image zfVar = ((NativeAd) nativeAd).getIcon();
                // The null check applies to the icon returned by getIcon, so an ad without an icon
                // fails with a message naming nativeAd.icon before getDrawable runs.
                Intrinsics.checkNotNullExpressionValue(zfVar, "nativeAd.icon");
                imageView.setImageDrawable(zfVar.getDrawable());
                return unit;
            }
            case 5: {
                TextView textView3 = ((NativeAdSmallBinding) viewHolder).adAdvertiser;
                Intrinsics.checkNotNullExpressionValue(textView3, "adAdvertiser");
                textView3.setText(((NativeAd) nativeAd).getAdvertiser());
                return unit;
            }
            case 6: {
                // From case 6 on the large layout is used again, and cases 6 to 8 copy the same
                // body, call-to-action and icon assets as cases 2 to 4 into their large-layout
                // views.
                TextView textView4 = ((NativeAdLargeBinding) viewHolder).adBody;
                Intrinsics.checkNotNullExpressionValue(textView4, "adBody");
                textView4.setText(((NativeAd) nativeAd).getBody());
                return unit;
            }
            case 7: {
                Button button2 = ((NativeAdLargeBinding) viewHolder).adCallToAction;
                Intrinsics.checkNotNullExpressionValue(button2, "adCallToAction");
                button2.setText(((NativeAd) nativeAd).getCallToAction());
                return unit;
            }
            case 8: {
                ImageView imageView2 = ((NativeAdLargeBinding) viewHolder).adIcon;
                NativeAd.Image zfVar2 = ((NativeAd) nativeAd).getIcon();
                Intrinsics.checkNotNullExpressionValue(zfVar2, "nativeAd.icon");
                imageView2.setImageDrawable(zfVar2.getDrawable());
                return unit;
            }
            case 9: {
                TextView textView5 = ((NativeAdLargeBinding) viewHolder).adPrice;
                Intrinsics.checkNotNullExpressionValue(textView5, "adPrice");
                textView5.setText(((NativeAd) nativeAd).getPrice());
                return unit;
            }
            case 10: {
                TextView textView6 = ((NativeAdLargeBinding) viewHolder).adStore;
                Intrinsics.checkNotNullExpressionValue(textView6, "adStore");
                textView6.setText(((NativeAd) nativeAd).getStore());
                return unit;
            }
            default:
                // Throwing null raises a NullPointerException for any index outside 0 to 10, so no
                // view is touched in that case.
                throw null;
        }
    }
}
