/*
 * Binds a ViewVideoPostVM to a video post screen. The view model supplies a title, a source and a
 * posted time to three text views, and a view model, counts and login state to a comment widget.
 * The bits in mDirtyFlags work as in the meme item binding: 0x1 for userLoggedIn, 0x2 for a
 * replaced view model, and 0x4 for a full refresh. setViewModel and the LiveData callback set bits
 * and request a rebind. executeBindings snapshots the bits and walks the view model's nested post
 * data, stopping at any null link. It then updates only the views whose bits are set.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvevia.app.R;

public class ActivityViewVideoPostBindingImpl extends ActivityViewVideoPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no expressions and take slots 5 to 7. Slots 0 to 4 hold the
        // root and the four bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.posted_time_icon, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.main_recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityViewVideoPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, because the highest index used is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityViewVideoPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, videoSource is slot 1,
        // postedTime slot 2, title slot 3 and the comment widget slot 4.
        super(bindingComponent, root, 1
            , (com.zalvevia.app.main.modules.comment.ui.NewCommentWidget) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views have been mapped, so their tags are reset to null.
        this.commentWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postedTime.setTag(null);
        this.title.setTag(null);
        this.videoSource.setTag(null);
        // Attaches this binding to the root so that lookups from that view return it.
        setRootTag(root);
        // Sets bit 0x4 so the first pass reads and pushes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x4 falls inside both the 0x6 and 0x7 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted. Any other id returns false and nothing is stored.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM ViewModel) {
        // The field is set before bit 0x2, so the following pass sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable 2 as changed to observers of this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the userLoggedIn LiveData, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserLoggedIn, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true so that a rebind follows. Other fieldIds are
        // ignored.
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
        // Snapshot and clear happen together under the lock, so a change arriving mid-pass gets
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM viewModel = mViewModel;
        boolean viewModelUserLoggedInGetValueSafeUnboxViewModelUserLoggedInGetValue = false;
        java.lang.String viewModelVideoPostDetailsVideoPostPostedOn = null;
        java.lang.String viewModelVideoPostDetailsVideoPostSource = null;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelVideoPostDetailsVideoPostTitle = null;
        com.zalvevia.app.main.modules.commons.web.data.VideoPostDetails viewModelVideoPostDetails = null;
        com.zalvevia.app.main.modules.commons.web.data.VideoPost viewModelVideoPostDetailsVideoPost = null;
        java.lang.String viewModelLikeCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserLoggedIn = null;
        java.lang.Boolean viewModelUserLoggedInGetValue = null;

        // Any bit triggers the userLoggedIn part, because a new view model means a different
        // LiveData to observe.
        if ((dirtyFlags & 0x7L) != 0) {


            // The post details and counts are plain reads without observers. They refresh only for
            // 0x2 or 0x4, so a login change alone leaves the text views untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoPostDetails
                        viewModelVideoPostDetails = viewModel.getVideoPostDetails();
                        // read viewModel.commentCount
                        viewModelCommentCount = viewModel.getCommentCount();
                        // read viewModel.likeCount
                        viewModelLikeCount = viewModel.getLikeCount();
                    }

                    // Each link in viewModel → videoPostDetails → videoPost is null-checked. If
                    // any link is null, the three strings stay null.
                    if (viewModelVideoPostDetails != null) {
                        // read viewModel.videoPostDetails.videoPost
                        viewModelVideoPostDetailsVideoPost = viewModelVideoPostDetails.videoPost;
                    }


                    // postedOn, source and title are read as fields straight from the post object.
                    if (viewModelVideoPostDetailsVideoPost != null) {
                        // read viewModel.videoPostDetails.videoPost.postedOn
                        viewModelVideoPostDetailsVideoPostPostedOn = viewModelVideoPostDetailsVideoPost.postedOn;
                        // read viewModel.videoPostDetails.videoPost.source
                        viewModelVideoPostDetailsVideoPostSource = viewModelVideoPostDetailsVideoPost.source;
                        // read viewModel.videoPostDetails.videoPost.title
                        viewModelVideoPostDetailsVideoPostTitle = viewModelVideoPostDetailsVideoPost.title;
                    }
            }


                // read viewModel.userLoggedIn
                viewModelUserLoggedIn = ((viewModel != null) ? viewModel.getUserLoggedIn() : null);

                // Moves slot 0's observer to the current model's userLoggedIn LiveData, so the
                // previous model stops driving the widget.
                updateLiveDataRegistration(0, viewModelUserLoggedIn);


                // A null LiveData or a null value both become false after safeUnbox.
                if (viewModelUserLoggedIn != null) {
                    // read viewModel.userLoggedIn.getValue()
                    viewModelUserLoggedInGetValue = viewModelUserLoggedIn.getValue();
                }


                // read safeUnbox(viewModel.userLoggedIn.getValue())
                viewModelUserLoggedInGetValueSafeUnboxViewModelUserLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserLoggedInGetValue);
        }
        // For 0x2 or 0x4 this pushes the model, the counts and all three texts. With a null model
        // or null post data, nulls are passed to each setter.
        if ((dirtyFlags & 0x6L) != 0) {

            this.commentWidget.setViewModel(viewModel);
            this.commentWidget.setCommentCount(viewModelCommentCount);
            this.commentWidget.setLikeCount(viewModelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedTime, viewModelVideoPostDetailsVideoPostPostedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelVideoPostDetailsVideoPostTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoSource, viewModelVideoPostDetailsVideoPostSource);
        }
        // The login state is pushed on every pass, including one caused only by bit 0x1.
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
