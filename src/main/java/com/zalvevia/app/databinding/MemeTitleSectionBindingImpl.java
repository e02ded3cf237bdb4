/*
 * Implements the binding for meme_title_section. It finds the views once and, on each rebind,
 * copies the meme's description into memeImage and its postedOn string into postedTime. A bit mask
 * records changes: setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes and
 * clears the mask under the object's lock. setPositon only stores its value and sets no bit, so a
 * position change alone never refreshes the views.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvevia.app.R;

public class MemeTitleSectionBindingImpl extends MemeTitleSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 to 2 (the root, the posted
     * time and the description view) are found through binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.posterAvatar, 3);
        sViewsWithIds.put(R.id.correct_bro_title, 4);
        sViewsWithIds.put(R.id.notification_icon, 5);
        sViewsWithIds.put(R.id.post_time_info, 6);
        sViewsWithIds.put(R.id.posted_time_icon, 7);
    }

    public MemeTitleSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the bindings array, one slot for each view from index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MemeTitleSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot; for example, slot 2 becomes memeImage, which receives the
        // description, and slot 0 is the ConstraintLayout root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the views found by tag, then tags the root so bind can find
        // this binding again.
        this.memeImage.setTag(null);
        this.postedTime.setTag(null);
        this.titleHolder.setTag(null);
        setRootTag(root);
        // Narrows the all-ones mask from the field initializer to 0x4, so the first pass still
        // fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full invalidation refreshes the texts even
                // when no view model is set.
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
        // Id 1 routes to setPositon and id 2 to setViewModel; any other id returns false, so the
        // caller can tell the variable is not on this layout.
        if (1 == variableId) {
            setPositon((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPositon(@Nullable Integer Positon) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mPositon = Positon;
    }
    @Override
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock so it cannot interleave with executeBindings clearing the mask.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 2, the same id that setVariable maps to the view model.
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
            // Copies and zeroes the mask in one locked step, so a change made during the pass sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemeDetailsMetaPostedOn = null;
        com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel viewModel = mViewModel;
        com.zalvevia.app.main.modules.commons.web.data.MemeDetails viewModelMemeDetails = null;
        com.zalvevia.app.main.modules.commons.web.data.Meme viewModelMemeDetailsMeta = null;
        java.lang.String viewModelMemeDetailsMetaDescription = null;

        // 0x6 matches a view-model change (0x2) or a full invalidation (0x4); the position bit 0x1
        // is outside it.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each null link leaves the later values null: a missing view model, memeDetails
                // or meme ends with both strings null.
                if (viewModel != null) {
                    // read viewModel.memeDetails
                    viewModelMemeDetails = viewModel.getMemeDetails();
                }

                if (viewModelMemeDetails != null) {
                    // read viewModel.memeDetails.meme
                    viewModelMemeDetailsMeta = viewModelMemeDetails.meme;
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelMemeDetailsMeta != null) {
                        // read viewModel.memeDetails.meme.description
                        viewModelMemeDetailsMetaDescription = viewModelMemeDetailsMeta.getDescription();
                        // read viewModel.memeDetails.meme.postedOn
                        viewModelMemeDetailsMetaPostedOn = viewModelMemeDetailsMeta.postedOn;
                    }
                }
        }
        // With null strings, setText empties both views, so clearing the view model blanks the
        // title section.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memeImage, viewModelMemeDetailsMetaDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedTime, viewModelMemeDetailsMetaPostedOn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): positon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
