/*
 * Declares the typed handle for the meme item layout: public references to its comment widget,
 * list and swipe container, a bindable CommentViewModel slot and static factories. All inflate
 * overloads end in inflateInternal with R.layout.activity_view_meme_item, and bind adopts an
 * existing view of that layout. A concrete subclass must implement setViewModel and do the binding
 * work; callers hold only this abstract type.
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
import com.zalvevia.app.main.modules.comment.ui.CommentViewModel;
import com.zalvevia.app.main.modules.comment.ui.NewCommentWidget;

/**
 * Typed view holder for R.layout.activity_view_meme_item. Only the comment widget is fed from the
 * view model; the swipe container and the list are plain view references.
 */
public abstract class ActivityViewMemeItemBinding extends ViewDataBinding {
  @NonNull
  public final NewCommentWidget commentWidget;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Set only through the subclass setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order; the subclass passes the views in the same order.
   */
  protected ActivityViewMemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewCommentWidget commentWidget, RecyclerView mainRecyclerView,
      SwipeRefreshLayout swipeContainer) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentWidget = commentWidget;
    this.mainRecyclerView = mainRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Abstract so an implementation can schedule a rebind as it stores the model.
   */
  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityViewMemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewMemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only lends layout params.
    return ViewDataBinding.<ActivityViewMemeItemBinding>inflateInternal(inflater, R.layout.activity_view_meme_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewMemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewMemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityViewMemeItemBinding>inflateInternal(inflater, R.layout.activity_view_meme_item, null, false, component);
  }

  public static ActivityViewMemeItemBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewMemeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_view_meme_item.
    return (ActivityViewMemeItemBinding)bind(component, view, R.layout.activity_view_meme_item);
  }
}
