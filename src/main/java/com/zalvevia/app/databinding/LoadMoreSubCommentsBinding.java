/*
 * Declares the typed binding for the load-more sub-comments layout, whose only exposed view is the
 * root LinearLayout. It holds the position and CommentViewModel variables for a subclass to set.
 * Its static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.load_more_sub_comments, falling back to the default DataBindingComponent.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.comment.ui.CommentViewModel;

public abstract class LoadMoreSubCommentsBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the root slot, so it is the same view as getRoot.
   */
  @NonNull
  public final LinearLayout loadMoreLayout;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * loadMoreLayout must be the root view mapped by the subclass; the base class only stores it.
   */
  protected LoadMoreSubCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadMoreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreLayout = loadMoreLayout;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable CommentViewModel ViewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoadMoreSubCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreSubCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadMoreSubCommentsBinding>inflateInternal(inflater, R.layout.load_more_sub_comments, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreSubCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreSubCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so layout parameters come only from the layout's root
    // element.
    return ViewDataBinding.<LoadMoreSubCommentsBinding>inflateInternal(inflater, R.layout.load_more_sub_comments, null, false, component);
  }

  public static LoadMoreSubCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreSubCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (LoadMoreSubCommentsBinding)bind(component, view, R.layout.load_more_sub_comments);
  }
}
