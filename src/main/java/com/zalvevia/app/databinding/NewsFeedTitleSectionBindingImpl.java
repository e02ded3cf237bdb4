/*
 * Builds the title section binding. The constructor maps the holder and title into two slots,
 * hands them to the base fields, tags the root and queues one binding pass. mDirtyFlags, guarded
 * by synchronized(this), carries the state: invalidateAll sets bit 0x4, hasPendingBindings checks
 * for any bit, and executeBindings reads and zeroes the flags together. The setters store values
 * without setting a bit, so after the first pass no further pass runs until invalidateAll is
 * called.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

/**
 * Only stores its variables. The adapter renders the title from HTML, and a bound plain text would
 * overwrite it when the pending bindings run, so nothing is bound.
 */
public class NewsFeedTitleSectionBindingImpl extends NewsFeedTitleSectionBinding {

    /**
     * Null since the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Directs mapBindings to put the view with this id in slot 1, next to root in slot 0.
        sViewsWithIds.put(R.id.title, 1);
    }

    public NewsFeedTitleSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root holder, 1 is found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapBindings array. The casts require a TextView in slot 1 and a RelativeLayout
     * in slot 0.
     */
    private NewsFeedTitleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass lists title before holder, hence slot 1 is read before slot 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the plain tag the mapping step read from the holder, which is root.
        this.titleHolder.setTag(null);
        // Stores this binding on root for DataBindingUtil.getBinding(root).
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Just bit 2. From 0 this gives 0x4, so hasPendingBindings is true until the pass
                // clears it.
                mDirtyFlags = 0x4L;
        }
        // Outside the lock. It queues the pass rather than binding immediately.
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
        // 3: position, 2: viewModel
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((ReadNewsItemViewModel) variable);
        }
        else {
            // Unknown ids leave both fields as they were and return false. A value of the wrong
            // type throws at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable ReadNewsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a concurrent invalidateAll bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is written by the adapter as HTML; binding it here would replace that
        // text with the raw markup.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
