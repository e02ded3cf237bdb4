/*
 * Gives typed handles to the views of the activity_read_news_item layout: a comment widget, a list
 * inside a swipe-refresh container, a web view and a progress bar. It also holds the
 * CommentViewModel the layout binds to. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, and the short forms use DataBindingUtil's
 * default component. bind attaches to a view that is already inflated. The subclass writes the
 * view model, and this class only reads it back.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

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

public abstract class ActivityReadNewsItemBinding extends ViewDataBinding {
  /**
   * This is the only view that receives bound values: the subclass pushes the view model, counts
   * and login state into it.
   */
  @NonNull
  public final NewCommentWidget commentWidget;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final WebView webView;

  /**
   * Null until the subclass's setViewModel stores one. The subclass reads it on each binding pass.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * The parameter order follows the field order, not the slot order of the bindings array.
   */
  protected ActivityReadNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewCommentWidget commentWidget, RecyclerView mainRecyclerView, ProgressBar progressbar,
      SwipeRefreshLayout swipeContainer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentWidget = commentWidget;
    this.mainRecyclerView = mainRecyclerView;
    this.progressbar = progressbar;
    this.swipeContainer = swipeContainer;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReadNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadNewsItemBinding>inflateInternal(inflater, R.layout.activity_read_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters and is not attached.
    return ViewDataBinding.<ActivityReadNewsItemBinding>inflateInternal(inflater, R.layout.activity_read_news_item, null, false, component);
  }

  public static ActivityReadNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_read_news_item, the layout id given to the lookup.
    return (ActivityReadNewsItemBinding)bind(component, view, R.layout.activity_read_news_item);
  }
}
