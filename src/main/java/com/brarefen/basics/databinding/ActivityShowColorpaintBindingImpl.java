/*
 * Finds the single ColorPaintView of the finished-picture screen at slot 1 of a two-slot array and
 * passes it to the base type. Nothing else is bound.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarefen.basics.R;

/**
 * The layout binds no variables: this only finds its views.
 */
public class ActivityShowColorpaintBindingImpl extends ActivityShowColorpaintBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_paint_view, 1);
    }

    public ActivityShowColorpaintBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 2: slot 0 for the root plus the one view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityShowColorpaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brarefen.basics.widget.ColorPaintView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor ends by requesting a rebind, but executeBindings has no work, so the
        // view stays as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused, whatever the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so a change callback has nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
