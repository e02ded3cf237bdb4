/*
 * Abstract binding for fragment_hmi that holds the list and the swipe container as final fields
 * and provides the static ways to obtain one. The overloads without a component pass
 * DataBindingUtil's default component, and every inflate path ends in inflateInternal with
 * R.layout.fragment_hmi. bind wraps a view that is already inflated. The concrete subclass finds
 * both views and passes them to the protected constructor.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvevia.app.R;

/**
 * Typed handles to fragment_hmi, a SwipeRefreshLayout and a RecyclerView. It has no variables, so it
 * has no view model setter.
 */
public abstract class FragmentHmiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hmiRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * _localFieldCount tells the parent how many observable fields to track; the shown subclass
   * passes 0.
   */
  protected FragmentHmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hmiRecycler, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hmiRecycler = hmiRecycler;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentHmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentHmiBinding>inflateInternal(inflater, R.layout.fragment_hmi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHmiBinding>inflateInternal(inflater, R.layout.fragment_hmi, null, false, component);
  }

  public static FragmentHmiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHmiBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_hmi layout for this cast to hold.
    return (FragmentHmiBinding)bind(component, view, R.layout.fragment_hmi);
  }
}
