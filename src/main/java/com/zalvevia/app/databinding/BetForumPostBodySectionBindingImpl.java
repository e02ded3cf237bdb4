/*
 * Fills a bet forum post's body text from its view model. setViewModel stores the model, sets
 * dirty bit 0x2, notifies listeners for property 2 and requests a rebind. executeBindings then
 * takes the flags, follows viewModel, betForumPostDetails, betForumPost and body with a null check
 * at each step, and writes the result into the body text view when bit 0x2 or 0x4 was set.
 * Position is only stored.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Only viewModel drives the view. The body comes from
 * viewModel.getBetForumPostDetails().betForumPost.
 */
public class BetForumPostBodySectionBindingImpl extends BetForumPostBodySectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The body text view is found by its binding tag as slot 1, so no view is found by id.
        sViewsWithIds = null;
    }

    public BetForumPostBodySectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BetForumPostBodySectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the body text view and slot 0 is the root passed as titleHolder.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags mapBindings used to find the root and the body view.
        this.titleHolder.setTag(null);
        this.body.setTag(null);
        setRootTag(root);
        // The first pass runs with whatever model is set by then, and with none the body text is
        // cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the pass mask 0x6 includes it, so invalidating
                // always refreshes the body.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 maps to position and 2 to viewModel. Other ids return false, and a wrong type throws
        // ClassCastException from the cast.
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel) variable);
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
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x4 bit, so both reasons survive until the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered for property id 2 that the model changed.
        notifyPropertyChanged(2);
        // Repeated calls before the pass runs collapse into one pass, because requestRebind
        // returns early while one is already pending.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (count 0), so a change inside the model does not rebind; a
        // new setViewModel call is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setViewModel arriving during this pass sets 0x2 again
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        // The model is read once, so this pass uses one model even if setViewModel runs meanwhile.
        com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel viewModel = mViewModel;
        com.zalvevia.app.main.modules.commons.web.data.BetForumPostDetails viewModelBetForumPostDetails = null;
        com.zalvevia.app.main.modules.commons.web.data.BetForumPost viewModelBetForumPostDetailsBetForumPostVar = null;
        java.lang.String viewModelBetForumPostDetailsBetForumPostVarBody = null;

        // 0x6 is viewModel (0x2) plus invalidateAll (0x4). The position bit 0x1 cannot trigger this.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null at any link leaves the body null, which empties the text view.
                if (viewModel != null) {
                    // read viewModel.betForumPostDetails
                    viewModelBetForumPostDetails = viewModel.getBetForumPostDetails();
                }


                // If the model returns null details, the remaining reads are skipped.
                if (viewModelBetForumPostDetails != null) {
                    // read viewModel.betForumPostDetails.betForumPost
                    viewModelBetForumPostDetailsBetForumPostVar = viewModelBetForumPostDetails.betForumPost;
                }


                // A null post leaves the body null.
                if (viewModelBetForumPostDetailsBetForumPostVar != null) {
                    // read viewModel.betForumPostDetails.betForumPost.body
                    viewModelBetForumPostDetailsBetForumPostVarBody = viewModelBetForumPostDetailsBetForumPostVar.body;
                }
        }
        // Same mask as above. Flags 0x1 alone, a position change, fail both checks and the text
        // keeps its old value. Flags 0x2 or 0x4 pass and the body is written.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so an unchanged body is not written again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, viewModelBetForumPostDetailsBetForumPostVarBody);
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
