/*
 * Binds a comment view model to a screen made of a root constraint layout, a comment widget, a
 * refresh container and a list. Changes are recorded as bits in mDirtyFlags: 0x1 for a new
 * userLoggedIn value, 0x2 for a replaced view model, and 0x4 for a full refresh. setViewModel, the
 * LiveData callback and invalidateAll each set bits and then request a rebind. executeBindings
 * later takes the bits and clears them under the lock, then reads the view model. It pushes values
 * into the widget only for the parts whose bits are set.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvevia.app.R;

public class ActivityViewMemeItemBindingImpl extends ActivityViewMemeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that carry ids but no expressions, with their slots in the bindings array.
        // Slot 0 is the root and slot 1 is the comment widget, so these views take slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.main_recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityViewMemeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 4 entries because the highest slot used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityViewMemeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which holds the userLoggedIn
        // LiveData registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.zalvevia.app.main.modules.comment.ui.NewCommentWidget) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // The widget and the root have been mapped, so their tags are reset to null.
        this.commentWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x4 is inside both masks used in
                // executeBindings (0x6 and 0x7), so every read and every widget update runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 2, which tells the caller this layout has
        // no such variable.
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
        // Stores the model before setting bit 0x2, so the next binding pass reads the new one. A
        // null model is allowed and pushes nulls and false to the widget.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 2 changed. This is the same id that
        // setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateLiveDataRegistration(0, ...). Other slots are never
        // registered, so they return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserLoggedIn, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true marks the binding for a rebind, and any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // this pass sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvevia.app.main.modules.comment.ui.CommentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelUserLoggedInGetValue = null;
        boolean viewModelUserLoggedInGetValueSafeUnboxViewModelUserLoggedInGetValue = false;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelLikeCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserLoggedIn = null;

        // 0x7 covers all three bits. The userLoggedIn part runs on any change, because a new view
        // model brings a new LiveData to observe.
        if ((dirtyFlags & 0x7L) != 0) {


            // The counts are not observed, so they are re-read only for a new view model or a full
            // refresh (0x6). A userLoggedIn-only change (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentCount
                        viewModelCommentCount = viewModel.getCommentCount();
                        // read viewModel.likeCount
                        viewModelLikeCount = viewModel.getLikeCount();
                    }
            }


                // read viewModel.userLoggedIn
                viewModelUserLoggedIn = ((viewModel != null) ? viewModel.getUserLoggedIn() : null);

                // Moves slot 0's observer onto whatever LiveData the current view model returns,
                // so a replaced model no longer drives this layout.
                updateLiveDataRegistration(0, viewModelUserLoggedIn);


                // A null LiveData or a null value both become false through safeUnbox below.
                if (viewModelUserLoggedIn != null) {
                    // read viewModel.userLoggedIn.getValue()
                    viewModelUserLoggedInGetValue = viewModelUserLoggedIn.getValue();
                }


                // read safeUnbox(viewModel.userLoggedIn.getValue())
                viewModelUserLoggedInGetValueSafeUnboxViewModelUserLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserLoggedInGetValue);
        }
        // Runs for bits 0x2 or 0x4. With a null view model the widget receives null for the model
        // and for both counts.
        if ((dirtyFlags & 0x6L) != 0) {

            this.commentWidget.setViewModel(viewModel);
            this.commentWidget.setCommentCount(viewModelCommentCount);
            this.commentWidget.setLikeCount(viewModelLikeCount);
        }
        // The login state is pushed on every pass, including when only userLoggedIn changed.
        if ((dirtyFlags & 0x7L) != 0) {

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
