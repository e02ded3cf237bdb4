/*
 * Exposes the views of the forgotten-password layout as final fields, keeps the bound view model,
 * and supplies static factories that inflate R.layout.activity_forgotten_password or bind an
 * existing view built from it. Every factory ends in the base class's inflate or bind routine, and
 * the view model is attached afterwards through setViewModel, which the subclass implements.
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
import com.zalvevia.app.main.modules.usermanagement.vm.ForgottenPasswordVM;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityForgottenPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText resetCode;

  @NonNull
  public final View resetCodeDivider;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final EditText username;

  /**
   * Read by the subclass when it evaluates the layout expressions; null until setViewModel stores
   * a model, and until then no title or helper text is taken from it.
   */
  @Bindable
  protected ForgottenPasswordVM mViewModel;

  /**
   * emailDivider and resetCodeDivider are plain View references; the parameter order is fixed and
   * must line up with the subclass's casts from its bindings array.
   */
  protected ActivityForgottenPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ConstraintLayout constraintLayout,
      View emailDivider, TextView header, TextView helpText, LinearLayout inputLayout,
      EditText password, ProgressBar progressBar, EditText resetCode, View resetCodeDivider,
      MaterialButton signInBtn, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.emailDivider = emailDivider;
    this.header = header;
    this.helpText = helpText;
    this.inputLayout = inputLayout;
    this.password = password;
    this.progressBar = progressBar;
    this.resetCode = resetCode;
    this.resetCodeDivider = resetCodeDivider;
    this.signInBtn = signInBtn;
    this.username = username;
  }

  /**
   * The subclass implementation both stores the model and marks the binding dirty, so the views
   * refresh without a separate call.
   */
  public abstract void setViewModel(@Nullable ForgottenPasswordVM viewModel);

  @Nullable
  public ForgottenPasswordVM getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; root only supplies layout parameters unless attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgottenPasswordBinding>inflateInternal(inflater, R.layout.activity_forgotten_password, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgottenPasswordBinding>inflateInternal(inflater, R.layout.activity_forgotten_password, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content view.
   */
  public static ActivityForgottenPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgottenPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgottenPasswordBinding)bind(component, view, R.layout.activity_forgotten_password);
  }
}
