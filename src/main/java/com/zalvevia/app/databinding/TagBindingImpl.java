/*
 * Turns the bound position and HomeViewModel into the text of tagTitle. Each setter sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later copies and
 * clears all bits in one locked step, asks the view model for getTagTitleAtPosition and writes the
 * result into tagTitle. The constructor marks the binding invalid, so the first pass runs even if
 * neither variable is ever set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevia.app.main.modules.home.vm.HomeViewModel;

public class TagBindingImpl extends TagBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views located by id.
     * The two views kept in the bindings array are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots. Slot 0 is the root RelativeLayout and slot 1 the
        // title TextView, which is what the casts in the private constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these two views.
        this.container.setTag(null);
        this.tagTitle.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings passes the 0x7 mask and fills the
        // title with whatever position and view model hold then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with the single 0x4 bit, the one bit in the
                // flag map tied to no variable. Any nonzero value is enough for executeBindings to
                // run its body.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a setter or invalidateAll ran since the
            // last executeBindings took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 routes to setPosition and id 2 to setViewModel. Any other id changes nothing and
        // returns false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 marks the position. notifyPropertyChanged(3) uses the same id that
            // setVariable maps to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers zero local fields, so no observed field
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null position falls back to index 0. A null view model leaves the title null, which
        // setText shows as empty text. Example: after setPosition(4) with a view model set,
        // dirtyFlags is 0x1, 0x1 & 0x7 is nonzero, and tagTitle shows getTagTitleAtPosition(4).
        Integer position = mPosition;
        String viewModelGetTagTitleAtPositionMViewModelPosition = null;
        HomeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                    int viewModelPosition = 0;

                if (position != null) {
                    // read Position.intValue()
                    viewModelPosition = position.intValue();
                }
                if (viewModel != null) {
                    // read ViewModel.getTagTitleAtPosition(ViewModelPosition)
                    viewModelGetTagTitleAtPositionMViewModelPosition = viewModel.getTagTitleAtPosition(viewModelPosition);
                }
        }
        // Uses the same 0x7 mask, so a change to either variable rewrites the title from both
        // current values.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tagTitle, viewModelGetTagTitleAtPositionMViewModelPosition);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     * All reads and writes except the initializer happen under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
