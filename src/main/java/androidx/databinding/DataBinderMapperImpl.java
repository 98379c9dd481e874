/*
 * Answers DataBindingUtil's lookups for the single data-bound layout; every other lookup gets null
 * or zero.
 */
package androidx.databinding;

import android.view.View;

import com.quasavel.modmcpemaster.databinding.ActivityItemDetailBinding;
import com.quasavel.modmcpemaster.mcpeaddons.R;

/**
 * DataBindingUtil instantiates this class by name (the Android Gradle plugin normally generates
 * it). It maps a layout id to its hand-written binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id returns null, so DataBindingUtil cannot bind it through this mapper.
        if (layoutId == R.layout.activity_item_detail) {
            return new ActivityItemDetailBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never bound here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
