/*
 * Declares the typed handle for the stream_item_loading_view layout: no view fields, just the
 * position and view model variables and static factories. The inflate overloads and bind all pass
 * R.layout.stream_item_loading_view to ViewDataBinding, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass only stores the variables, so they have no
 * effect on screen.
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

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.commons.vm.BaseVM;

/**
 * Binding for stream_item_loading_view, the progress row at the end of a list while a page loads.
 * The streams, post pages and search all pass their own view model, so the variable is typed as
 * their common BaseVM.
 */
public abstract class StreamItemLoadingViewBinding extends ViewDataBinding {
  /**
   * Null until setPosition is called; nothing in this class checks it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until setViewModel is called; any BaseVM subtype fits.
   */
  @Bindable
  protected BaseVM mViewModel;

  /**
   * Takes no views, since the loading layout exposes none by id; the subclass passes 0 observable
   * fields.
   */
  protected StreamItemLoadingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and requests no rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StreamItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StreamItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<StreamItemLoadingViewBinding>inflateInternal(inflater, R.layout.stream_item_loading_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with the default component.
   */
  @NonNull
  public static StreamItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StreamItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<StreamItemLoadingViewBinding>inflateInternal(inflater, R.layout.stream_item_loading_view, null, false, component);
  }

  /**
   * Wraps an already inflated loading row using the default component.
   */
  public static StreamItemLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StreamItemLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.stream_item_loading_view.
    return (StreamItemLoadingViewBinding)bind(component, view, R.layout.stream_item_loading_view);
  }
}
