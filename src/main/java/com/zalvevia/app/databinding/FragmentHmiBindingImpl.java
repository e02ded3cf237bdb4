/*
 * Concrete binding for fragment_hmi with a LinearLayout root around a swipe container and a list.
 * The constructor maps three views, passes the list and the container to the parent, clears the
 * root's tag and marks the single dirty bit. With no variables or observable fields, each binding
 * pass only takes and clears that bit.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * The layout declares no variables and binds no expressions; the fragments and activities
 * that use it only read the swipe container and the list.
 */
public class FragmentHmiBindingImpl extends FragmentHmiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its layout tag; the two views below are found by id.
        sViewsWithIds.put(R.id.swipe_container, 1);
        sViewsWithIds.put(R.id.hmi_recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHmiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the swipe container at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHmiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the list before the container, the reverse of slots 1 and 2; swapping
        // the two casts would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 stands for the whole layout; it keeps hasPendingBindings true until the next
                // pass clears it.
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
     * A local field count of 0 was passed to the parent, so no observable is ever registered and
     * no change can reach here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means an invalidateAll in between cannot be lost; its
        // bit survives for the next pass.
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
