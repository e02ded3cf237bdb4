/*
 * Concrete binding for hmi_post_body_section that copies
 * viewModel.getHmiPostDetails().hmiPost.body into the body TextView. Setting the view model or
 * invalidating marks a bit in mDirtyFlags and requests a rebind. executeBindings later takes the
 * flags and zeroes them under the lock, walks the null-checked chain, and writes the result once.
 * Position is stored but never takes part in that path. Changes inside the view model go
 * unobserved, because onFieldChange always returns false.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Only viewModel drives the view. The body comes from viewModel.getHmiPostDetails().hmiPost.
 */
public class HmiPostBodySectionBindingImpl extends HmiPostBodySectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The body text view is found by its binding tag as slot 1, so no view is found by id.
        sViewsWithIds = null;
    }

    public HmiPostBodySectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * In the bindings array from mapBindings, index 1 is the body TextView and index 0 is the
     * RelativeLayout root, which the superclass exposes as titleHolder.
     */
    private HmiPostBodySectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings matched on, since they are no longer needed
        // once the views are held in fields.
        this.titleHolder.setTag(null);
        this.body.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills the body even if no view
        // model is ever set, in which case it writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x6 test in
                // executeBindings, so earlier bits need not be kept.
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
     * Dispatches on ids 3 (position) and 2 (viewModel); any other id returns false. A value of the
     * wrong type throws ClassCastException at the cast.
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
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so that a pending 0x4 is kept. Setting the same view model again still
            // notifies property 2 and schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during the pass
        // marks a new bit and gets a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel viewModel = mViewModel;
        com.zalvevia.app.main.modules.commons.web.data.HmiPostDetails viewModelHmiPostDetails = null;
        com.zalvevia.app.main.modules.commons.web.data.HmiPost viewModelHmiPostDetailsHmiPostVar = null;
        java.lang.String viewModelHmiPostDetailsHmiPostVarBody = null;

        // 0x6 is viewModel (0x2) plus invalidateAll (0x4). The position bit 0x1 cannot trigger this.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null at any link leaves the body null, which empties the text view.
                if (viewModel != null) {
                    // read viewModel.hmiPostDetails
                    viewModelHmiPostDetails = viewModel.getHmiPostDetails();
                }


                if (viewModelHmiPostDetails != null) {
                    // read viewModel.hmiPostDetails.hmiPost
                    viewModelHmiPostDetailsHmiPostVar = viewModelHmiPostDetails.hmiPost;
                }


                if (viewModelHmiPostDetailsHmiPostVar != null) {
                    // read viewModel.hmiPostDetails.hmiPost.body
                    viewModelHmiPostDetailsHmiPostVarBody = viewModelHmiPostDetailsHmiPostVar.body;
                }
        }
        // Example: a fresh binding holds 0x4, and 0x4 & 0x6 = 4, so setText runs. After
        // setViewModel the flags are 0x2, and 0x2 & 0x6 = 2, so the text is rewritten again.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, viewModelHmiPostDetailsHmiPostVarBody);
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
