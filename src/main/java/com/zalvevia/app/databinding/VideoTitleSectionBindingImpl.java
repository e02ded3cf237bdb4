/*
 * Fills a video section's source and posted-time text views from a ViewVideoPostVM, and only
 * locates the title and its icon. Setters record dirty bits and ask for a rebind. executeBindings
 * later snapshots and clears those bits, walks from the view model down to the post, and writes
 * both texts. The constructor marks everything dirty, so the first pass always runs. mDirtyFlags
 * is shared between the setters and the binding pass, and every read or write of it takes the
 * object's lock.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.commons.web.data.VideoPost;
import com.zalvevia.app.main.modules.commons.web.data.VideoPostDetails;
import com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM;

/**
 * Source and posted time come from viewModel.getVideoPostDetails().videoPost. The title is left to
 * the adapter.
 */
public class VideoTitleSectionBindingImpl extends VideoTitleSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are found by their binding tags. The title and the icon are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.posted_time_icon, 4);
    }

    public VideoTitleSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root holder (0), source (1), posted time (2), title (3) and icon (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoTitleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these three views; the title and
        // icon were found by id and carry none.
        this.postedTime.setTag(null);
        this.titleHolder.setTag(null);
        this.videoSource.setTag(null);
        // Records this binding on the root so a later bind or DataBindingUtil lookup can reach it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x2 is dropped, but 0x4 alone already
                // covers everything executeBindings writes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; executeBindings zeroes the flags at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is positon here, while id 2 is viewModel as in the other bindings. The adapter's
        // position (id 3) is not a variable of this layout, and nothing shown depends on it.
        if (1 == variableId) {
            setPositon((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((ViewVideoPostVM) variable);
        }
        else {
            // Any other id, including 3, returns false and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. Bit 0x1 is never set, so changing it triggers no rebind.
     */
    @Override
    public void setPositon(@Nullable Integer Positon) {
        this.mPositon = Positon;
    }
    @Override
    public void setViewModel(@Nullable ViewVideoPostVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass rewrite both texts.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base gets a local field count of 0, so only
        // the setters and invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // the pass sets its bit again and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewVideoPostVM viewModel = mViewModel;
        String videoPostPostedOn = null;
        String videoPostSource = null;
        VideoPostDetails videoPostDetails = null;
        VideoPost videoPost = null;

        // 0x6 is viewModel (0x2) plus invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // A null at any link leaves both strings null, which empties both text views. The
                // title is not bound: the adapter writes it from HTML.
                if (viewModel != null) {
                    // read viewModel.videoPostDetails
                    videoPostDetails = viewModel.getVideoPostDetails();
                }


                if (videoPostDetails != null) {
                    // read viewModel.videoPostDetails.videoPost
                    videoPost = videoPostDetails.videoPost;
                }


                if (videoPost != null) {
                    // read viewModel.videoPostDetails.videoPost.postedOn
                    videoPostPostedOn = videoPost.postedOn;
                    // read viewModel.videoPostDetails.videoPost.source
                    videoPostSource = videoPost.source;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after invalidateAll the flags are 0x4, 0x4 & 0x6 = 0x4, so both texts are
            // written; TextViewBindingAdapter.setText skips a view whose text is unchanged.
            TextViewBindingAdapter.setText(this.postedTime, videoPostPostedOn);
            TextViewBindingAdapter.setText(this.videoSource, videoPostSource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): positon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
