/*
 * Keeps the detail screen's views, each found once by id in the constructor, and keeps the
 * description text in step with the view model's resource LiveData. setViewModel marks the binding
 * dirty and asks for a rebind. executeBindings then reads the resource, registers it as observed
 * field 0 and writes its desc into the description view. Every later change of that LiveData
 * reaches onFieldChange, which marks the binding dirty again so the next rebind shows the new
 * value. Every method that reads or writes mDirty holds the binding's own lock.
 */
package com.quasavel.modmcpemaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.quasavel.modmcpemaster.mcpeaddons.R;

import app.model.Resource;
import app.resource.viewmodel.ResourceViewModel;

/**
 * Hand-written stand-in for the class the data binding compiler would generate from
 * res/layout/activity_item_detail.xml: a field per view with an id, and the viewModel variable,
 * whose resource's description the description view shows.
 */
public class ActivityItemDetailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ViewPager itemImage;
    public final TextView description;
    public final Button btnDownload;
    public final Button btnOpen;
    public final FrameLayout bannerAdContainer;
    @Nullable
    private ResourceViewModel mViewModel;
    /** The views wait for a rebind. */
    private boolean mDirty = true;

    public ActivityItemDetailBinding(@Nullable Object bindingComponent, View root) {
        // one observed field: the view model's resource
        super(bindingComponent, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        itemImage = root.findViewById(R.id.item_image);
        description = root.findViewById(R.id.description);
        btnDownload = root.findViewById(R.id.btn_download);
        btnOpen = root.findViewById(R.id.btn_open);
        bannerAdContainer = root.findViewById(R.id.banner_ad_container);
        // Tags the root with this binding, so data binding lookups on the root view return this
        // instance.
        setRootTag(root);
    }

    public void setViewModel(@Nullable ResourceViewModel viewModel) {
        mViewModel = viewModel;
        // invalidateAll rather than a narrower notification, so the next pass registers the new
        // model's resource and drops the old one.
        invalidateAll();
    }

    @Nullable
    public ResourceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** A change of the observed resource rebinds. */
    @Override
    protected synchronized boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that arrives during this
            // pass marks the binding dirty again and it is not lost.
            mDirty = false;
        }
        LiveData<Resource> resource = mViewModel != null ? mViewModel.getResource() : null;
        // Passing null here removes the earlier registration, so a null view model stops updates
        // from a previous resource.
        updateLiveDataRegistration(0, resource);
        Resource shown = resource != null ? resource.getValue() : null;
        // A null view model, a null LiveData and a LiveData with no value yet all clear the text.
        description.setText(shown != null ? shown.desc : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Starts out true, so a fresh binding reports pending work until its first
        // executeBindings.
        return mDirty;
    }
}
