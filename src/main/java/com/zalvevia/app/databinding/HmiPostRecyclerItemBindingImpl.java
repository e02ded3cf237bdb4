/*
 * Implements the post row binding. It finds the row's views, tracks which bound variables changed
 * in a bit mask, and on rebind copies the post at the bound position into five text views. Setting
 * position or viewModel stores the value, sets its bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings later takes and clears the mask under the same lock and does
 * the actual work. If the view model or the post is missing, the texts are set to null rather than
 * keeping an earlier post's text.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.hmi.vm.HmiStreamViewModel;

public class HmiPostRecyclerItemBindingImpl extends HmiPostRecyclerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 6 to 14 are views found by
        // id, and slots 0 to 5 are the root and the views that receive text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_avatar, 6);
        sViewsWithIds.put(R.id.correct_bro_title, 7);
        sViewsWithIds.put(R.id.post_status_wrapper, 8);
        sViewsWithIds.put(R.id.post_status, 9);
        sViewsWithIds.put(R.id.posted_time_icon, 10);
        sViewsWithIds.put(R.id.like_icon, 11);
        sViewsWithIds.put(R.id.like_state, 12);
        sViewsWithIds.put(R.id.comments_icon, 13);
        sViewsWithIds.put(R.id.share_icon, 14);
    }

    public HmiPostRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view passed to the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HmiPostRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Each cast takes one slot for one field; for example, slot 0 is the root and becomes
        // wrapperCard.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.dinuscxj.ellipsize.EllipsizeTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the lookup tags on the six views located by slot. setRootTag then tags the root
        // with this binding so it can be found from the view again.
        this.commentCount.setTag(null);
        this.hmiPostTitle.setTag(null);
        this.likeCount.setTag(null);
        this.memeImage.setTag(null);
        this.postedTime.setTag(null);
        this.wrapperCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind fills the views even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of ORing into it, because 0x4 alone already passes
                // the 0x7 test in executeBindings.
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
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((HmiStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The bit is set under the same lock executeBindings takes. A change made during a
            // rebind is therefore either read by that rebind or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 3, the same id setVariable uses for position, and
        // then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HmiStreamViewModel ViewModel) {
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
        synchronized(this) {
            // Reads and clears the mask in one locked step, so bits set after this point cause a
            // fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.zalvevia.app.main.modules.hmi.vm.HmiStreamViewModel viewModel = mViewModel;
        java.lang.String commentCountText = null;
        java.lang.String titleText = null;
        java.lang.String likeCountText = null;
        java.lang.String postedOn = null;
        java.lang.String hmiPostBody = null;
        com.zalvevia.app.main.modules.commons.web.data.HmiPost hmiPost = null;

        // 0x7 is 0x1 | 0x2 | 0x4, so a change to position, to viewModel or a full invalidation
        // each reloads the post.
        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null position into 0, so an unset position reads the post at
                // index 0.
                int safeUnboxPosition = safeUnbox(position);

                if (viewModel != null) {
                    // read viewModel.getHmiPostAt(position)
                    hmiPost = viewModel.getHmiPostAt(safeUnboxPosition);
                }


                // With no view model, or no post at that position, every text stays null.
                if (hmiPost != null) {
                    commentCountText = hmiPost.getCommentCountText();
                    postedOn = hmiPost.postedOn;
                    titleText = hmiPost.title;
                    likeCountText = hmiPost.getLikeCountText();
                    hmiPostBody = hmiPost.body;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, commentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hmiPostTitle, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            // The post body is written into memeImage, the EllipsizeTextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memeImage, hmiPostBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedTime, postedOn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
