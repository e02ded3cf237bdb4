/*
 * Feeds one comment from a CommentViewModel into a CommentView that is the whole row. The
 * constructor maps a single slot, keeps it as mboundView0 and requests a full refresh. setPosition
 * and setViewModel store their values, set bits 0x1 and 0x2 and schedule a rebind. executeBindings
 * looks up the comment at the position and pushes the view model, the position and ten comment
 * strings into the view through its setters. Separate masks decide which of these three groups is
 * pushed in each pass.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommentRecyclerItemBindingImpl extends CommentRecyclerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included layouts and no views found by id; only the root is
        // bound.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.zalvevia.app.main.modules.comment.ui.CommentView mboundView0;

    public CommentRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommentRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is a CommentView, so the cast fails if the layout's root element is any other
        // type.
        this.mboundView0 = (com.zalvevia.app.main.modules.comment.ui.CommentView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after mboundView0 is assigned, so the first pass has its target view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is contained in all three masks used by
                // executeBindings, so every setter group runs.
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
     * Id 3 maps to setPosition and id 2 to setViewModel. A wrong-typed value throws
     * ClassCastException, and any other id returns false.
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
     * Sets the bit under the lock, then notifies listeners and schedules the rebind.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.comment.ui.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Takes and clears the flags atomically, so bits set during view updates remain for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent even if a setter runs while it is in progress.
        java.lang.Integer Position = mPosition;
        com.zalvevia.app.main.modules.comment.ui.CommentViewModel viewModel = mViewModel;
        com.zalvevia.app.main.modules.commons.model.Comment viewModelGetCommentAtViewModelGetCommentAtPositionVar = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarShowReplies = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarReplyCount = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarDislikeCount = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarCommentBody = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarDisliked = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarNotificationEnabled = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarPostedBy = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarPostedOn = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarLikeCount = null;
        java.lang.String viewModelGetCommentAtViewModelGetCommentAtPositionVarLiked = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // safeUnbox maps a null position to 0, so the comment at index 0 is requested
                // until a position is set.
                if (viewModel != null) {
                    // read viewModel.getCommentAt(position)
                    viewModelGetCommentAtViewModelGetCommentAtPositionVar = viewModel.getCommentAt(androidx.databinding.ViewDataBinding.safeUnbox(Position));
                }


                // A null view model or comment leaves all ten strings null, and they are still
                // pushed to the view below.
                if (viewModelGetCommentAtViewModelGetCommentAtPositionVar != null) {
                    // read viewModel.getCommentAt(position).getReplyCount()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarReplyCount = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getReplyCount();
                    // read viewModel.getCommentAt(position).getDislikeCount()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarDislikeCount = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getDislikeCount();
                    // read viewModel.getCommentAt(position).getCommentBody()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarCommentBody = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getCommentBody();
                    // read viewModel.getCommentAt(position).getDisliked()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarDisliked = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getDisliked();
                    // read viewModel.getCommentAt(position).getShowReplies()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarShowReplies = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getShowReplies();
                    // read viewModel.getCommentAt(position).getNotificationEnabled()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarNotificationEnabled = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getNotificationEnabled();
                    // read viewModel.getCommentAt(position).getPostedBy()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarPostedBy = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getPostedBy();
                    // read viewModel.getCommentAt(position).getPostedOn()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarPostedOn = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getPostedOn();
                    // read viewModel.getCommentAt(position).getLikeCount()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarLikeCount = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getLikeCount();
                    // read viewModel.getCommentAt(position).getLiked()
                    viewModelGetCommentAtViewModelGetCommentAtPositionVarLiked = viewModelGetCommentAtViewModelGetCommentAtPositionVar.getLiked();
                }
        }
        // Mask 0x6 means a position-only change does not resend the view model. With flags 0x1,
        // 0x1 & 0x6 is 0 and this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        // Mask 0x5 means a view-model-only change does not resend the position. With flags 0x2,
        // 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setPosition(androidx.databinding.ViewDataBinding.safeUnbox(Position));
        }
        // Mask 0x7 refreshes the comment fields on any change, since either variable can change
        // which comment is shown.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setReplyDrawerOpen(viewModelGetCommentAtViewModelGetCommentAtPositionVarShowReplies);
            this.mboundView0.setCurrentlyDisliked(viewModelGetCommentAtViewModelGetCommentAtPositionVarDisliked);
            this.mboundView0.setCurrentlyLiked(viewModelGetCommentAtViewModelGetCommentAtPositionVarLiked);
            this.mboundView0.setPostedBy(viewModelGetCommentAtViewModelGetCommentAtPositionVarPostedBy);
            this.mboundView0.setPostedOn(viewModelGetCommentAtViewModelGetCommentAtPositionVarPostedOn);
            this.mboundView0.setCommentBody(viewModelGetCommentAtViewModelGetCommentAtPositionVarCommentBody);
            this.mboundView0.setLikeCount(viewModelGetCommentAtViewModelGetCommentAtPositionVarLikeCount);
            this.mboundView0.setDislikeCount(viewModelGetCommentAtViewModelGetCommentAtPositionVarDislikeCount);
            this.mboundView0.setReplyCount(viewModelGetCommentAtViewModelGetCommentAtPositionVarReplyCount);
            this.mboundView0.setNotificationEnabled(viewModelGetCommentAtViewModelGetCommentAtPositionVarNotificationEnabled);
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
