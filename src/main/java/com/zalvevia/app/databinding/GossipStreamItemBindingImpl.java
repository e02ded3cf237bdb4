/*
 * Concrete binding for one news row. Views tagged in the layout fill slots 1 to 3 with the root at
 * 0, and the rest are found by id. The constructor hands all seven to the parent, clears the tags
 * of the bound views and marks the row dirty. Setting the position or view model stores it, raises
 * its bit, notifies listeners and requests a rebind. executeBindings then takes the flags, looks
 * up the item at the position and writes its source, posted time and like count into the three
 * texts. The flags are guarded by the instance lock.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.GossipStreamViewModel;
import com.zalvevia.app.main.modules.home.model.NewsFeedItem;

/**
 * Concrete news row binding. The three texts are recomputed together on any dirty bit.
 */
public class GossipStreamItemBindingImpl extends GossipStreamItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry no bound value. They are found by id into slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_thumbnail, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.like_icon, 6);
    }

    public GossipStreamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root card, 1 to 3 are the tagged texts, and 4 to 6 come from the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GossipStreamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is alphabetical: thumbnail 4, like count 3, like icon 6, posted time
        // 2, source 1, title 5, root card 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[0]
            );
        // Clears only the tags of tagged views. Views found by id keep their tags.
        this.likeCount.setTag(null);
        this.postedTime.setTag(null);
        this.source.setTag(null);
        this.wrapperCard.setTag(null);
        setRootTag(root);
        // Marks the row dirty once every field is set, so the first pass writes the texts even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes the 0x7 test in executeBindings.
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
        // A value of the wrong type throws ClassCastException at the cast; null is accepted and
        // stored.
        boolean variableSet = true;
        // 3 and 2 match the ids the setters pass to notifyPropertyChanged. The gossip and home
        // streams both pass their view model, and both are GossipStreamViewModels.
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((GossipStreamViewModel) variable);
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
            // OR keeps bits raised by the other setter pending for the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GossipStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable is registered, so changes inside the view model show only after a setter or
     * invalidateAll raises a bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, position 5 with a view model makes the pass fetch the item at index 5 and
        // write its three strings; flags of just 0x2 take the same path, since all three bits
        // share one test.
        String newsItemSource = null;
        String newsItemPosted = null;
        String newsItemLikeCount = null;
        GossipStreamViewModel viewModel = null;
        // Read outside the lock; a setPosition landing after the flags were taken can already be
        // seen here, and its bit remains for the following pass.
        Integer position = mPosition;
        NewsFeedItem newsItem = null;

        // A null position falls back to index 0.
        if ((dirtyFlags & 0x7L) != 0) {
                    int viewModelPosition = 0;

                if (position != null) {
                    // read Position.intValue()
                    viewModelPosition = position.intValue();
                }
                viewModel = mViewModel;

                // The index goes to getStreamContentAt as is; what an index outside the stream
                // gives back is up to that method.
                if (viewModel != null) {
                    // read ViewModel.getStreamContentAt(ViewModelPosition)
                    newsItem = viewModel.getStreamContentAt(viewModelPosition);
                }


                // A null view model leaves all three strings null, so a reused row is emptied
                // instead of showing the previous item's source and time.
                if (newsItem != null) {
                    // read NewsItem.getSource()
                    newsItemSource = newsItem.getSource();
                    // read NewsItem.getPosted()
                    newsItemPosted = newsItem.getPosted();
                    // read NewsItem.getLikeCount()
                    newsItemLikeCount = newsItem.getLikeCount();
                }
        }
        // Same mask as the read block, so all three texts are rewritten on every pass, even when
        // only one input changed.
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // rewriting all three stays cheap.
            TextViewBindingAdapter.setText(this.likeCount, newsItemLikeCount);
            TextViewBindingAdapter.setText(this.postedTime, newsItemPosted);
            TextViewBindingAdapter.setText(this.source, newsItemSource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
