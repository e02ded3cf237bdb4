/*
 * Gives typed access to the views of the join-referral-program layout, including the referral code
 * input and register button, and holds the bound view model. Static factories inflate
 * R.layout.activity_join_referral_program or bind an existing view through the base class;
 * setViewModel is left to the subclass.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.wallet.vm.JoinReferralProgramVM;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityJoinReferralProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText referralCode;

  @NonNull
  public final MaterialButton registerBtn;

  /**
   * The subclass stores it, but its executeBindings reads nothing from it, so setting it changes
   * no view.
   */
  @Bindable
  protected JoinReferralProgramVM mViewModel;

  /**
   * No LiveData is observed for this layout, so _localFieldCount arrives as 0 from the subclass.
   */
  protected ActivityJoinReferralProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ConstraintLayout constraintLayout,
      TextView header, LinearLayout inputLayout, TextView intro, ProgressBar progressBar,
      EditText referralCode, MaterialButton registerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.inputLayout = inputLayout;
    this.intro = intro;
    this.progressBar = progressBar;
    this.referralCode = referralCode;
    this.registerBtn = registerBtn;
  }

  /**
   * Unlike the other screens' bindings, the subclass here only stores the model and neither marks
   * anything dirty nor requests a rebind.
   */
  public abstract void setViewModel(@Nullable JoinReferralProgramVM viewModel);

  @Nullable
  public JoinReferralProgramVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false the root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivityJoinReferralProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinReferralProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinReferralProgramBinding>inflateInternal(inflater, R.layout.activity_join_referral_program, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityJoinReferralProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinReferralProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinReferralProgramBinding>inflateInternal(inflater, R.layout.activity_join_referral_program, null, false, component);
  }

  /**
   * Binds a view previously inflated from this layout, using the default component.
   */
  public static ActivityJoinReferralProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinReferralProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityJoinReferralProgramBinding)bind(component, view, R.layout.activity_join_referral_program);
  }
}
