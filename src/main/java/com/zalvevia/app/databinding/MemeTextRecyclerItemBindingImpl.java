/*
 * Implements the binding for meme_text_recycler_item. On each rebind it asks the view model for
 * the joke at the bound position and copies that joke's comment count, like count, description and
 * posted-on text into four TextViews. A bit mask tracks changes: 0x1 for the position, 0x2 for the
 * view model and 0x4 for a full invalidation. Any of these makes executeBindings redo every read.
 * Both setters mark their bit, notify listeners and request a rebind, so setting the view model
 * and the position one after the other can be folded into a single pass.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvevia.app.R;

public class MemeTextRecyclerItemBindingImpl extends MemeTextRecyclerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 to 4 (the root, the posted
     * time, the description, the like count and the comment count) are found through binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.posterAvatar, 5);
        sViewsWithIds.put(R.id.correct_bro_title, 6);
        sViewsWithIds.put(R.id.post_status_wrapper, 7);
        sViewsWithIds.put(R.id.post_status, 8);
        sViewsWithIds.put(R.id.posted_time_icon, 9);
        sViewsWithIds.put(R.id.like_icon, 10);
        sViewsWithIds.put(R.id.likeState, 11);
        sViewsWithIds.put(R.id.comments_icon, 12);
        sViewsWithIds.put(R.id.share_icon, 13);
    }

    public MemeTextRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the size of the bindings array, one slot for each view from index 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MemeTextRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot; for example, slot 2 is the EllipsizeTextView that receives the
        // description, and slot 0 is the RelativeLayout root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.dinuscxj.ellipsize.EllipsizeTextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags on the five views found by tag, then tags the root so bind can
        // find this binding again.
        this.commentCount.setTag(null);
        this.likeCount.setTag(null);
        this.memeImage.setTag(null);
        this.postedTime.setTag(null);
        this.wrapperCard.setTag(null);
        setRootTag(root);
        // Narrows the all-ones mask from the field initializer to 0x4, so the first pass reads the
        // joke with whatever variables are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation rereads the joke even when
                // no variable has changed.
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
        // Id 2 routes to setViewModel and id 3 to setPosition; any other id returns false, so the
        // caller can tell the variable is not on this layout.
        if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel) variable);
        }
        else if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock so it cannot interleave with executeBindings clearing the mask.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 2, the same id setVariable maps to the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is inside the 0x7 mask, so a position change alone rereads the joke.
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 3, the same id setVariable maps to the position.
        notifyPropertyChanged(3);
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
            // Copies and zeroes the mask in one locked step, so a change made during the pass sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelJokesJokeAtLikeCount = null;
        java.lang.Integer position = mPosition;
        int safeUnboxPosition = 0;
        com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke viewModelJokesJokeAt = null;
        com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel viewModel = mViewModel;
        java.lang.String viewModelJokesJokeAtCommentCount = null;
        java.lang.String viewModelJokesJokeAtPostedOn = null;
        java.lang.String viewModelJokesJokeAtDescription = null;

        // 0x7 covers all three bits. For example, after setPosition(5) only 0x1 is set, and the
        // row still rereads getJokeAt(5) and all four texts.
        if ((dirtyFlags & 0x7L) != 0) {

                // read position
                safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);

                // A null position has already become 0 through safeUnbox, so with a view model
                // present a row with no position shows the joke at index 0.
                if (viewModel != null) {
                    // read viewModel.getJokeAt(position)
                    viewModelJokesJokeAt = viewModel.getJokeAt(safeUnboxPosition);
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // When getJokeAt returns null, or when no view model is set, all four strings
                    // stay null.
                    if(viewModelJokesJokeAt != null) {
                        // read viewModel.getJokeAt(position).commentCount
                        viewModelJokesJokeAtCommentCount = viewModelJokesJokeAt.getCommentCount();
                        // read viewModel.getJokeAt(position).postedOn
                        viewModelJokesJokeAtPostedOn = viewModelJokesJokeAt.getPostedOn();
                        // read viewModel.getJokeAt(position).description
                        viewModelJokesJokeAtDescription = viewModelJokesJokeAt.getDescription();
                        // read viewModel.getJokeAt(position).likeCount
                        viewModelJokesJokeAtLikeCount = viewModelJokesJokeAt.getLikeCount();
                    }
                }
        }
        // With null strings, setText empties the four views, so a recycled row does not keep the
        // previous joke's text.
        if ((dirtyFlags & 0x7L) != 0) {

            // The description goes into memeImage, the EllipsizeTextView, rather than into an
            // image view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewModelJokesJokeAtCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, viewModelJokesJokeAtLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memeImage, viewModelJokesJokeAtDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedTime, viewModelJokesJokeAtPostedOn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
