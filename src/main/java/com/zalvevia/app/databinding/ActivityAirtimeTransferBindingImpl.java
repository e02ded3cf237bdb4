/*
 * Concrete binding for the airtime transfer layout: the constructor maps the inflated view tree
 * into an array, passes the views to the base class by index, then schedules a first pass. State
 * is a dirty-flag word guarded by synchronized(this); invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it. No view reads from the view model, so executeBindings
 * only consumes the flags and onFieldChange has no cases.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.BR;
import com.zalvevia.app.R;

public class ActivityAirtimeTransferBindingImpl extends ActivityAirtimeTransferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
    // ids use slots 1 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.current_balance_grp, 1);
    sViewsWithIds.put(R.id.current_balance, 2);
    sViewsWithIds.put(R.id.phone_number_grp, 3);
    sViewsWithIds.put(R.id.phone_number, 4);
    sViewsWithIds.put(R.id.network_grp, 5);
    sViewsWithIds.put(R.id.network, 6);
    sViewsWithIds.put(R.id.amount_grp, 7);
    sViewsWithIds.put(R.id.amount, 8);
    sViewsWithIds.put(R.id.transfer_btn, 9);
    sViewsWithIds.put(R.id.progressBar, 10);
    sViewsWithIds.put(R.id.current_balance_title, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityAirtimeTransferBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: index 0 for the root ConstraintLayout plus 1 to 11 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityAirtimeTransferBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 because nothing observable is watched; each index must match
    // sViewsWithIds, e.g. amount is slot 8 from R.id.amount.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag defined here (viewModel), so setting it marks everything dirty
        // before the rebind is requested.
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
      if (BR.viewModel == variableId) {
        setViewModel((com.zalvevia.app.main.modules.wallet.vm.AirtimeTransferVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zalvevia.app.main.modules.wallet.vm.AirtimeTransferVM ViewModel) {
    // Only stores the reference; no dirty flag or rebind follows, as no view reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and reset under the lock so a change arriving during a pass is kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
