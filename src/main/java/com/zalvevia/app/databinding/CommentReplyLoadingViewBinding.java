/*
 * Declares the ProgressBar reference and the position and view model variables for the
 * comment_reply_loading_view layout. It also offers static factories that inflate that layout or
 * bind an existing view of it. The variable setters are abstract for a subclass to implement, and
 * the getters return the stored fields.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.comment.ui.CommentViewModel;

public abstract class CommentReplyLoadingViewBinding extends ViewDataBinding {
  /**
   * The only view reference; it is final and assigned once by the constructor.
   */
  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. progressBar arrives
   * already cast from the mapped layout.
   */
  protected CommentReplyLoadingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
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
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the new view is added to it.
   */
  @NonNull
  public static CommentReplyLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReplyLoadingViewBinding>inflateInternal(inflater, R.layout.comment_reply_loading_view, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must place the returned view in a hierarchy.
   */
  @NonNull
  public static CommentReplyLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentReplyLoadingViewBinding>inflateInternal(inflater, R.layout.comment_reply_loading_view, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static CommentReplyLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentReplyLoadingViewBinding)bind(component, view, R.layout.comment_reply_loading_view);
  }
}
