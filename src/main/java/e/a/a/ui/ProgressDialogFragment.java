/*
 * Dialog showing the progress layout; StoragePermissionListener shows it while an interstitial ad
 * loads.
 */
package e.a.a.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.mod.core.databinding.ProgressDialogLayoutBinding;

public final class ProgressDialogFragment extends DialogFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Not cancelable, so back presses and taps outside cannot close it; whoever shows it has
        // to dismiss it.
        setCancelable(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, because DialogFragment attaches the returned root itself.
        ProgressDialogLayoutBinding binding = ProgressDialogLayoutBinding.inflate(inflater);
        return binding.getRoot();
    }

}
