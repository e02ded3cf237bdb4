/*
 * Fills one video row from the VideosStreamViewModel entry at the bound position. Both setters set
 * a dirty bit under the object's lock and request a rebind. executeBindings then takes and clears
 * the bits in one locked step and fetches the YoutubeVideo with getVideoAt. It copies the video's
 * comment count, like count, posted time and source into four text views. Title, thumbnail, like
 * state and the icon layouts are located but not written by this class.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo;
import com.zalvevia.app.main.modules.videos.vm.VideosStreamViewModel;

public class VideoRecyclerItemBindingImpl extends VideoRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps seven ids to slots 5 to 11 of the bindings array: posted_time_icon 5, title 6,
        // thumbnail 7, like_icon 8, like_state 9, comments_icon 10 and share_icon 11. Slots 0 to 4
        // are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.posted_time_icon, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.thumbnail, 7);
        sViewsWithIds.put(R.id.like_icon, 8);
        sViewsWithIds.put(R.id.like_state, 9);
        sViewsWithIds.put(R.id.comments_icon, 10);
        sViewsWithIds.put(R.id.share_icon, 11);
    }

    public VideoRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots. The tag-located ones are 0 wrapperCard, 1 videoSource, 2
        // postedTime, 3 likeCount and 4 commentCount. The casts in the private constructor follow
        // this mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the binding tags on only the five tag-located views. The seven id-located views
        // keep whatever tag they had.
        this.commentCount.setTag(null);
        this.likeCount.setTag(null);
        this.postedTime.setTag(null);
        this.videoSource.setTag(null);
        this.wrapperCard.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings passes the 0x7 mask before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with 0x4, the flag-map bit tied to no
                // variable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set since the last binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 routes to setPosition and id 2 to setViewModel. Other ids return false. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((VideosStreamViewModel) variable);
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
            // Bit 0x1 marks the position. notifyPropertyChanged(3) matches the id that setVariable
            // maps here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VideosStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields are registered, so no observed field can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoLikeCount = null;
        String videoCommentCount = null;
        // Unlike position, viewModel is read from mViewModel only inside the dirty check. Because
        // the 0x7 mask covers every bit, each pass that does any work reads it.
        VideosStreamViewModel viewModel = null;
        Integer position = mPosition;
        String videoSource = null;
        String videoPostedOn = null;
        YoutubeVideo video = null;

        // A null position reads index 0, and a null view model or video leaves all four strings
        // null. Example: with position 3, getVideoAt(3) supplies the video, and its like count,
        // comment count, source and posted-on strings feed the four text views.
        if ((dirtyFlags & 0x7L) != 0) {
                    int viewModelPosition = 0;

                if (position != null) {
                    // read Position.intValue()
                    viewModelPosition = position.intValue();
                }
                viewModel = mViewModel;

                if (viewModel != null) {
                    // read ViewModel.getVideoAt(ViewModelPosition)
                    video = viewModel.getVideoAt(viewModelPosition);
                }


                if (video != null) {
                    // read Video.getLikeCount()
                    videoLikeCount = video.getLikeCount();
                    // read Video.getCommentCount()
                    videoCommentCount = video.getCommentCount();
                    // read Video.getSource()
                    videoSource = video.getSource();
                    // read Video.getPostedOn()
                    videoPostedOn = video.getPostedOn();
                }
        }
        // Any set bit rewrites all four text views together, whichever variable changed.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.commentCount, videoCommentCount);
            TextViewBindingAdapter.setText(this.likeCount, videoLikeCount);
            TextViewBindingAdapter.setText(this.postedTime, videoPostedOn);
            TextViewBindingAdapter.setText(this.videoSource, videoSource);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. Later
     * reads and writes happen under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
