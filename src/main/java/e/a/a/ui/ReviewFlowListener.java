/*
 * Handles the result of the Play review info request. On success it launches the in-app review
 * flow on the main activity, and ReviewLogListener logs when the flow completes. On failure it
 * logs the exception and shows nothing to the user.
 */
package e.a.a.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.quasavel.modmcpemaster.viewkoss.MainActivity;

public final class ReviewFlowListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;
    public final ReviewManager reviewManager;

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            // launchReviewFlow needs the ReviewInfo from this request. The review API may decide
            // not to show any dialog, but the completion listener runs either way.
            this.reviewManager.launchReviewFlow((Activity) this.activity, reviewInfo).addOnCompleteListener(ReviewLogListener.INSTANCE);
        } else {
            Log.d("Errorreview: ", String.valueOf(request.getException()));
            Log.d("review", "failed to load");
        }

    }

    public ReviewFlowListener(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
