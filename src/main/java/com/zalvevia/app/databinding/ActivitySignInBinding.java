/*
 * Gives typed handles to the views of the activity_sign_in layout. These are text inputs for
 * username, screen name, phone number and password; dividers for the screen name and phone inputs;
 * the sign-in button; a progress bar; header, help and forgotten-password texts; and a back
 * button. The class also holds the SignInViewModel the layout binds to: a subclass writes it, and
 * getViewModel reads the shared field. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the short forms pass DataBindingUtil's
 * default component. bind wraps a view that is already inflated.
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
import com.zalvevia.app.main.modules.usermanagement.vm.SignInViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView forgottenPassword;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText password;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View phoneDivider;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText screenName;

  @NonNull
  public final View screenNameDivider;

  /**
   * A Material Components button rather than a plain Button.
   */
  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final EditText username;

  /**
   * Written only by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * Fourteen views are passed in field order. Each is assigned once to a final field and stays the
   * same for the life of the binding.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout constraintLayout, TextView forgottenPassword,
      TextView header, TextView helpText, LinearLayout inputLayout, EditText password,
      View phoneDivider, EditText phoneNumber, ProgressBar progressBar, EditText screenName,
      View screenNameDivider, MaterialButton signInBtn, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.forgottenPassword = forgottenPassword;
    this.header = header;
    this.helpText = helpText;
    this.inputLayout = inputLayout;
    this.password = password;
    this.phoneDivider = phoneDivider;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.screenName = screenName;
    this.screenNameDivider = screenNameDivider;
    this.signInBtn = signInBtn;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and without layout parameters.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_sign_in, the layout id the lookup uses.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
