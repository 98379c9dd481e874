/*
 * Handles completion of a subscribe task by choosing either the subscribed string or the
 * subscribe-failed string, depending on whether the task succeeded.
 */
package e.a.a.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quasavel.modmcpemaster.mcpeaddons.R;
import com.quasavel.modmcpemaster.viewkoss.MainActivity;

public final class SubscribeListener<TResult> implements OnCompleteListener<Void> {
    public final MainActivity activity;

    @Override
    public final void onComplete(Task<Void> task) {
        String msg = activity.getString(R.string.msg_subscribed);
        String msg1 = msg;
        // Only a failed task replaces the default success message.
        if (!task.isSuccessful()) {
            msg = activity.getString(R.string.msg_subscribe_failed);
            msg1 = msg;
        }
    }

    public SubscribeListener(MainActivity activity) {
        this.activity = activity;
    }

}
