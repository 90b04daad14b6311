/*
 * Binds the wallpaper detail screen from the view model's observable wallpaper. Each rebind
 * registers that field again, loads the wallpaper url into the image through Glide when a
 * wallpaper is present, and selects the collect button for a collected one. Dirty bits gate the
 * work: 0x1 when the field changed, 0x2 when the view model was set, 0x4 for a full invalidate.
 * The setter and the change callback set these bits, and executeBindings clears them.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brarefen.basics.R;

/**
 * Shows the image of wallpaperViewModel.wallpaperInfoObservableField, and its collected state as
 * the selected state of the collect button.
 */
public class ActivityWallpaperDetailBindingImpl extends ActivityWallpaperDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only container is found by id. Slots 1 and 2 carry binding tags, which with the root
        // gives the four-slot array below.
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ActivityWallpaperDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 the root, 1 the image, 2 the collect button, 3 container. One local field, the
        // observable wallpaper.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is assigned, not OR-ed, but all three bits fall inside executeBindings'
                // 0x7 mask, so overwriting loses no work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction because of the all-ones start value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 12 is wallpaperViewModel, and the viewModel id 11 is refused here.
        if (12 == variableId) {
            setWallpaperViewModel((com.brarefen.basics.ui.wallpaper.WallpaperDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWallpaperViewModel(@Nullable com.brarefen.basics.ui.wallpaper.WallpaperDetailViewModel WallpaperViewModel) {
        this.mWallpaperViewModel = WallpaperViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced, and the new model's field is registered on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observable wallpaper. Only whole-value changes (fieldId 0) set 0x1.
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
            // Copying and clearing under the lock lets changes made during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarefen.basics.ui.wallpaper.WallpaperDetailViewModel wallpaperViewModel = mWallpaperViewModel;
        androidx.databinding.ObservableField<com.brarefen.basics.entitys.WallpaperInfo> wallpaperInfoObservableField = null;
        com.brarefen.basics.entitys.WallpaperInfo wallpaperInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (wallpaperViewModel != null) {
                wallpaperInfoObservableField = wallpaperViewModel.wallpaperInfoObservableField;
            }
            // When the model is null this registers null, which drops the watch on the previous
            // field.
            updateRegistration(0, wallpaperInfoObservableField);
            if (wallpaperInfoObservableField != null) {
                wallpaperInfo = wallpaperInfoObservableField.get();
            }
            // A null wallpaper leaves the last loaded image in place.
            if (wallpaperInfo != null) {
                Glide.with(this.mboundView1).load(wallpaperInfo.getUrl()).into(this.mboundView1);
            }
            // Unlike the image, the selected state is written on every pass, so a null wallpaper
            // clears it. For example, a collected wallpaper gives true and selects the button.
            this.mboundView2.setSelected(wallpaperInfo != null && wallpaperInfo.isCollection());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wallpaperViewModel.wallpaperInfoObservableField
        flag 1 (0x2L): wallpaperViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
