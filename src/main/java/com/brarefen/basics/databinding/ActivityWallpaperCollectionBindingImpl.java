/*
 * Binds the collection screen from three sources: the title bar include, the wallpaperInfos
 * LiveData, and one-time setup. onFieldChange and setViewModel set dirty bits, and executeBindings
 * clears them. On each pass it shows either the list or the empty text, and on a full refresh it
 * writes the title bar texts and sizes the empty text's top drawable. The include is a binding of
 * its own, so invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * it.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.R;

/**
 * Shows either recyclerView or tvNodata, depending on whether viewModel.wallpaperInfos holds a
 * non-empty list, and sets the title bar texts on a full refresh.
 */
public class ActivityWallpaperCollectionBindingImpl extends ActivityWallpaperCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots of activity_my_color_paint, whose layout this screen shares.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 3 of the root's tree is an include of layout_title_bar. mapBindings builds its
        // binding in that slot instead of returning the raw view.
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {3},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are views found only by id. Slots 1 and 2, the list and the empty text, are
        // found by their binding tags.
        sViewsWithIds.put(R.id.tv_canll, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    public ActivityWallpaperCollectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWallpaperCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 the title bar include, 1 the wallpaperInfos LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (com.brarefen.basics.databinding.LayoutTitleBarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registers the include as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.includeTitleBar);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.tvNodata.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its own bindings rerun on the next pass.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the included title bar has work.
        return includeTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR id 11 is viewModel, the same number the paint detail binding uses.
        if (11 == variableId) {
            setViewModel((com.brarefen.basics.ui.wallpaper.WallpaperCollectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.brarefen.basics.ui.wallpaper.WallpaperCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData its bindings watch follows the same
        // lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) count. For example, a wallpaperInfos update arrives
        // as local field 1 and sets 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 the title bar, 0x2 the wallpaperInfos LiveData.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes made during this pass queue up for
            // the next one.
            mDirtyFlags = 0;
        }
        com.brarefen.basics.ui.wallpaper.WallpaperCollectionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.brarefen.basics.entitys.WallpaperInfo>> viewModelWallpaperInfos = null;
        java.util.List<com.brarefen.basics.entitys.WallpaperInfo> viewModelWallpaperInfosGetValue = null;

        // 0xe: wallpaperInfos changed, view model replaced, or full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelWallpaperInfos = viewModel.wallpaperInfos;
            }
            // The LiveData is registered again each pass with the current model's field, and null
            // drops the previous one. Updates reach this binding only once a lifecycle owner is
            // set.
            updateLiveDataRegistration(1, viewModelWallpaperInfos);
            if (viewModelWallpaperInfos != null) {
                viewModelWallpaperInfosGetValue = viewModelWallpaperInfos.getValue();
            }
            // A null list and an empty list both count as nothing to show. A list of 3 gives any =
            // true, so the list is visible and tvNodata is gone; an empty list flips both.
            boolean any = viewModelWallpaperInfosGetValue != null && viewModelWallpaperInfosGetValue.size() > 0;
            this.recyclerView.setVisibility(any ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvNodata.setVisibility(any ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // 0x8 comes only from invalidateAll and the all-ones start value. So the constant texts
        // and the 109 by 109 dp drawable sizing run on full refreshes, not on list changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeTitleBar.setTitleStr("我的收藏");
            this.includeTitleBar.setTitleRight("管理");
            // drawableTop only resizes a top drawable tvNodata already has; without one it does
            // nothing.
            com.brarefen.basics.adapter.DatabindingAdapter.DrawableBindingAdapter.drawableTop(this.tvNodata, 109, 109);
        }
        // Runs the include's pending bindings in the same pass, after its texts were set above.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): viewModel.wallpaperInfos
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
