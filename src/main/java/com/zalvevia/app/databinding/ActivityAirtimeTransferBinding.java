/*
 * Gives typed access to the views of the activity_airtime_transfer layout and holds an
 * AirtimeTransferVM for the generated subclass. Every static inflate and bind factory routes to
 * ViewDataBinding, which inflates or maps the layout and returns the concrete binding, so callers
 * get it from a factory rather than a constructor. The view fields are set once in the
 * constructor; the view model is stored by the subclass's setViewModel and read back through
 * getViewModel.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.wallet.vm.AirtimeTransferVM;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityAirtimeTransferBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once from the constructor, matched by parameter order
   * rather than by name, so reordering parameters would swap views.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final LinearLayout amountGrp;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final LinearLayout currentBalanceGrp;

  @NonNull
  public final TextView currentBalanceTitle;

  @NonNull
  public final Spinner network;

  @NonNull
  public final LinearLayout networkGrp;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberGrp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton transferBtn;

  @Bindable
  protected AirtimeTransferVM mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable values it will watch.
   */
  protected ActivityAirtimeTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amount, LinearLayout amountGrp, TextView currentBalance,
      LinearLayout currentBalanceGrp, TextView currentBalanceTitle, Spinner network,
      LinearLayout networkGrp, EditText phoneNumber, LinearLayout phoneNumberGrp,
      ProgressBar progressBar, MaterialButton transferBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountGrp = amountGrp;
    this.currentBalance = currentBalance;
    this.currentBalanceGrp = currentBalanceGrp;
    this.currentBalanceTitle = currentBalanceTitle;
    this.network = network;
    this.networkGrp = networkGrp;
    this.phoneNumber = phoneNumber;
    this.phoneNumberGrp = phoneNumberGrp;
    this.progressBar = progressBar;
    this.transferBtn = transferBtn;
  }

  public abstract void setViewModel(@Nullable AirtimeTransferVM viewModel);

  @Nullable
  public AirtimeTransferVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAirtimeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAirtimeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_airtime_transfer; with attachToRoot true the view is added to
    // root, otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityAirtimeTransferBinding>inflateInternal(inflater, R.layout.activity_airtime_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirtimeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAirtimeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityAirtimeTransferBinding>inflateInternal(inflater, R.layout.activity_airtime_transfer, null, false, component);
  }

  public static ActivityAirtimeTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirtimeTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view, which is expected to come from activity_airtime_transfer.
    return (ActivityAirtimeTransferBinding)bind(component, view, R.layout.activity_airtime_transfer);
  }
}
