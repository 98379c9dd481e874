/*
 * Inflates the progress dialog layout with no parent and exposes only its root. No child view is
 * bound, so callers reach children through getRoot.
 */
package app.mod.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quasavel.modmcpemaster.mcpeaddons.R;

/** Hand-written view binding of res/layout/progress_dialog_layout.xml. */
public final class ProgressDialogLayoutBinding implements ViewBinding {
    private final View root;

    private ProgressDialogLayoutBinding(View root) {
        this.root = root;
    }

    public static ProgressDialogLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped.
        return new ProgressDialogLayoutBinding(inflater.inflate(R.layout.progress_dialog_layout, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
