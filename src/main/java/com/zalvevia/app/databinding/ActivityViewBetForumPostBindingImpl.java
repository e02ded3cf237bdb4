/*
 * Keeps the comment widget in step with a CommentViewModel through a bit mask of pending changes.
 * setViewModel and the userLoggedIn LiveData observer each OR a bit into mDirtyFlags and ask for a
 * rebind. executeBindings then takes the mask and clears it under the lock, and pushes only the
 * widget values those bits cover. The constructor maps the four views, clears their tags and calls
 * invalidateAll, so the first pass always writes the counts and the login state, even before any
 * model is set.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * Binds the bet forum post screen to a CommentViewModel, as the other comment-enabled screens do. Only
 * the comment widget carries binding work; the swipe container and list are plain id lookups.
 */
public class ActivityViewBetForumPostBindingImpl extends ActivityViewBetForumPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills, so slots 2 and 3 are reached
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the comment widget, both found by tag instead.
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.main_recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityViewBetForumPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the comment widget and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityViewBetForumPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields and matches the one LiveData registered at local
        // field 0. Slots 3 and 2 are passed in that order because the base constructor takes the
        // list before the swipe container.
        super(bindingComponent, root, 1
            , (com.zalvevia.app.main.modules.comment.ui.NewCommentWidget) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the widget.
        this.mboundView0.setTag(null);
        this.commentWidget.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return it.
        setRootTag(root);
        // Seeds flag 2 (0x4), which passes both the 0x6 and the 0x7 test. With no model the first
        // pass gives the widget a null model, null counts and a logged-in value of false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, and also the all-ones starting
                // value; 0x4 already reaches every branch, so nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.comment.ui.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvevia.app.main.modules.comment.ui.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a mask of 0x2 gives 0x2 & 0x6 = 0x2, so the counts are re-read and the
            // widget gets the new model; 0x2 & 0x7 also re-reads the login state.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that the viewModel property (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; no other id is
                // watched, so any other id returns false and schedules nothing.
                return onChangeViewModelUserLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserLoggedIn, int fieldId) {
        // Only fieldId 0, a whole-value change, marks flag 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a bit set while this pass runs survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvevia.app.main.modules.comment.ui.CommentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelUserLoggedInGetValue = null;
        // Stays false when the model or its LiveData is null; safeUnbox also turns a null Boolean
        // into false.
        boolean viewModelUserLoggedInGetValueSafeUnboxViewModelUserLoggedInGetValue = false;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelLikeCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserLoggedIn = null;

        // 0x7 is flags 0, 1 and 2: a login change, a new viewModel or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 leaves out flag 0, so a login change alone does not re-read the counts.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model both counts stay null and are still pushed to the widget
                    // below.
                    if (viewModel != null) {
                        // read viewModel.commentCount
                        viewModelCommentCount = viewModel.getCommentCount();
                        // read viewModel.likeCount
                        viewModelLikeCount = viewModel.getLikeCount();
                    }
            }


                // read viewModel.userLoggedIn
                viewModelUserLoggedIn = ((viewModel != null) ? viewModel.getUserLoggedIn() : null);
                // Re-observed on every pass, so a replaced or null LiveData is followed or dropped.
                updateLiveDataRegistration(0, viewModelUserLoggedIn);


                if (viewModelUserLoggedIn != null) {
                    // read viewModel.userLoggedIn.getValue()
                    viewModelUserLoggedInGetValue = viewModelUserLoggedIn.getValue();
                }


                // read safeUnbox(viewModel.userLoggedIn.getValue())
                viewModelUserLoggedInGetValueSafeUnboxViewModelUserLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserLoggedInGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The model is handed over before its counts.
            this.commentWidget.setViewModel(viewModel);
            this.commentWidget.setCommentCount(viewModelCommentCount);
            this.commentWidget.setLikeCount(viewModelLikeCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the LiveData changes to true, so the mask is 0x1. Since 0x1 & 0x6 = 0, only
            // this call runs, and it passes true.
            this.commentWidget.setUserLoggedIn(viewModelUserLoggedInGetValueSafeUnboxViewModelUserLoggedInGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLoggedIn
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
