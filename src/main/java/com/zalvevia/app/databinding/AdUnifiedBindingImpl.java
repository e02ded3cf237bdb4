/*
 * Implements the ad binding with no bound expressions. setPosition and setViewModel just store
 * their value without touching mDirtyFlags, and executeBindings only takes the mask and clears it.
 * The constructor maps eleven views by id, passes the ad view and its nine asset views to the base
 * fields, and calls invalidateAll, which schedules one pass that changes no view.
 * hasPendingBindings is true only between that request and the pass that zeroes the mask.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.commons.vm.BaseVM;

/**
 * Only stores its variables. NativeAddAdapterHelper registers the asset views with the native ad
 * view and fills them, so a binding pass updates nothing. This class binds the copy whose root is
 * tagged layout/ad_unified_0.
 */
public class AdUnifiedBindingImpl extends AdUnifiedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The native ad view and its asset views carry no bound value. They are found by id into
        // slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.ad_headline, 3);
        sViewsWithIds.put(R.id.ad_advertiser, 4);
        sViewsWithIds.put(R.id.ad_stars, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
        sViewsWithIds.put(R.id.ad_media, 7);
        sViewsWithIds.put(R.id.ad_price, 8);
        sViewsWithIds.put(R.id.ad_store, 9);
        sViewsWithIds.put(R.id.ad_call_to_action, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public AdUnifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root frame at 0, the native ad view at 1 and its nine asset views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdUnifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slots are reordered into the alphabetical parameter list; for example
        // adAdvertiser comes from slot 4 and adBody from slot 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (Button) bindings[10]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (MediaView) bindings[7]
            , (TextView) bindings[8]
            , (RatingBar) bindings[5]
            , (TextView) bindings[9]
            , (UnifiedNativeAdView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the other views were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 2 (0x4), although executeBindings tests no bits.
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
        // Returns false for any other id, so callers can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 3: position, 2: viewModel
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // No dirty bit or rebind, so a position set after the first pass triggers no further pass.
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable BaseVM ViewModel) {
        // Stored only; no pass is scheduled, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, since the field count is 0, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the mask is the only effect of a pass, and afterwards hasPendingBindings reports
        // false.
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
