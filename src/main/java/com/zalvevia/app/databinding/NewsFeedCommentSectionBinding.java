/*
 * Declares typed access to news_feed_comment_section: the commentCount TextView, the titleHolder
 * root, and a position and a CommentViewModel variable whose setters the subclass implements. In
 * the subclass, setting the view model is what refreshes the count, while position is only held.
 * All static factories reduce to ViewDataBinding.inflateInternal or bind with this layout id.
 * Callers inflate or bind, then set the view model to show its count.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.comment.ui.CommentViewModel;

/**
 * Binding for news_feed_comment_section, the header above a post's comments. The news, video,
 * football prediction, story and joke pages all use it, so its view model is typed as the
 * CommentViewModel they share.
 */
public abstract class NewsFeedCommentSectionBinding extends ViewDataBinding {
  /**
   * Filled from mapBindings slot 1 by its binding tag. The subclass writes
   * viewModel.getCommentCount() into it on each pass.
   */
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Kept for getPosition only. The subclass setter schedules no rebind.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Replacing it through setViewModel marks bit 0x2 in the subclass and redraws the count. A null
   * view model empties the text.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  protected NewsFeedCommentSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCount, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.titleHolder = titleHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  /**
   * Returns whatever was last stored, possibly null, without reading anything from it.
   */
  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsFeedCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewsFeedCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<NewsFeedCommentSectionBinding>inflateInternal(inflater, R.layout.news_feed_comment_section, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFeedCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsFeedCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<NewsFeedCommentSectionBinding>inflateInternal(inflater, R.layout.news_feed_comment_section, null, false, component);
  }

  /**
   * Binds an existing view. The overload below does the lookup by layout id and the cast.
   */
  public static NewsFeedCommentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewsFeedCommentSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.news_feed_comment_section.
    return (NewsFeedCommentSectionBinding)bind(component, view, R.layout.news_feed_comment_section);
  }
}
