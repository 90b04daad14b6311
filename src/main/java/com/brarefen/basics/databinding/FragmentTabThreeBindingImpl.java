/*
 * Binds the colouring-tab layout. The two tagged entry views take the click listener, while the
 * tab strip and the pager are found by id and only exposed. Setting the listener marks a dirty bit
 * and schedules a rebind. executeBindings then takes and clears the bits under the lock and
 * reapplies the listener when its bit or the full-refresh bit is set. The view model is stored but
 * never read here.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarefen.basics.R;

/**
 * Sends the click listener to the two entries, layout_my_paint and layout_subject.
 */
public class FragmentTabThreeBindingImpl extends FragmentTabThreeBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 3 and 4, after the root and the two tagged views, so mapBindings is
        // sized 5.
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager2, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public FragmentTabThreeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentTabThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 the root, 1 layout_my_paint, 2 layout_subject, 3 and 4 the id-only views.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Clearing the tag the layout put on each bound view frees it, while the root instead gets
        // this binding as its tag.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the constructor's call replaces the all-ones
                // start value with only the full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids: 2 mainViewModel, 3 onCLickListener.
        if (2 == variableId) {
            setMainViewModel((com.brarefen.basics.ui.main.MainViewModel) variable);
        } else if (3 == variableId) {
            setOnCLickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMainViewModel(@Nullable com.brarefen.basics.ui.main.MainViewModel MainViewModel) {
        // The layout reads nothing of the view model, so no rebind is needed.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    public void setOnCLickListener(@Nullable android.view.View.OnClickListener OnCLickListener) {
        this.mOnCLickListener = OnCLickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during the bind
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is the listener bit 0x2 plus the full refresh 0x4. After setOnCLickListener the
        // flags are 0x2, so both entries get the listener, and a null listener removes it from
        // them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(mOnCLickListener);
            this.mboundView2.setOnClickListener(mOnCLickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onCLickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
