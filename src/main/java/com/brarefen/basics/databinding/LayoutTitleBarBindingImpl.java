/*
 * Binds the title bar through four dirty bits, one per variable plus a full refresh. Each setter
 * stores its value, sets its bit, notifies the property id that setVariable uses for it and
 * schedules a rebind. executeBindings then takes and clears the bits and pushes only the values
 * whose bit, or the full-refresh bit, is set.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sends the click listener to the back icon and the right-hand action, and the two texts to their
 * views.
 */
public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {

    public LayoutTitleBarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map: all four views carry layout tags, so mapBindings fills slots 0 to 3
        // from them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    /**
     * Slots 3 and 2 are swapped on the way to the base constructor, whose order is back icon,
     * right action, then title.
     */
    private LayoutTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 the root, 1 the back icon, 2 the title, 3 the right-hand action.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.ivLeftBack.setTag(null);
        this.tvBtRight.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones start value, so the first bind after
                // construction sees exactly 0x8 and pushes all three values.
                mDirtyFlags = 0x8L;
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
        // Ids: 4 onClickListener, 9 titleRight, 10 titleStr.
        if (4 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (9 == variableId) {
            setTitleRight((java.lang.String) variable);
        } else if (10 == variableId) {
            setTitleStr((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitleStr(@Nullable java.lang.String TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setTitleRight(@Nullable java.lang.String TitleRight) {
        this.mTitleRight = TitleRight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setter racing with this bind sets its bit
            // again for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        // 0x8 is a full refresh, so it is part of every test below.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivLeftBack.setOnClickListener(mOnClickListener);
            this.tvBtRight.setOnClickListener(mOnClickListener);
        }
        // 0xa is titleStr's 0x2 plus the full refresh. After only setTitleStr the flags are 0x2,
        // so 0x2 & 0x9 and 0x2 & 0xc are both 0 and only the title is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mTitleStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtRight, mTitleRight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): titleStr
        flag 2 (0x4L): titleRight
        flag 3 (0x8L): null
    flag mapping end*/
}
