/*
 * Click handler bound to one resource that asks the detail activity's view model to open that
 * resource.
 */
package e.a.a.ui;

import android.view.View;

import app.model.Resource;
import app.resource.viewmodel.ResourceViewModel;

import com.quasavel.modmcpemaster.viewkoss.DetailActivitykoss;

public final class ResourceClickListener implements View.OnClickListener {
    public final DetailActivitykoss activity;
    public final Resource resource;

    @Override
    public final void onClick(View view) {
        // The view model is fetched from the activity on each click instead of being stored in
        // this listener.
        ResourceViewModel viewModel = this.activity.getViewModel();
        // Runs OpenResourceCoroutine for this resource in the view model's scope
        viewModel.openResource(activity, resource);
    }

    public ResourceClickListener(DetailActivitykoss activity, Resource resource) {
        this.activity = activity;
        this.resource = resource;
    }
}
