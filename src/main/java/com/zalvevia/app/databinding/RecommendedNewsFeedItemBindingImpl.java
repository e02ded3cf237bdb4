/*
 * Turns an inflated recommended news row into a binding. mapBindings fills four slots, the root
 * LinearLayout through its tag and three children by id, and the private constructor casts them
 * into the base fields. Position and viewModel are received by id or by typed setter and are only
 * kept. A dirty long guarded by this object's lock ties invalidateAll, hasPendingBindings and
 * executeBindings together, and the constructor calls invalidateAll last so one pass is scheduled.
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

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

/**
 * Only stores its variables. RecommendedAdapter fills the thumbnail and both texts through the
 * fields, so a binding pass updates nothing.
 */
public class RecommendedNewsFeedItemBindingImpl extends RecommendedNewsFeedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The thumbnail, title and time line carry no bound value. They are found by id into slots
        // 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_thumbnail, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.post_time_and_source, 3);
    }

    public RecommendedNewsFeedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root row at 0, then thumbnail, title and time line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendedNewsFeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: imageThumbnail comes from slot 1,
        // postTimeAndSource from slot 3, recommendedWrapper from slot 0 and title from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The root's tag is no longer needed after mapping; setRootTag then records this binding
        // on the root.
        this.recommendedWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only 0x4, so any earlier position or viewModel bits
                // are dropped.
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
        // 3: position, 2: viewModel
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((ReadNewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // A false result means the id is not declared by this layout; a value of the wrong
            // type throws ClassCastException.
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable ReadNewsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is nothing whose change could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
