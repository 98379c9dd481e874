/*
 * Observes view model events on the search screen and opens the detail screen when a resource has
 * loaded. Each event is consumed through ConsumableEvent, so if the same LiveData value is
 * delivered again, for example after a configuration change, the detail activity is not started a
 * second time.
 */
package e.a.a.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.quasavel.modmcpemaster.viewkoss.DetailActivitykoss;
import com.quasavel.modmcpemaster.viewkoss.SearchActivitykoss;

import e.a.a.shared.ConsumableEvent;
import app.resource.viewmodel.ResourceViewModel;

public final class SearchResultObserver<T> implements Observer<ConsumableEvent<? extends ResourceViewModel.ResourceEvent>> {
    public final SearchActivitykoss activity;

    @Override
    public void onChanged(ConsumableEvent<? extends ResourceViewModel.ResourceEvent> event) {
        if (event != null) {
            // Gives null if another observer or an earlier delivery already consumed the event.
            ResourceViewModel.ResourceEvent content = event.getContentIfNotHandled();
            if (content != null) {
                ResourceViewModel.ResourceEvent e = content;
                // Events of any other kind are still consumed here but do nothing.
                if (e instanceof ResourceViewModel.ResourceEvent.ResourceLoaded) {
                    Activity searchActivity = this.activity;
                    searchActivity.startActivity(DetailActivitykoss.newIntent(searchActivity,
                            ((ResourceViewModel.ResourceEvent.ResourceLoaded) e).resource));
                }
            }
        }

    }

    public SearchResultObserver(SearchActivitykoss activity) {
        this.activity = activity;
    }
}
