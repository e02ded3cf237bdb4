/*
 * Binds the title section of a single bet-forum post to its views. The constructor maps a 9-slot
 * view array, passes the typed views to the base class and requests a full refresh. setViewModel
 * stores the view model, sets bit 0x2 and schedules a rebind. executeBindings then walks from the
 * view model to its post details and on to the post, and writes three texts. The dirty flags are
 * read and written under the instance lock; they are what connect the setters to the binding pass.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

public class BetForumPostTitleSectionBindingImpl extends BetForumPostTitleSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 4 to 8 to views found by id. Slots 0 to 3 hold the tagged root and the
        // three bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_avatar, 4);
        sViewsWithIds.put(R.id.notification_icon, 5);
        sViewsWithIds.put(R.id.post_time_info, 6);
        sViewsWithIds.put(R.id.posted_time_icon, 7);
        sViewsWithIds.put(R.id.post_image_thumbnail, 8);
    }

    public BetForumPostTitleSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the four tagged views plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BetForumPostTitleSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameters. For example, slot 1
        // becomes zalveViaTitle and slot 0, the root, becomes titleHolder.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags that mapping relied on, leaving these views' tags free for other
        // use.
        this.zalveViaTitle.setTag(null);
        this.postTitle.setTag(null);
        this.postedTime.setTag(null);
        this.titleHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is part of the 0x6 mask, so a pass follows even
                // when no variable has been set.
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
     * Id 1 maps to setPositon and id 2 to setViewModel. A value of the wrong type throws
     * ClassCastException, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setPositon((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPositon(@Nullable java.lang.Integer Positon) {
        this.mPositon = Positon;
    }
    /**
     * The bit is set under the lock, so a concurrent binding pass either consumes it now or leaves
     * it pending.
     */
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel ViewModel) {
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
        // Takes and clears the flags atomically, so changes made during view updates are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel viewModel = mViewModel;
        com.zalvevia.app.main.modules.commons.web.data.BetForumPost viewModelBetForumPostDetailsBetForumPostVar = null;
        com.zalvevia.app.main.modules.commons.web.data.BetForumPostDetails viewModelBetForumPostDetails = null;
        java.lang.String viewModelBetForumPostDetailsBetForumPostVarPosterScreenName = null;
        java.lang.String viewModelBetForumPostDetailsBetForumPostVarTitle = null;
        java.lang.String viewModelBetForumPostDetailsBetForumPostVarPostedOn = null;

        // The 0x6 mask covers only the viewModel bit and the full-refresh bit, so the texts depend
        // on the view model alone. After setViewModel, for example, the flags are 0x2 and 0x2 &
        // 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each step of the chain runs only if the step before it returned non-null. A
                // missing view model, details object or post leaves all three strings null.
                if (viewModel != null) {
                    // read viewModel.betForumPostDetails
                    viewModelBetForumPostDetails = viewModel.getBetForumPostDetails();
                }


                if (viewModelBetForumPostDetails != null) {
                    // read viewModel.betForumPostDetails.betForumPost
                    viewModelBetForumPostDetailsBetForumPostVar = viewModelBetForumPostDetails.betForumPost;
                }


                if (viewModelBetForumPostDetailsBetForumPostVar != null) {
                    // read viewModel.betForumPostDetails.betForumPost.posterScreenName
                    viewModelBetForumPostDetailsBetForumPostVarPosterScreenName = viewModelBetForumPostDetailsBetForumPostVar.posterScreenName;
                    // read viewModel.betForumPostDetails.betForumPost.title
                    viewModelBetForumPostDetailsBetForumPostVarTitle = viewModelBetForumPostDetailsBetForumPostVar.title;
                    // read viewModel.betForumPostDetails.betForumPost.postedOn
                    viewModelBetForumPostDetailsBetForumPostVarPostedOn = viewModelBetForumPostDetailsBetForumPostVar.postedOn;
                }
        }
        // Same mask as the read block, so the views are written exactly when their values were
        // re-read, including null values.
        if ((dirtyFlags & 0x6L) != 0) {

            // zalveViaTitle shows the poster's screen name, not the post title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zalveViaTitle, viewModelBetForumPostDetailsBetForumPostVarPosterScreenName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitle, viewModelBetForumPostDetailsBetForumPostVarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedTime, viewModelBetForumPostDetailsBetForumPostVarPostedOn);
        }
    }
    /**
     * Initial all-ones value, replaced with 0x4 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): positon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
