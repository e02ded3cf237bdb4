/*
 * Declares the typed handle for sub_comment_recycler_item, with the position and CommentViewModel
 * variables and the usual factories. inflate and bind pass R.layout.sub_comment_recycler_item to
 * ViewDataBinding, and the component defaults to DataBindingUtil.getDefaultComponent().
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

/**
 * Declares no view fields. The layout's root is a CommentView, and the implementation forwards the
 * variables and the reply at the position to it.
 */
public abstract class SubCommentRecyclerItemBinding extends ViewDataBinding {
  /**
   * Null until setPosition is called; the subclass unboxes null to 0 when it reads it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until setViewModel is called; with no view model, the subclass reads no reply.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * Takes no views; the subclass keeps the CommentView root itself.
   */
  protected SubCommentRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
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
   * Falls back to the default binding component.
   */
  @NonNull
  public static SubCommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubCommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SubCommentRecyclerItemBinding>inflateInternal(inflater, R.layout.sub_comment_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubCommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubCommentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout params apply and the view stays detached.
    return ViewDataBinding.<SubCommentRecyclerItemBinding>inflateInternal(inflater, R.layout.sub_comment_recycler_item, null, false, component);
  }

  public static SubCommentRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubCommentRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sub_comment_recycler_item.
    return (SubCommentRecyclerItemBinding)bind(component, view, R.layout.sub_comment_recycler_item);
  }
}
