/*
 * Binds one reply row whose root view is a CommentView. setPosition and setViewModel store the
 * index and the CommentViewModel, set bit 0x1 or 0x2 and request a rebind; invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the lock and reads getSubCommentAt(position)
 * once. It then pushes the view model, the position and eleven string fields into the CommentView,
 * each group only when one of its bits is set: the view model needs 0x2 or 0x4, the position needs
 * 0x1 or 0x4, and the strings need any bit.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Feeds the CommentView root with its viewModel, its position, and the string fields of the reply
 * from viewModel.getSubCommentAt(position).
 */
public class SubCommentRecyclerItemBindingImpl extends SubCommentRecyclerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. The only slot is the root at index 0, so the count is 1.
        sViewsWithIds = null;
    }
    /**
     * The root itself, taken from slot 0; every value reaches it through its setters.
     */
    @NonNull
    private final com.zalvevia.app.main.modules.comment.ui.CommentView mboundView0;

    public SubCommentRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass gets no views and 0 observable fields; only the root is kept.
     */
    private SubCommentRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root of sub_comment_recycler_item must be a CommentView, or this cast throws.
        this.mboundView0 = (com.zalvevia.app.main.modules.comment.ui.CommentView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Forces the first pass to push the view model, the position and all the strings, even if
        // no setter runs.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 alone. The full pass that bit triggers covers whatever the
     * setter bits would have done.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for a pass.
     */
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
     * Returns false for an undeclared id; a wrong type for a known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.comment.ui.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock after storing the value, then notifies observers of variable 3
     * and schedules a pass; several calls made before that pass runs share it.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern, with bit 0x2 and variable 2.
     */
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.comment.ui.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable objects are registered (local field count 0), so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock, so a setter running during the pass sets
     * its bit again and is picked up by the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read after the flags. A setter writes its field before setting its
        // bit, so a pass that cleared that bit sees the value.
        java.lang.Integer Position = mPosition;
        com.zalvevia.app.main.modules.comment.ui.CommentViewModel viewModel = mViewModel;
        // Stays null when there is no view model or getSubCommentAt returns null, and then every
        // string below stays null too.
        com.zalvevia.app.main.modules.commons.model.Comment viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarShowReplies = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarReplyCount = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarDislikeCount = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarCommentBody = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarDisliked = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarNotificationEnabled = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarPostedBy = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarPostedOn = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarLikeCount = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarLiked = null;
        java.lang.String viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarRepyButtonEnabled = null;

        // The reply is re-read on any flag, so changing the position alone refreshes every field.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null Position unboxes to 0 and reads the reply at index 0.
                if (viewModel != null) {
                    // read viewModel.getSubCommentAt(position)
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar = viewModel.getSubCommentAt(androidx.databinding.ViewDataBinding.safeUnbox(Position));
                }


                // All eleven fields are read from the same reply object, so a pass never mixes two
                // replies. Even flag-like fields such as liked and show-replies are strings here.
                if (viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar != null) {
                    // read viewModel.getSubCommentAt(position).getReplyCount()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarReplyCount = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getReplyCount();
                    // read viewModel.getSubCommentAt(position).getDislikeCount()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarDislikeCount = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getDislikeCount();
                    // read viewModel.getSubCommentAt(position).getCommentBody()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarCommentBody = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getCommentBody();
                    // read viewModel.getSubCommentAt(position).getDisliked()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarDisliked = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getDisliked();
                    // read viewModel.getSubCommentAt(position).getShowReplies()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarShowReplies = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getShowReplies();
                    // read viewModel.getSubCommentAt(position).getNotificationEnabled()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarNotificationEnabled = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getNotificationEnabled();
                    // read viewModel.getSubCommentAt(position).getPostedBy()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarPostedBy = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getPostedBy();
                    // read viewModel.getSubCommentAt(position).getPostedOn()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarPostedOn = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getPostedOn();
                    // read viewModel.getSubCommentAt(position).getLikeCount()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarLikeCount = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getLikeCount();
                    // read viewModel.getSubCommentAt(position).getLiked()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarLiked = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getLiked();
                    // read viewModel.getSubCommentAt(position).getRepyButtonEnabled()
                    viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarRepyButtonEnabled = viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVar.getRepyButtonEnabled();
                }
        }
        // Only a new view model (0x2) or invalidateAll (0x4) pushes it; a position-only change
        // (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        // Example: after setPosition(7) alone the flags are 0x1. Since 0x1 & 0x5 is nonzero, the
        // view gets position 7; since 0x1 & 0x6 is 0, the view model is not pushed again.
        if ((dirtyFlags & 0x5L) != 0) {

            // Unboxes a null position to 0, matching the index used for the lookup above.
            this.mboundView0.setPosition(androidx.databinding.ViewDataBinding.safeUnbox(Position));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Same setters as the comment row, plus the reply button, which getSubCommentAt
            // always enables.
            this.mboundView0.setReplyButtonVisible(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarRepyButtonEnabled);
            this.mboundView0.setReplyDrawerOpen(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarShowReplies);
            this.mboundView0.setCurrentlyDisliked(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarDisliked);
            this.mboundView0.setCurrentlyLiked(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarLiked);
            this.mboundView0.setPostedBy(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarPostedBy);
            this.mboundView0.setPostedOn(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarPostedOn);
            this.mboundView0.setCommentBody(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarCommentBody);
            this.mboundView0.setLikeCount(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarLikeCount);
            this.mboundView0.setDislikeCount(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarDislikeCount);
            this.mboundView0.setReplyCount(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarReplyCount);
            // With no view model or no reply, each of these setters receives null.
            this.mboundView0.setNotificationEnabled(viewModelGetSubCommentAtViewModelGetSubCommentAtPositionVarNotificationEnabled);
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
