/*
 * Concrete binding built from the views that a merge inflation added, passed in as a View array
 * rather than one root. mapBindings scans those views into eight slots, and the seven views from
 * the id table go to the superclass. The first merged root, a FrameLayout, is kept privately with
 * its tag cleared. The single dirty bit only marks a pending pass, and executeBindings clears it
 * without touching any view.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * Binding for the merge layout that NewCommentWidget inflates into itself. The mapper builds it from
 * the merged root views; the layout declares no variables, so nothing is bound.
 */
public class NewCommentWidgetBindingImpl extends NewCommentWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the first merged root, found by its layout tag. Every other view is found by id.
        sViewsWithIds.put(R.id.like_state, 1);
        sViewsWithIds.put(R.id.like_count, 2);
        sViewsWithIds.put(R.id.comment_count, 3);
        sViewsWithIds.put(R.id.comment_et, 4);
        sViewsWithIds.put(R.id.send_comment_btn, 5);
        sViewsWithIds.put(R.id.comment_overlay_layer, 6);
        sViewsWithIds.put(R.id.loading_layer, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NewCommentWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 8 slots: the first merged root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewCommentWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root view. Slots are picked out of sequence to match the
        // superclass's parameter order.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 must be a FrameLayout, or the cast throws when the binding is built.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags every merged root, not only root[0], so that each one leads back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x1 is the only bit this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing, because this layout declares no variables.
            return variableSet;
    }

    /**
     * No fields are observed, since the local field count is 0. Returning false means no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The value read here is never used. Clearing the flags is what ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
