/*
 * Gives typed access to the views of the activity_bank_transfer layout and holds a BankTransferVM
 * for the generated subclass, which writes the view model's account name into accountName. The
 * static inflate and bind factories all route to ViewDataBinding, which inflates or maps the
 * layout and returns the concrete binding. The view fields are set once in the constructor; the
 * view model is written by the subclass's setViewModel and read back through getViewModel.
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
import com.zalvevia.app.main.modules.wallet.vm.BankTransferVM;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityBankTransferBinding extends ViewDataBinding {
  /**
   * accountName is a TextView, not an input, because its text is filled from the view model by the
   * subclass's executeBindings.
   */
  @NonNull
  public final TextView accountName;

  @NonNull
  public final LinearLayout accountNameGrp;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final LinearLayout accountNumberGrp;

  @NonNull
  public final EditText amount;

  @NonNull
  public final LinearLayout amountGrp;

  @NonNull
  public final Spinner bank;

  @NonNull
  public final LinearLayout bankGrp;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final LinearLayout currentBalanceGrp;

  @NonNull
  public final TextView currentBalanceTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton transferBtn;

  @Bindable
  protected BankTransferVM mViewModel;

  /**
   * Views arrive already located by the subclass and are matched by parameter order, so the order
   * here must agree with the casts in the subclass constructor.
   */
  protected ActivityBankTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName, LinearLayout accountNameGrp, EditText accountNumber,
      LinearLayout accountNumberGrp, EditText amount, LinearLayout amountGrp, Spinner bank,
      LinearLayout bankGrp, TextView currentBalance, LinearLayout currentBalanceGrp,
      TextView currentBalanceTitle, ProgressBar progressBar, MaterialButton transferBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
    this.accountNameGrp = accountNameGrp;
    this.accountNumber = accountNumber;
    this.accountNumberGrp = accountNumberGrp;
    this.amount = amount;
    this.amountGrp = amountGrp;
    this.bank = bank;
    this.bankGrp = bankGrp;
    this.currentBalance = currentBalance;
    this.currentBalanceGrp = currentBalanceGrp;
    this.currentBalanceTitle = currentBalanceTitle;
    this.progressBar = progressBar;
    this.transferBtn = transferBtn;
  }

  public abstract void setViewModel(@Nullable BankTransferVM viewModel);

  @Nullable
  public BankTransferVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bank_transfer; with attachToRoot true the view is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityBankTransferBinding>inflateInternal(inflater, R.layout.activity_bank_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is detached and gets no container layout params.
    return ViewDataBinding.<ActivityBankTransferBinding>inflateInternal(inflater, R.layout.activity_bank_transfer, null, false, component);
  }

  public static ActivityBankTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, expected to come from activity_bank_transfer.
    return (ActivityBankTransferBinding)bind(component, view, R.layout.activity_bank_transfer);
  }
}
