/*
 * Callback that receives a boolean ad result on the search screen. False switches the search
 * activity's view model to its default fallback; true changes nothing.
 */
package e.a.a.ui;

import com.quasavel.modmcpemaster.viewkoss.SearchActivitykoss;

import app.resource.viewmodel.ResourceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnityAdsCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SearchActivitykoss activity;

    @Override
    public Unit invoke(Boolean isStartAds) {
        // A null argument throws when it is unboxed here.
        if (!isStartAds) {
            activity.getViewModel().setFallback(ResourceViewModel.Fallback.DEFAULT.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public UnityAdsCallback(SearchActivitykoss activity) {
        // Arity 1 matches Function1.
        super(1);
        this.activity = activity;
    }
}
