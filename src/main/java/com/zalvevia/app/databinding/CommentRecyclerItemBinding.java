/*
 * Holds the position and view model variables for the comment_recycler_item layout and provides
 * static factories that inflate or bind it. It exposes no view fields; a subclass reaches the root
 * view through the mapped bindings array and supplies the abstract setters. Every factory resolves
 * the same layout id, and the overloads without a component use the default DataBindingComponent.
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
import com.zalvevia.app.main.modules.comment.ui.CommentViewModel;

public abstract class CommentRecyclerItemBinding extends ViewDataBinding {
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * No views are passed, so the only view reference lives in the subclass.
   */
  protected CommentRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot controls whether the new view is added to
   * it.
   */
  @NonNull
  public static CommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentRecyclerItemBinding>inflateInternal(inflater, R.layout.comment_recycler_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller has to attach the returned view.
   */
  @NonNull
  public static CommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentRecyclerItemBinding>inflateInternal(inflater, R.layout.comment_recycler_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component.
   */
  public static CommentRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentRecyclerItemBinding)bind(component, view, R.layout.comment_recycler_item);
  }
}
