package e.a.a.ui;

import android.view.View;

import app.model.Resource;
import app.resource.viewmodel.OpenResourceCoroutine;
import app.resource.viewmodel.ResourceViewModel;

import com.quasavel.modmcpemaster.viewkoss.DetailActivitykoss;

public final class ResourceClickListener implements View.OnClickListener {
    public final DetailActivitykoss.ResourceObserver holder;

    /**
     * The permission check runs asynchronously; the button is hidden right away regardless of the
     * outcome.
     */
    @Override
    public final void onClick(View view) {
        ResourceViewModel viewModel = this.holder.activity.getViewModel();
        DetailActivitykoss activity = this.holder.activity;
        Resource resource = this.holder.resource;
        // Runs OpenResourceCoroutine for this resource in the view model's scope
        e.e.b.d.a.P0(f.k.b.e_2.C(viewModel), null, null, new OpenResourceCoroutine(viewModel, resource, activity, null), 3, null);
    }

    /**
     * The resource argument is not stored; onClick reads the resource from the holder.
     */
    public ResourceClickListener(DetailActivitykoss.ResourceObserver holder, Resource resource) {
        this.holder = holder;
    }
}
