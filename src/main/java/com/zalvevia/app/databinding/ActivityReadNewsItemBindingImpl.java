/*
 * Concrete binding for activity_read_news_item that copies CommentViewModel values into the
 * comment widget. Three things set a bit in mDirtyFlags and lead to a rebind: setting the view
 * model, a change in its userLoggedIn LiveData, or invalidateAll. executeBindings then takes the
 * flags under the lock, re-reads only what those bits cover and pushes the results into the
 * widget. The LiveData is observed through local field 0, so a new login state rebinds only that
 * value.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

public class ActivityReadNewsItemBindingImpl extends ActivityReadNewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The comment widget is not in this map but still fills slot 1, because it is found by its
        // binding tag rather than by id. The root takes slot 0 and the id views take slots 2 to 5.
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.main_recycler_view, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReadNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReadNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the userLoggedIn LiveData.
        super(bindingComponent, root, 1
            , (com.zalvevia.app.main.modules.comment.ui.NewCommentWidget) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.commentWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 forces every block in executeBindings to run, because both masks, 0x7
                // and 0x6, include it.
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
            // Flag 0x2 refreshes the widget's view model, counts and login state on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners bound to property id 2, the view model, that it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. No other index is
                // observed.
                return onChangeViewModelUserLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserLoggedIn, int fieldId) {
        // Field id 0 means the whole value changed. It sets flag 0x1 alone, and returning true
        // asks the base class to schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUserLoggedIn = false;
        com.zalvevia.app.main.modules.comment.ui.CommentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserLoggedInGetValue = null;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelLikeCount = null;

        // Example: a login change leaves only 0x1 set. Then 0x1 & 0x7 is nonzero, so the LiveData
        // is re-read, but 0x1 & 0x6 is zero, so the counts and the widget's view model are left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userLoggedIn
                    viewModelUserLoggedInGetValue = viewModel.getUserLoggedIn();
                }
                // Re-registering index 0 moves the observer onto the current LiveData, or drops it
                // when the view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelUserLoggedInGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userLoggedIn.getValue())
                viewModelUserLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserLoggedInGetValue != null ? viewModelUserLoggedInGetValue.getValue() : null);
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commentCount
                        viewModelCommentCount = viewModel.getCommentCount();
                        // read viewModel.likeCount
                        viewModelLikeCount = viewModel.getLikeCount();
                    }
            }
        }
        // Only a new view model or a full invalidation resets these. A null view model passes null
        // for all three.
        if ((dirtyFlags & 0x6L) != 0) {

            this.commentWidget.setViewModel(viewModel);
            this.commentWidget.setCommentCount(viewModelCommentCount);
            this.commentWidget.setLikeCount(viewModelLikeCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.commentWidget.setUserLoggedIn(viewModelUserLoggedIn);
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
