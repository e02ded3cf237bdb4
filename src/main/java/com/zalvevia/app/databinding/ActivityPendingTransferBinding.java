/*
 * Gives typed handles to the swipe-refresh container and transaction list of the
 * activity_pending_transfer layout and holds the PendingTransferVM that the layout is bound to.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and the
 * shorter forms pass DataBindingUtil's default component. bind wraps a view that was already
 * inflated. A subclass writes the view model, and getViewModel only reads the shared field.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.wallet.vm.PendingTransferVM;

public abstract class ActivityPendingTransferBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView transactionRecycler;

  /**
   * Shared with the subclass, which is the only writer. It stays null until setViewModel runs.
   */
  @Bindable
  protected PendingTransferVM mViewModel;

  /**
   * The views arrive already located in the inflated tree. The local field count sizes the base
   * class's table of observed fields.
   */
  protected ActivityPendingTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeContainer, RecyclerView transactionRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeContainer = swipeContainer;
    this.transactionRecycler = transactionRecycler;
  }

  public abstract void setViewModel(@Nullable PendingTransferVM viewModel);

  @Nullable
  public PendingTransferVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPendingTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // later.
    return ViewDataBinding.<ActivityPendingTransferBinding>inflateInternal(inflater, R.layout.activity_pending_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPendingTransferBinding>inflateInternal(inflater, R.layout.activity_pending_transfer, null, false, component);
  }

  public static ActivityPendingTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_pending_transfer, because the lookup is
    // keyed by that layout id.
    return (ActivityPendingTransferBinding)bind(component, view, R.layout.activity_pending_transfer);
  }
}
