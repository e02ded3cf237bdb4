/*
 * Concrete binding for the meme image card that keeps three text views in step with the selected
 * joke. mapBindings fills fifteen slots: the root and three tagged text views in slots 0 to 3, and
 * eleven id lookups in slots 4 to 14. The constructor routes these into the superclass fields.
 * Setting position or viewModel stores the value, sets a dirty bit, notifies listeners and
 * requests a rebind. executeBindings then reads getJokeAt(position) from the view model and writes
 * its comment count, like count and posted time. Flag access synchronizes on the binding.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

public class MemeImageRecyclerItemBindingImpl extends MemeImageRecyclerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 have no entry here because they are the bound text views, located by their
        // binding tags rather than by id.
        sViewsWithIds.put(R.id.avatar_title_section, 4);
        sViewsWithIds.put(R.id.correct_bro_title, 5);
        sViewsWithIds.put(R.id.post_status_wrapper, 6);
        sViewsWithIds.put(R.id.post_status, 7);
        sViewsWithIds.put(R.id.posted_time_icon, 8);
        sViewsWithIds.put(R.id.meme_description, 9);
        sViewsWithIds.put(R.id.meme_image, 10);
        sViewsWithIds.put(R.id.like_icon, 11);
        sViewsWithIds.put(R.id.like_state, 12);
        sViewsWithIds.put(R.id.comments_icon, 13);
        sViewsWithIds.put(R.id.share_icon, 14);
    }

    public MemeImageRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MemeImageRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot; for example, slot 3 is commentCount, slot 1 is
        // postedTime and slot 0 is the root wrapperCard.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.dinuscxj.ellipsize.EllipsizeTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags on the four views that mapBindings found by tag.
        this.commentCount.setTag(null);
        this.likeCount.setTag(null);
        this.postedTime.setTag(null);
        this.wrapperCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the full-refresh bit, which still falls inside the 0x7 mask that
                // executeBindings tests.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 records a position change; for example, setPosition(5) followed by
            // setViewModel(vm) leaves 0x3 pending, and one executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same id setVariable uses for position, so observers of that property are told
        // first, and then a rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a view-model change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel viewModel = mViewModel;
        java.lang.String viewModelGetJokeAtPositionCommentCount = null;
        java.lang.String viewModelGetJokeAtPositionLikeCount = null;
        com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke viewModelGetJokeAtPosition = null;
        java.lang.String viewModelGetJokeAtPositionPostedOn = null;
        int positionInt = 0;

        // Any of the three bits triggers the full read, because each text depends on both position
        // and viewModel; safeUnbox turns a null position into 0, so with no position set the joke
        // at index 0 is read.
        if ((dirtyFlags & 0x7L) != 0) {

                // read safeUnbox(position)
                positionInt = ViewDataBinding.safeUnbox(position);

                // Without a view model, or when getJokeAt returns null, the three strings stay
                // null and the texts below are cleared.
                if (viewModel != null) {
                    // read viewModel.getJokeAt(position)
                    viewModelGetJokeAtPosition = viewModel.getJokeAt(positionInt);
                }


                // The three getters return strings, which are written as they are, with no
                // formatting.
                if (viewModelGetJokeAtPosition != null) {
                    // read viewModel.getJokeAt(position).getCommentCount()
                    viewModelGetJokeAtPositionCommentCount = viewModelGetJokeAtPosition.getCommentCount();
                    // read viewModel.getJokeAt(position).getPostedOn()
                    viewModelGetJokeAtPositionPostedOn = viewModelGetJokeAtPosition.getPostedOn();
                    // read viewModel.getJokeAt(position).getLikeCount()
                    viewModelGetJokeAtPositionLikeCount = viewModelGetJokeAtPosition.getLikeCount();
                }
        }
        // Uses the same mask as the read step, so the views are written on every pass that read a
        // joke, including the first pass after invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewModelGetJokeAtPositionCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, viewModelGetJokeAtPositionLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedTime, viewModelGetJokeAtPositionPostedOn);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given 0 local fields, so
        // there is never a change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
