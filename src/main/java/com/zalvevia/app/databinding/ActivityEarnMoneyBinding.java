/*
 * Holds typed references to the views of the earn-money layout and the view model bound to it, and
 * offers static factories that inflate that layout or attach to a view already built from it.
 * Every factory ends in the base class's inflate or bind routine with
 * R.layout.activity_earn_money, which returns the concrete subclass. Callers then pass a view
 * model through setViewModel, whose subclass implementation stores it and schedules a rebind.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.wallet.vm.EarnMoneyVM;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityEarnMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView carryOutActivitiesBody;

  @NonNull
  public final TextView carryingOutActivitiesHeader;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView fromRefProgram;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView referralProgramWriteUp;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final TextView yourRefCode;

  @NonNull
  public final TextView yourRefCodeHeader;

  /**
   * Stored by the subclass's setViewModel and read when the layout expressions are evaluated; it
   * stays null until a view model is set.
   */
  @Bindable
  protected EarnMoneyVM mViewModel;

  /**
   * Each view argument is kept in a final field so callers reach views without lookups;
   * _localFieldCount tells the base class how many observable values this binding may watch.
   */
  protected ActivityEarnMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView carryOutActivitiesBody, TextView carryingOutActivitiesHeader,
      ConstraintLayout constraintLayout, TextView fromRefProgram, TextView header, TextView intro,
      ProgressBar progressBar, TextView referralProgramWriteUp, MaterialButton registerBtn,
      TextView yourRefCode, TextView yourRefCodeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.carryOutActivitiesBody = carryOutActivitiesBody;
    this.carryingOutActivitiesHeader = carryingOutActivitiesHeader;
    this.constraintLayout = constraintLayout;
    this.fromRefProgram = fromRefProgram;
    this.header = header;
    this.intro = intro;
    this.progressBar = progressBar;
    this.referralProgramWriteUp = referralProgramWriteUp;
    this.registerBtn = registerBtn;
    this.yourRefCode = yourRefCode;
    this.yourRefCodeHeader = yourRefCodeHeader;
  }

  /**
   * The subclass must both store the model and mark the binding dirty, so callers need no separate
   * refresh after calling this.
   */
  public abstract void setViewModel(@Nullable EarnMoneyVM viewModel);

  @Nullable
  public EarnMoneyVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root only supplies layout parameters unless attachToRoot
   * is true, in which case the inflated layout is added to it.
   */
  @NonNull
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEarnMoneyBinding>inflateInternal(inflater, R.layout.activity_earn_money, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the layout is not attached to any
   * container.
   */
  @NonNull
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEarnMoneyBinding>inflateInternal(inflater, R.layout.activity_earn_money, null, false, component);
  }

  /**
   * Attaches to a view that already holds the earn-money layout, using the default component.
   */
  public static ActivityEarnMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarnMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEarnMoneyBinding)bind(component, view, R.layout.activity_earn_money);
  }
}
