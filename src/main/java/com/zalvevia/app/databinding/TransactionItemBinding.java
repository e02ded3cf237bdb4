/*
 * Exposes the views of R.layout.transaction_item, plus the Integer position and
 * TransactionsViewModel that a concrete subclass reads to fill them. The views are a guideline and
 * four text views: narration, amount, date and type. Every static inflate and bind factory
 * resolves through ViewDataBinding with R.layout.transaction_item. The overloads without a
 * component argument pass DataBindingUtil's default component. Variables go in through the
 * abstract setters, which the subclass uses to flag dirty state and request a rebind; the getters
 * only return the stored references.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.wallet.adapter.TransactionsViewModel;

public abstract class TransactionItemBinding extends ViewDataBinding {
  /**
   * A Guideline draws nothing. It is a constraint anchor that other views in the ConstraintLayout
   * are positioned against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView narration;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionType;

  /**
   * Null until setPosition runs. The getter returns it unchanged and triggers no rebind.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected TransactionsViewModel mViewModel;

  protected TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView narration, TextView transactionAmount,
      TextView transactionDate, TextView transactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.narration = narration;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionType = transactionType;
  }

  /**
   * The implementation stores the value, sets its dirty bit and schedules a rebind. Assigning
   * mPosition alone would leave the text views stale.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable TransactionsViewModel ViewModel);

  @Nullable
  public TransactionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument form with the default component. When attachToRoot is true,
    // the inflated root is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionItemBinding>inflateInternal(inflater, R.layout.transaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, unlike the
    // three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionItemBinding>inflateInternal(inflater, R.layout.transaction_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.transaction_item, using the default component,
   * instead of inflating a new one.
   */
  public static TransactionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TransactionItemBinding)bind(component, view, R.layout.transaction_item);
  }
}
