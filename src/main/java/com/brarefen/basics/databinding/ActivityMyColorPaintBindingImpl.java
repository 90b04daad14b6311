/*
 * Binds a layout with an included title bar, a RecyclerView, an empty-state text view and further
 * views to a view model whose svgInfos LiveData holds a list. When that list is non-null and has
 * at least one item, the RecyclerView is shown and the empty-state view is hidden. Otherwise the
 * reverse applies. Replacing the view model, a new LiveData value or a title bar change each set a
 * bit in mDirtyFlags under the lock and trigger a rebind. executeBindings takes those bits,
 * re-points the LiveData observation, works out visibility and applies only the changed parts.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.R;

public class ActivityMyColorPaintBindingImpl extends ActivityMyColorPaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the RecyclerView, 2 the empty-state view, 3 the title bar
        // included into the root, and 4 to 6 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {3},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_canll, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyColorPaintBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyColorPaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the title bar and 1 is the svgInfos LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (com.brarefen.basics.databinding.LayoutTitleBarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // recyclerView and tvNodata are not in sViewsWithIds, so mapBindings locates them by tag.
        // Their tags are cleared once they are held in fields.
        this.recyclerView.setTag(null);
        this.tvNodata.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Because 0x8 & 0xe is non-zero, it reruns the
                // visibility logic as well as setting the fixed title texts and drawable.
                mDirtyFlags = 0x8L;
        }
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
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, through setViewModel. Other ids return false, and a
        // value of another type fails the cast.
        if (11 == variableId) {
            setViewModel((com.brarefen.basics.ui.fillingcolor.MyColorPaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brarefen.basics.ui.fillingcolor.MyColorPaintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a replaced view model. executeBindings then re-reads svgInfos from the new
            // instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.brarefen.basics.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                // Local field 1 is the LiveData list. A value change lands here and sets 0x2.
                return onChangeViewModelSvgInfos((androidx.lifecycle.MutableLiveData<java.util.List<com.brarefen.basics.entitys.SvgInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.brarefen.basics.databinding.LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSvgInfos(androidx.lifecycle.MutableLiveData<java.util.List<com.brarefen.basics.entitys.SvgInfo>> ViewModelSvgInfos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarefen.basics.ui.fillingcolor.MyColorPaintViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.brarefen.basics.entitys.SvgInfo>> viewModelSvgInfos = null;
        java.util.List<com.brarefen.basics.entitys.SvgInfo> viewModelSvgInfosGetValue = null;
        boolean viewModelSvgInfosNonNull = false;
        boolean viewModelSvgInfosGetValueSizeDiff0 = true;
        int recyclerViewVisibility = 0;
        int tvNodataVisibility = 0;

        // 0xe combines 0x2 (list value changed), 0x4 (view model replaced) and 0x8 (full refresh).
        // Any of them makes the pass re-read the list.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.svgInfos
                    viewModelSvgInfos = viewModel.svgInfos;
                }
                // This call comes before the value is read, so the LiveData of a newly set view
                // model is the one observed from now on. Its later changes come back through
                // onChangeViewModelSvgInfos.
                updateLiveDataRegistration(1, viewModelSvgInfos);

                if (viewModelSvgInfos != null) {
                    // read viewModel.svgInfos.getValue()
                    viewModelSvgInfosGetValue = viewModelSvgInfos.getValue();
                }
                // read viewModel.svgInfos.getValue() != null
                viewModelSvgInfosNonNull = (viewModelSvgInfosGetValue) != (null);
                // Marks the list as null (0x100) or non-null (0x200). Only 0x200 is tested below.
                if (viewModelSvgInfosNonNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // read viewModel.svgInfos.getValue().size() > 0
        if ((dirtyFlags & 0x200L) == 0 || ((viewModelSvgInfosGetValue != null) ? viewModelSvgInfosGetValue.size() : 0) <= 0) {
            viewModelSvgInfosGetValueSizeDiff0 = false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.svgInfos.getValue() != null ? viewModel.svgInfos.getValue().size() > 0 : false
            if (!viewModelSvgInfosNonNull) {
                viewModelSvgInfosGetValueSizeDiff0 = false;
            }
            if (viewModelSvgInfosGetValueSizeDiff0) {
                    dirtyFlags |= 0x20L | 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            // the empty hint is shown only when there are no items, the list only when there are some
            tvNodataVisibility = ((viewModelSvgInfosGetValueSizeDiff0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            recyclerViewVisibility = ((viewModelSvgInfosGetValueSizeDiff0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the full-refresh bit writes the two title texts and the top drawable of tvNodata,
        // since none of them depend on the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeTitleBar.setTitleStr("我的填色");
            this.includeTitleBar.setTitleRight("管理");
            com.brarefen.basics.adapter.DatabindingAdapter.DrawableBindingAdapter.drawableTop(this.tvNodata, 109, 109);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: 3 items make the RecyclerView VISIBLE and tvNodata GONE. A null or empty
            // list makes the RecyclerView GONE and tvNodata VISIBLE.
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.tvNodata.setVisibility(tvNodataVisibility);
        }
        // Runs the title bar's pending bindings after its title texts have been set.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): viewModel.svgInfos
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): tvNodata visible
        flag 5 (0x20L): tvNodata gone
        flag 6 (0x40L): recyclerView gone
        flag 7 (0x80L): recyclerView visible
        flag 8 (0x100L): viewModel.svgInfos.getValue() == null
        flag 9 (0x200L): viewModel.svgInfos.getValue() != null
    flag mapping end*/
}
