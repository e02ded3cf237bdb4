/*
 * Implements the title section binding. On rebind it walks from the view model to its
 * HmiPostDetails, then to that object's HmiPost, and writes the post's title and posted-on text
 * into two text views. setViewModel marks bit 0x2, notifies listeners and requests a rebind, while
 * setPositon only stores its value. A null at any step of the walk leaves both texts null instead
 * of throwing.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel;

public class HmiPostTitleSectionBindingImpl extends HmiPostTitleSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the notification icon is found by id, at slot 3; slots 0 to 2 hold the root and the
        // two text views.
        sViewsWithIds.put(R.id.notification_icon, 3);
    }

    public HmiPostTitleSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HmiPostTitleSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the lookup tags on the three views located by slot before the root is tagged with
        // this binding.
        this.postedOn.setTag(null);
        this.title.setTag(null);
        this.titleHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 test in executeBindings, so the first rebind fills the
                // texts.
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
        // In this binding, positon uses id 1, whereas the other two bindings use 3 for position;
        // the view model keeps id 2.
        if (1 == variableId) {
            setPositon((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((ViewHmiPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPositon(@Nullable Integer Positon) {
        this.mPositon = Positon;
    }
    @Override
    public void setViewModel(@Nullable ViewHmiPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock executeBindings uses to read and clear the mask.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel viewModel = mViewModel;
        java.lang.String hmiPostPostedOn = null;
        java.lang.String hmiPostTitle = null;
        com.zalvevia.app.main.modules.commons.web.data.HmiPostDetails hmiPostDetails = null;
        com.zalvevia.app.main.modules.commons.web.data.HmiPost hmiPost = null;

        // 0x6 is viewModel (0x2) plus invalidateAll (0x4). The position bit 0x1 is not tested,
        // because neither text depends on it.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each read is guarded, so a missing view model, details object or post leaves the
                // texts null.
                if (viewModel != null) {
                    // read viewModel.hmiPostDetails
                    hmiPostDetails = viewModel.getHmiPostDetails();
                }


                if (hmiPostDetails != null) {
                    // read viewModel.hmiPostDetails.hmiPost
                    hmiPost = hmiPostDetails.hmiPost;
                }


                if (hmiPost != null) {
                    // read viewModel.hmiPostDetails.hmiPost.postedOn
                    hmiPostPostedOn = hmiPost.postedOn;
                    // read viewModel.hmiPostDetails.hmiPost.title
                    hmiPostTitle = hmiPost.title;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Writing null clears the text, so a view model with no post blanks both fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedOn, hmiPostPostedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, hmiPostTitle);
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
