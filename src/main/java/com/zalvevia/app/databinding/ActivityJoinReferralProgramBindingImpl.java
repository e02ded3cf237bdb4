/*
 * Concrete binding for the join-referral-program layout, where no view is driven by an expression.
 * It maps the views into the parent's fields, keeps a dirty mask whose only bit is the
 * invalidation bit 0x2, and its executeBindings just clears that mask. setViewModel only stores
 * the model, so it neither marks anything dirty nor requests a rebind.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

public class ActivityJoinReferralProgramBindingImpl extends ActivityJoinReferralProgramBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every view except the root is found by id; the root alone comes from its binding tag at slot
    // 0.
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.intro, 3);
    sViewsWithIds.put(R.id.input_layout, 4);
    sViewsWithIds.put(R.id.referral_code, 5);
    sViewsWithIds.put(R.id.register_btn, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  // state
  private long mDirtyFlags = -1L;

  public ActivityJoinReferralProgramBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityJoinReferralProgramBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields, since no LiveData is registered anywhere in this class.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        );
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 makes hasPendingBindings return true until the next executeBindings clears
        // it.
        mDirtyFlags = 0x2L;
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
    // Id 2 is the one accepted variable; any other id returns false.
    if (2 == variableId) {
      setViewModel((com.zalvevia.app.main.modules.wallet.vm.JoinReferralProgramVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zalvevia.app.main.modules.wallet.vm.JoinReferralProgramVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags is the whole pass, and it is what ends the pending state.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so no change is ever handled here.
    return false;
  }
}
