/*
 * Handles completion of the FCM registration token request. A failure is logged as a warning
 * together with its exception, and a success formats the token into the msg_token_fmt string.
 */
package e.a.a.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quasavel.modmcpemaster.mcpeaddons.R;
import com.quasavel.modmcpemaster.viewkoss.MainActivity;

public final class TokenListener<TResult> implements OnCompleteListener<String> {
    public final MainActivity activity;

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("MainActivity", "Fetching FCM registration token failed", task.getException());
        } else {
            // getResult is read only after isSuccessful, because it throws on a failed task.
            String token = task.getResult();

            String msg = activity.getString(R.string.msg_token_fmt, token);
        }
    }

    public TokenListener(MainActivity activity) {
        this.activity = activity;
    }

}
