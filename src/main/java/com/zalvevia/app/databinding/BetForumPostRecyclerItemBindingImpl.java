/*
 * Binds one bet-forum post row to its views through the Android Data Binding library. The
 * constructor maps the inflated layout into a 16-slot view array, hands the typed views to the
 * base class and marks everything dirty. setPosition and setViewModel store a variable, set its
 * bit in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits,
 * fetches the post at the current position from the view model and writes five text fields. The
 * dirty bits are the only state shared between the setters and the binding pass, and every access
 * to them holds the instance lock.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

public class BetForumPostRecyclerItemBindingImpl extends BetForumPostRecyclerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 6 to 15 to views located by their id. The bound views in slots 0 to 5 are
        // found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_avatar, 6);
        sViewsWithIds.put(R.id.post_status_wrapper, 7);
        sViewsWithIds.put(R.id.post_status, 8);
        sViewsWithIds.put(R.id.posted_time_icon, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.post_description, 11);
        sViewsWithIds.put(R.id.like_icon, 12);
        sViewsWithIds.put(R.id.like_image, 13);
        sViewsWithIds.put(R.id.comments_icon, 14);
        sViewsWithIds.put(R.id.share_icon, 15);
    }

    public BetForumPostRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count: six tagged views plus the ten ids above. mapBindings returns
        // an array indexed by slot, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BetForumPostRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable objects are watched. The cast order must match the
        // base constructor's parameter order, or a view would land in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.dinuscxj.ellipsize.EllipsizeTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that were used to locate these views during mapping, leaving the tags
        // free for other use.
        this.commentCount.setTag(null);
        this.likeCount.setTag(null);
        this.postedTime.setTag(null);
        this.senderName.setTag(null);
        this.title.setTag(null);
        this.wrapperCard.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4, the full-refresh flag. executeBindings tests 0x7, so
     * this bit alone makes it re-read the post and rewrite all five texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Dispatches by variable id: 3 goes to setPosition and 2 goes to setViewModel. A value of the
     * wrong type fails the cast with ClassCastException. Any other id returns false, which tells
     * the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.betforum.vm.BetForumStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set under the lock, so a concurrent executeBindings either picks it up in this
     * pass or leaves it for the next one. Listeners are notified before the rebind is scheduled.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.betforum.vm.BetForumStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields were registered whose change could mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step. A bit set by a setter while the views
        // are being updated survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        java.lang.String viewModelGetBetForumPostAtCommentCountText = null;
        java.lang.String viewModelGetBetForumPostAtTitle = null;
        com.zalvevia.app.main.modules.betforum.vm.BetForumStreamViewModel viewModel = mViewModel;
        com.zalvevia.app.main.modules.commons.web.data.BetForumPost viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar = null;
        java.lang.String viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVarPosterScreenName = null;
        java.lang.String viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVarPostedOn = null;
        java.lang.String viewModelGetBetForumPostAtLikeCountText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // safeUnbox turns a null position into 0, so before setPosition is called the post
                // at index 0 is requested. For example, after setPosition(4) the flags are 0x1,
                // 0x1 & 0x7 is nonzero, and getBetForumPostAt(4) is read.
                if (viewModel != null) {
                    // read viewModel.getBetForumPostAt(position)
                    viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar = viewModel.getBetForumPostAt(androidx.databinding.ViewDataBinding.safeUnbox(Position));
                }


                // A null view model or a null post leaves all five strings null.
                if (viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar != null) {
                    // read viewModel.getBetForumPostAt(position).getCommentCountText()
                    viewModelGetBetForumPostAtCommentCountText = viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar.getCommentCountText();
                    // read viewModel.getBetForumPostAt(position).title
                    viewModelGetBetForumPostAtTitle = viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar.title;
                    // read viewModel.getBetForumPostAt(position).posterScreenName
                    viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVarPosterScreenName = viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar.posterScreenName;
                    // read viewModel.getBetForumPostAt(position).postedOn
                    viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVarPostedOn = viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar.postedOn;
                    // read viewModel.getBetForumPostAt(position).getLikeCountText()
                    viewModelGetBetForumPostAtLikeCountText = viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVar.getLikeCountText();
                }
        }
        // Uses the same mask as the read block, so the texts are written exactly when they were
        // re-read. Null strings are passed through to the views.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewModelGetBetForumPostAtCommentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, viewModelGetBetForumPostAtLikeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedTime, viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVarPostedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderName, viewModelGetBetForumPostAtViewModelGetBetForumPostAtPositionVarPosterScreenName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetBetForumPostAtTitle);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then overwrites it with 0x4 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
