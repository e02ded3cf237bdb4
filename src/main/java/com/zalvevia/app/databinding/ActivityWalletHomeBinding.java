/*
 * Declares the wallet home layout's views as public final fields, along with a nullable
 * WalletHomeVM that a subclass sets through setViewModel. The static inflate and bind overloads
 * route through ViewDataBinding helpers with the same layout resource. The variants without a
 * component pass DataBindingUtil's default one. Most of the 18 fields are layout elements with no
 * expressions. Only balance is written from the view model by the subclass.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.wallet.vm.WalletHomeVM;

public abstract class ActivityWalletHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView currentBalanceTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final RelativeLayout historyTab;

  @NonNull
  public final Guideline horizontalGuide;

  @NonNull
  public final RelativeLayout pendingAlertsLayout;

  @NonNull
  public final LinearLayout reportLabels;

  @NonNull
  public final RelativeLayout requestIconBg;

  @NonNull
  public final TextView requestsTitle;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView transactionRecycler;

  @NonNull
  public final RelativeLayout transferIconBg;

  @NonNull
  public final TextView transferLabel;

  @NonNull
  public final RelativeLayout transferTab;

  @NonNull
  public final TextView transferTitle;

  @NonNull
  public final Guideline verticalGuide;

  @NonNull
  public final ConstraintLayout walletSummary;

  /**
   * Assigned only by the subclass's setViewModel and returned by getViewModel. It is null until
   * then.
   */
  @Bindable
  protected WalletHomeVM mViewModel;

  /**
   * Takes the observable slot count and the 18 views, and stores them in parameter order.
   */
  protected ActivityWalletHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView currentBalanceTitle, Guideline guideline, TextView historyLabel,
      RelativeLayout historyTab, Guideline horizontalGuide, RelativeLayout pendingAlertsLayout,
      LinearLayout reportLabels, RelativeLayout requestIconBg, TextView requestsTitle,
      SwipeRefreshLayout swipeContainer, RecyclerView transactionRecycler,
      RelativeLayout transferIconBg, TextView transferLabel, RelativeLayout transferTab,
      TextView transferTitle, Guideline verticalGuide, ConstraintLayout walletSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.currentBalanceTitle = currentBalanceTitle;
    this.guideline = guideline;
    this.historyLabel = historyLabel;
    this.historyTab = historyTab;
    this.horizontalGuide = horizontalGuide;
    this.pendingAlertsLayout = pendingAlertsLayout;
    this.reportLabels = reportLabels;
    this.requestIconBg = requestIconBg;
    this.requestsTitle = requestsTitle;
    this.swipeContainer = swipeContainer;
    this.transactionRecycler = transactionRecycler;
    this.transferIconBg = transferIconBg;
    this.transferLabel = transferLabel;
    this.transferTab = transferTab;
    this.transferTitle = transferTitle;
    this.verticalGuide = verticalGuide;
    this.walletSummary = walletSummary;
  }

  /**
   * The implementation stores the model, flags it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WalletHomeVM viewModel);

  @Nullable
  public WalletHomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root and attachToRoot act as in LayoutInflater.
    return ViewDataBinding.<ActivityWalletHomeBinding>inflateInternal(inflater, R.layout.activity_wallet_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityWalletHomeBinding>inflateInternal(inflater, R.layout.activity_wallet_home, null, false, component);
  }

  @NonNull
  public static ActivityWalletHomeBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast depends on that view coming from this layout.
    return (ActivityWalletHomeBinding)bind(component, view, R.layout.activity_wallet_home);
  }
}
