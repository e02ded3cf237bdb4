/*
 * Concrete binding for the bank transfer layout that keeps accountName's text in step with the
 * view model's accountName LiveData. setViewModel and the LiveData observer both set dirty bits
 * under synchronized(this) and request a rebind; executeBindings then takes the bits, re-registers
 * the observer on the current LiveData and writes its value into the TextView. The observer lives
 * in local field slot 0, which is why onFieldChange dispatches only that slot.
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

public class ActivityBankTransferBindingImpl extends ActivityBankTransferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 2: slot 0 is the root and slot 1 is accountName, which has a binding
    // expression and is found by mapBindings without an id entry here.
    sViewsWithIds.put(R.id.current_balance_grp, 2);
    sViewsWithIds.put(R.id.current_balance, 3);
    sViewsWithIds.put(R.id.current_balance_title, 4);
    sViewsWithIds.put(R.id.bank_grp, 5);
    sViewsWithIds.put(R.id.bank, 6);
    sViewsWithIds.put(R.id.account_number_grp, 7);
    sViewsWithIds.put(R.id.account_number, 8);
    sViewsWithIds.put(R.id.account_name_grp, 9);
    sViewsWithIds.put(R.id.amount_grp, 10);
    sViewsWithIds.put(R.id.amount, 11);
    sViewsWithIds.put(R.id.transfer_btn, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityBankTransferBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots: 0 root, 1 accountName, 2 to 13 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityBankTransferBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves observer slot 0 for the accountName LiveData.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.EditText) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.EditText) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        );
    // Clears the tags used to locate accountName and the root during mapping; setRootTag then
    // records this binding on the root.
    this.accountName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, above viewModel (0x2) and accountName (0x1).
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
      if (BR.viewModel == variableId) {
        setViewModel((com.zalvevia.app.main.modules.wallet.vm.BankTransferVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zalvevia.app.main.modules.wallet.vm.BankTransferVM ViewModel) {
    this.mViewModel = ViewModel;
    // Sets the viewModel bit, notifies listeners of BR.viewModel and schedules a pass that
    // re-reads accountName from the new model.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the accountName LiveData registered in executeBindings; any other slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAccountName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAccountName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountName, int fieldId) {
      // Only a whole-value change (BR._all) sets 0x1; returning true tells the base class a rebind
      // is needed.
      if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAccountNameGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountName = null;
    com.zalvevia.app.main.modules.wallet.vm.BankTransferVM viewModel = mViewModel;

    // 0x7 covers all three bits, so any of a new model, a new accountName value or invalidateAll
    // reruns the read; e.g. after setViewModel alone, flags are 0x2 and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.accountName
          viewModelAccountName = viewModel.getAccountName();
        }
        // Registers the observer on the current LiveData in slot 0, replacing the previous one;
        // with a null model null is passed and no LiveData stays observed.
        updateLiveDataRegistration(0, viewModelAccountName);


        // A null model or null LiveData leaves the text null, so accountName is cleared rather
        // than keeping stale text.
        if (viewModelAccountName != null) {
          // read viewModel.accountName.getValue()
          androidxDatabindingViewDataBindingSafeUnboxViewModelAccountNameGetValue = viewModelAccountName.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs under the same mask as the read, so the TextView is written whenever the value was
        // recomputed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, androidxDatabindingViewDataBindingSafeUnboxViewModelAccountNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.accountName
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
