/*
 * Concrete binding for the earn-money layout that copies two LiveData strings from the view model
 * into the referral write-up and referral code text views. Bits in mDirtyFlags record what
 * changed: 0x1 the explanation LiveData, 0x2 the referral code LiveData, 0x4 a new view model, 0x8
 * a full invalidation. Setters and change callbacks only raise bits and request a rebind;
 * executeBindings later takes and clears the bits under the lock, re-registers the LiveData
 * observers and updates only the views whose bits were set.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

public class ActivityEarnMoneyBindingImpl extends ActivityEarnMoneyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views that carry no binding expression to their slot in the bindings array, so
   * they can still be handed to the parent constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.intro, 5);
    sViewsWithIds.put(R.id.carrying_out_activities_header, 6);
    sViewsWithIds.put(R.id.carry_out_activities_body, 7);
    sViewsWithIds.put(R.id.from_ref_program, 8);
    sViewsWithIds.put(R.id.your_ref_code_header, 9);
    sViewsWithIds.put(R.id.register_btn, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
  }

  // state
  private long mDirtyFlags = -1L;

  public ActivityEarnMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the view tree once and fills an array of 12 slots, indexed by each view's binding tag
    // or by its sViewsWithIds entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityEarnMoneyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 2 as the local field count, matching the two LiveData slots, 0 and 1, handled in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    this.constraintLayout.setTag(null);
    this.referralProgramWriteUp.setTag(null);
    this.yourRefCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x8 alone is enough because both the 0xd and 0xe masks in executeBindings
        // include it, so every expression is re-evaluated.
        mDirtyFlags = 0x8L;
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
    // Id 2 is the only variable this binding accepts; any other id is ignored and reported as not
    // set by returning false.
    if (2 == variableId) {
      setViewModel((com.zalvevia.app.main.modules.wallet.vm.EarnMoneyVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zalvevia.app.main.modules.wallet.vm.EarnMoneyVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls in both masks, so a new view model refreshes both text views and
      // re-registers both LiveData observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the explanation, 1 for
    // the referral code; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelReferralProgramExplanation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelYourReferralCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelReferralProgramExplanation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReferralProgramExplanation, int fieldId) {
    // Only fieldId 0, a change of the LiveData value itself, marks the explanation dirty;
    // returning true lets the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelYourReferralCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYourReferralCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 is tested only by the 0xe mask, so a referral code update leaves the write-up
          // untouched.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared together under the lock, so changes that arrive during
      // binding set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReferralProgramExplanation = null;
    java.lang.String viewModelReferralProgramExplanationGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYourReferralCode = null;
    com.zalvevia.app.main.modules.wallet.vm.EarnMoneyVM viewModel = mViewModel;
    java.lang.String viewModelYourReferralCodeGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x1|0x4|0x8: the explanation is reread when its LiveData changed, the view model
        // changed or everything was invalidated. Example: flags 0x1 give 0x1&0xd=1 but 0x1&0xe=0,
        // so only this branch runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModelReferralProgramExplanation
                    viewModelReferralProgramExplanation = viewModel.getReferralProgramExplanation();
                }
                // Registering with a null LiveData, as when no view model is set, drops the
                // earlier observer for slot 0.
                updateLiveDataRegistration(0, viewModelReferralProgramExplanation);


                // A null view model or LiveData leaves the text value null, and that null is still
                // written to the view below.
                if (viewModelReferralProgramExplanation != null) {
                    // read viewModel.referralProgramExplanation.getValue()
                    viewModelReferralProgramExplanationGetValue = viewModelReferralProgramExplanation.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModelYourReferralCode
                    viewModelYourReferralCode = viewModel.getYourReferralCode();
                }
                updateLiveDataRegistration(1, viewModelYourReferralCode);


                if (viewModelYourReferralCode != null) {
                    // read viewModel.yourReferralCode.getValue()
                    viewModelYourReferralCodeGetValue = viewModelYourReferralCode.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralProgramWriteUp, viewModelReferralProgramExplanationGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourRefCode, viewModelYourReferralCodeGetValue);
    }
  }
}
