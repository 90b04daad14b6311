/*
 * Binds the paint detail screen. Each rebind reads the view model's observable painting and, when
 * there is one, loads its file path into the image through Glide. Three dirty bits record what
 * changed: the observed field, the view model itself, and a full invalidate. setViewModel and
 * onFieldChange set these bits, and executeBindings clears them and acts on them. The field is
 * registered again on every pass, so after a view model is replaced the new model's field is the
 * one watched.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brarefen.basics.R;

/**
 * Shows the image file of viewModel.paintInfoObservableField.
 */
public class ActivityPaintDetailBindingImpl extends ActivityPaintDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are views found only by id. The image in slot 1 is found by its binding tag
        // instead, so it is not listed here.
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.iv_left_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityPaintDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityPaintDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 the root, 1 the image, 2 to 5 the id-only views. One local field, the
        // observable painting.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.brarefen.common.widget.view.StatusBarView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing the tag frees the view's tag once mapBindings has located the image.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is assigned rather than OR-ed in, but executeBindings' 0x7 mask covers
                // every bit, so a full invalidate reloads the image just as a field change does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. The all-ones start value also counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 11 is the BR id for viewModel in this layout. Any other id is refused with false.
        if (11 == variableId) {
            setViewModel((com.brarefen.basics.ui.paint.PaintDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.brarefen.basics.ui.paint.PaintDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced. notifyPropertyChanged then informs observers
            // of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observable painting. fieldId 0 means its whole value changed, which
        // sets 0x1, and changes reported for other properties are ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarefen.basics.ui.paint.PaintDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.brarefen.basics.entitys.PaintInfo> paintInfoObservableField = null;
        com.brarefen.basics.entitys.PaintInfo paintInfo = null;

        // Any of the three bits triggers a reload. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 0x2 is nonzero, so the image is reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                paintInfoObservableField = viewModel.paintInfoObservableField;
            }
            // This is called even with null, which drops the watch on a previous model's field.
            updateRegistration(0, paintInfoObservableField);
            if (paintInfoObservableField != null) {
                paintInfo = paintInfoObservableField.get();
            }
            // With no painting, the image keeps whatever it showed before.
            if (paintInfo != null) {
                // Glide is scoped to the image view and loads the painting from its file path.
                Glide.with(this.mboundView1).load(new java.io.File(paintInfo.getPath())).into(this.mboundView1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paintInfoObservableField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
