/*
 * Maps the post layout into a seven-entry array, hands six views to the parent constructor and
 * keeps the RelativeLayout root in mboundView0. Construction clears the root's mapping tag and
 * records the binding on the root. It then calls invalidateAll, which replaces the all-ones
 * starting flags with 0x2 and schedules a pass. executeBindings only zeroes the flags, so the
 * pass's sole effect is that hasPendingBindings turns false.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * The create screen binds no expressions. The activity wires the inputs, the image preview and the
 * post button itself; the view model is only kept.
 */
public class ActivityCreateBetForumPostBindingImpl extends ActivityCreateBetForumPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no include slots are filled.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its layout tag. Every other view is found by id.
        sViewsWithIds.put(R.id.bet_forum_title, 1);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.image_preview, 3);
        sViewsWithIds.put(R.id.post_btn, 4);
        sViewsWithIds.put(R.id.progress_holder, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateBetForumPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateBetForumPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields. Slots are not passed in index order: the parent takes
        // the progress bar before its holder, so slot 6 comes before slot 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later lookup on the root view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is ever written. Bit 0x1, mapped to viewModel below, is never raised
                // because setViewModel sets no flag.
                mDirtyFlags = 0x2L;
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
        // Only id 2 reaches setViewModel. A non-null value of another type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.betforum.vm.CreateBetForumPostVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No flag is set and no rebind is requested, because
     * executeBindings reads nothing from the view model.
     */
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.betforum.vm.CreateBetForumPostVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so returning false just tells the base class that
        // no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
