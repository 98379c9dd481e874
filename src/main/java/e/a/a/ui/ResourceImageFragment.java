/*
 * Shows one image from the ARG_IMAGE argument, loaded with Glide and center-cropped into the item
 * layout. The binding lives from onCreateView until onDestroyView, where it is cleared.
 */
package e.a.a.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.mod.core.databinding.ResourceImageItemBinding;

public final class ResourceImageFragment extends Fragment {
    public ResourceImageItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ResourceImageItemBinding inflated = ResourceImageItemBinding.inflate(inflater);
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String image;
        Bundle args = getArguments();
        // A missing bundle or a missing argument falls back to an empty path, so null is never
        // passed to Glide.
        if (args == null || (image = args.getString("ARG_IMAGE")) == null) {
            image = "";
        }

        // Glide.with(this) ties the request to the fragment's lifecycle.
        Glide.with(this).load(image).centerCrop().into(binding.imageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding the destroyed view while the
        // fragment itself lives on.
        binding = null;
    }

}
