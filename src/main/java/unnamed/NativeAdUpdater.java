package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.core.ui.databinding.NativeAdLargeBinding;
import app.core.ui.databinding.NativeAdSmallBinding;
import app.unchecked.ag;
import app.unchecked.zf;

import k.Unit;
import k.t.a.Function0;
import k.t.b.Intrinsics;
import k.t.b.Lambda;

/**
 * Copies one asset of a native ad into the matching view of an ad layout binding;
 * viewIndex selects which asset and which binding type is used.
 */
public final class NativeAdUpdater extends Lambda implements Function0 {
    /**
     * Selects both the binding type and the asset: 0, 1 and 6 to 10 expect a NativeAdLargeBinding,
     * 2 to 5 a NativeAdSmallBinding; a mismatched holder fails with ClassCastException.
     */
    public final int viewIndex;
    public final Object viewHolder;
    public final Object nativeAd;
    /**
     * Stored but never read by invoke.
     */
    public final Object extra;

    public NativeAdUpdater(int viewIndex, Object viewHolder, Object nativeAd, Object extra) {
        // Arity 0 matches Function0: invoke takes no arguments and uses only the captured fields.
        super(0);
        this.viewIndex = viewIndex;
        this.viewHolder = viewHolder;
        this.nativeAd = nativeAd;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        // Any index outside 0 to 10 reaches the default branch and throws.
        switch (viewIndex) {
            case 0: {
                RatingBar ratingBar = ((NativeAdLargeBinding) viewHolder).adStars;
                Intrinsics.b(ratingBar, "adStars");
                // The rating is narrowed from double to float; g() must return non-null or
                // doubleValue() throws.
                ratingBar.setRating((float) ((e.e.b.c.a.c0.b) nativeAd).g().doubleValue());
                return unit;
            }
            case 1: {
                TextView textView = ((NativeAdLargeBinding) viewHolder).adAdvertiser;
                Intrinsics.b(textView, "adAdvertiser");
                textView.setText(((e.e.b.c.a.c0.b) nativeAd).a());
                return unit;
            }
            case 2: {
                TextView textView2 = ((NativeAdSmallBinding) viewHolder).adBody;
                Intrinsics.b(textView2, "adBody");
                textView2.setText(((e.e.b.c.a.c0.b) nativeAd).b());
                return unit;
            }
            case 3: {
                Button button = ((NativeAdSmallBinding) viewHolder).adCallToAction;
                Intrinsics.b(button, "adCallToAction");
                button.setText(((e.e.b.c.a.c0.b) nativeAd).c());
                return unit;
            }
            case 4: {
                ImageView imageView = ((NativeAdSmallBinding) viewHolder).adIcon;
                // The icon is read through the ag field c rather than an accessor, so nativeAd
                // must also be an ag instance.
                zf zfVar = ((ag) ((e.e.b.c.a.c0.b) nativeAd)).c;
                // Fails here, before the view is touched, when the ad has no icon.
                Intrinsics.b(zfVar, "nativeAd.icon");
                imageView.setImageDrawable(zfVar.b_4);
                return unit;
            }
            case 5: {
                TextView textView3 = ((NativeAdSmallBinding) viewHolder).adAdvertiser;
                Intrinsics.b(textView3, "adAdvertiser");
                textView3.setText(((e.e.b.c.a.c0.b) nativeAd).a());
                return unit;
            }
            case 6: {
                TextView textView4 = ((NativeAdLargeBinding) viewHolder).adBody;
                Intrinsics.b(textView4, "adBody");
                textView4.setText(((e.e.b.c.a.c0.b) nativeAd).b());
                return unit;
            }
            case 7: {
                Button button2 = ((NativeAdLargeBinding) viewHolder).adCallToAction;
                Intrinsics.b(button2, "adCallToAction");
                button2.setText(((e.e.b.c.a.c0.b) nativeAd).c());
                return unit;
            }
            case 8: {
                ImageView imageView2 = ((NativeAdLargeBinding) viewHolder).adIcon;
                zf zfVar2 = ((ag) ((e.e.b.c.a.c0.b) nativeAd)).c;
                Intrinsics.b(zfVar2, "nativeAd.icon");
                imageView2.setImageDrawable(zfVar2.b_4);
                return unit;
            }
            case 9: {
                TextView textView5 = ((NativeAdLargeBinding) viewHolder).adPrice;
                Intrinsics.b(textView5, "adPrice");
                textView5.setText(((e.e.b.c.a.c0.b) nativeAd).f());
                return unit;
            }
            case 10: {
                TextView textView6 = ((NativeAdLargeBinding) viewHolder).adStore;
                Intrinsics.b(textView6, "adStore");
                textView6.setText(((e.e.b.c.a.c0.b) nativeAd).h());
                return unit;
            }
            default:
                // Throwing null raises a NullPointerException, so an unknown index fails loudly
                // instead of returning.
                throw null;
        }
    }
}
