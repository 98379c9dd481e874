/*
 * Pages through image URLs: the pager asks getCount for the page count and getItem for a new
 * fragment holding one URL.
 */
package app.mod.core.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import e.a.a.ui.ResourceImageFragment;

/** One ResourceImageFragment per image URL; the images list is changed in place. */
public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public final List<String> images;

    public ImagePagerAdapter(List<String> images, FragmentManager fragmentManager) {
        // Only the visible page's fragment is resumed; the others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The URL travels in the arguments Bundle, which the framework keeps when it recreates the
        // fragment.
        args.putString("ARG_IMAGE", images.get(position));
        ResourceImageFragment fragment = new ResourceImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Read live from the shared list, so after the list changes the pager needs
        // notifyDataSetChanged.
        return images.size();
    }
}
