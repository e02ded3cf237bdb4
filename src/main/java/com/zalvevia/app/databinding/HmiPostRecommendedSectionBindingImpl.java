/*
 * Concrete binding for hmi_post_recommended_section that only locates views and stores variables.
 * The constructor maps the root by its tag and the list by id into a two-slot array, clears the
 * root tag, and starts a full invalidation. executeBindings only consumes the dirty flags, so
 * every rebind leaves the views as they are. Both setters store their value without marking a
 * flag.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * This layout binds no expressions. The adapter gives the list its own adapter of similar posts.
 */
public class HmiPostRecommendedSectionBindingImpl extends HmiPostRecommendedSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list sits in slot 1. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.more_like_this_recycler, 1);
    }

    public HmiPostRecommendedSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Index 1 holds the RecyclerView from the id table, and index 0 the RelativeLayout root, which
     * is passed up as titleHolder.
     */
    private HmiPostRecommendedSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the root carried a binding tag here. The list was matched by id, so its tag is left
        // alone.
        this.titleHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits. The only effect of 0x4 is that hasPendingBindings
                // returns true until the next pass.
                mDirtyFlags = 0x4L;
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

    /**
     * Uses the same ids as the sibling bindings, 3 for position and 2 for viewModel. Any other id
     * returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Unlike the body section's setter, this one sets no bit and calls neither
     * notifyPropertyChanged nor requestRebind, so listeners of property 2 hear nothing.
     */
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all a pass does. Afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
