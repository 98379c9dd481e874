/*
 * Observes the detail screen's resource and pushes its name into the title and its image list into
 * the pager adapter.
 */
package e.a.a.ui;

import androidx.lifecycle.Observer;

import com.quasavel.modmcpemaster.viewkoss.DetailActivitykoss;

import app.model.Resource;
import app.mod.core.ui.adapter.ImagePagerAdapter;

import java.util.List;

public final class ResourceImagesObserver implements Observer<Resource> {
    public final DetailActivitykoss activity;

    @Override
    public void onChanged(Resource resource) {
        ImagePagerAdapter adapter = this.activity.getPagerAdapter();
        String name = resource.name;
        // The activity's title, so that the window title set after onStart does not replace it.
        this.activity.setTitle(name);
        List<String> images = resource.images;
        List<String> current = adapter.images;
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list object. notifyDataSetChanged then makes the pager rebuild its pages.
        current.clear();
        current.addAll(images);
        adapter.notifyDataSetChanged();
    }

    public ResourceImagesObserver(DetailActivitykoss activity) {
        this.activity = activity;
    }
}
