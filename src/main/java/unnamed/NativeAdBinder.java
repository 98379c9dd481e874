/*
 * Binds one asset of a Google Mobile Ads native ad to one view of either the large or the small
 * native ad layout binding, wrapped as a zero-argument Kotlin function that runs when invoke is
 * called. The constructor only stores the index, binding and ad. Each invoke call switches on the
 * index to pick the binding type, the view and the ad getter, then writes that value into the
 * view. Indices 0, 1 and 6 to 10 expect a NativeAdLargeBinding, and 2 to 5 expect a
 * NativeAdSmallBinding.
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
public final class NativeAdBinder extends Lambda implements Function0 {
    /**
     * Chooses both the asset and the binding type; only 0 to 10 are handled, and any other value
     * makes invoke throw.
     */
    public final int viewIndex;
    /**
     * Stored as Object and cast inside invoke, so its runtime type must match the binding that
     * viewIndex implies or a ClassCastException follows.
     */
    public final Object viewHolder;
    public final Object nativeAd;
    public final Object extra;

    public NativeAdBinder(int viewIndex, Object viewHolder, Object nativeAd, Object extra) {
        // The 0 passed to Lambda records an arity of zero, which matches Function0, whose invoke
        // takes no arguments.
        super(0);
        this.viewIndex = viewIndex;
        this.viewHolder = viewHolder;
        this.nativeAd = nativeAd;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Every handled case returns Kotlin's Unit singleton because Function0 must return an
        // object even when the call only has side effects.
        Unit unit = Unit.INSTANCE;
        switch (viewIndex) {
            case 0: {
                RatingBar ratingBar = ((NativeAdLargeBinding) viewHolder).adStars;
                Intrinsics.checkNotNullExpressionValue(ratingBar, "adStars");
                // The star rating comes back as a Double while RatingBar takes a float, so a
                // rating of 4.5 is narrowed to 4.5f here.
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
                // This check guards the icon object, not the view, so if getIcon returns null the
                // call fails with a message naming nativeAd.icon before getDrawable is reached.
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
                // Throwing null raises a NullPointerException, so an index outside 0 to 10 ends
                // the call instead of silently binding nothing.
                throw null;
        }
    }
}
