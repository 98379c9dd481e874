/*
 * Logs completion of the review flow with a fixed message. It never reads the task result, so
 * success and failure log the same line, and one static instance is shared.
 */
package e.a.a.ui;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewLogListener<ResultT> implements OnCompleteListener<Void> {
    public static final ReviewLogListener INSTANCE;

    @Override
    public final void onComplete(Task<Void> it) {
        Log.d("review", "sukses");
    }

    public ReviewLogListener() {
    }

    static {
        ReviewLogListener listener = new ReviewLogListener<>();
        INSTANCE = listener;
    }
}
