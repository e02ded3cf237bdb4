/*
 * Concrete binding for the stream advert row. It maps the root RelativeLayout to slot 0 and the
 * advert ImageView to slot 1, tags the root with this binding and sets one dirty bit. Its setters
 * store values without marking anything dirty, and executeBindings clears the flags without
 * touching a view, so the flags only serve hasPendingBindings.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.commons.vm.BaseVM;

/**
 * Only stores its variables. The adapter's view holder loads the advert image and its click, so a
 * binding pass updates nothing.
 */
public class StreamAdViewBindingImpl extends StreamAdViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is for the advert image; the root is always slot 0.
        sViewsWithIds.put(R.id.stream_ad, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public StreamAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the advert image, found by id, at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StreamAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Kept here because the superclass holds only the advert image.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the image found by id keeps its own.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 0x4 rather than OR-ing it in. The setters never set bits here, so nothing is
     * lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Returns false for an id the layout does not declare, so callers can tell the variable was
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: position, 2: viewModel
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Like setPosition, this stores the value only, and no later pass reads it.
     */
    @Override
    public void setViewModel(@Nullable BaseVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so the pass only resets the flags and hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
        flag 2 (0x4L): null
    flag mapping end*/
}
