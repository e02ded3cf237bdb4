/*
 * Concrete binding for the thumbnail layout. It pushes the view model's title into the thumbnail's
 * content description. setViewModel stores the model, sets dirty bit 0x2, notifies property 2 and
 * requests a rebind. executeBindings then snapshots and clears the flags and, if bit 0x2 or 0x4 is
 * set, reads getTitle and applies it. setPositon only stores its value, so position never affects
 * the views.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

public class NewsFeedImageThumbnailSectionBindingImpl extends NewsFeedImageThumbnailSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds both views through their binding tags, which is why
        // the constructor resets both tags afterwards.
        sViewsWithIds = null;
    }

    public NewsFeedImageThumbnailSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root and 1 holds the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsFeedImageThumbnailSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Both views were found by tag, so both tags are reset to null.
        this.imageThumbnail.setTag(null);
        this.titleHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask tested in executeBindings, so the first pass after
                // construction always applies the title.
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
        // 1: positon, 2: viewModel
        if (1 == variableId) {
            setPositon((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((ReadNewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPositon(@Nullable Integer Positon) {
        // Stores the value only; no dirty bit and no rebind follow.
        this.mPositon = Positon;
    }
    public void setViewModel(@Nullable ReadNewsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x4; for example, 0x4 | 0x2 gives 0x6, and both causes are
            // handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        // Informs property-change listeners on this binding that variable id 2 changed, before the
        // rebind is queued.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it inline, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model reference, even if
        // setViewModel runs meanwhile.
        com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, which is nonzero, so
        // the title is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the title stays null, and the content description below
                // is cleared.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The setContentDescription call runs only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.imageThumbnail.setContentDescription(viewModelTitle);
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never acted on.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
