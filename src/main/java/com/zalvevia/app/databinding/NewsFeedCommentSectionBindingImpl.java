/*
 * Concrete binding that writes CommentViewModel.getCommentCount() into the commentCount TextView.
 * setViewModel and invalidateAll each set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock; when the viewModel or full-rebind bit is present, it
 * reads the count and sets the text. Changes inside the view model are not observed, so a new
 * count appears only after setViewModel or invalidateAll.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevia.app.main.modules.comment.ui.CommentViewModel;

/**
 * The comment count next to the header is read from the view model whenever it is set.
 */
public class NewsFeedCommentSectionBindingImpl extends NewsFeedCommentSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found through their binding tags, so no id table is needed.
        sViewsWithIds = null;
    }

    public NewsFeedCommentSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root holder at 0 and the tagged comment count at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsFeedCommentSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags mapBindings used to locate the two views.
        this.commentCount.setTag(null);
        this.titleHolder.setTag(null);
        // Links the root view back to this binding before invalidateAll schedules the first pass
        // that fills the count.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It passes the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example 0x4 right after construction until the first
     * executeBindings.
     */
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
        // 3: position, 2: viewModel. Each comment page passes its own view model, and all of them
        // are CommentViewModels.
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No view reads the position, so nothing rebinds.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so that a pending 0x4 survives. Listeners of property 2 are notified, and
            // setting the same view model again still rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No fields are registered, so returning false means nothing inside the view model can trigger
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setViewModel during the pass
        // sets 0x2 again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentViewModel viewModel = mViewModel;
        String viewModelCommentCount = null;

        // Mask 0x6 covers viewModel (0x2) and the full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With no view model the count stays null, and the text is emptied.
                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                }
        }
        // Example: after setViewModel with no pending invalidation the flags are 0x2, and 0x2 &
        // 0x6 = 2, so the count is written. Flags of 0x1 alone would give 0 and leave the text as
        // it was.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.commentCount, viewModelCommentCount);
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
