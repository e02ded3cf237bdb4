/*
 * Gives typed access to bet_forum_post_body_section: the body text view and the root
 * RelativeLayout held as titleHolder, plus bindable position and viewModel whose setters the
 * subclass implements. The inflate overloads call inflateInternal with
 * R.layout.bet_forum_post_body_section, and bind wraps a view inflated elsewhere. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel;

/**
 * Binding for the body section of a bet forum post. The body text comes from
 * viewModel.betForumPostDetails.betForumPost.
 */
public abstract class BetForumPostBodySectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  /**
   * The layout's root view, which the subclass reads from slot 0.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  @Bindable
  protected Integer mPosition;

  /**
   * Null until set. In the subclass, only a change here schedules a rebind.
   */
  @Bindable
  protected ViewBetForumPostViewModel mViewModel;

  protected BetForumPostBodySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, RelativeLayout titleHolder) {
    // The subclass passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.titleHolder = titleHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable ViewBetForumPostViewModel viewModel);

  @Nullable
  public ViewBetForumPostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BetForumPostBodySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostBodySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, root only supplies layout params.
    return ViewDataBinding.<BetForumPostBodySectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_body_section, root, attachToRoot, component);
  }

  @NonNull
  public static BetForumPostBodySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostBodySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return ViewDataBinding.<BetForumPostBodySectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_body_section, null, false, component);
  }

  public static BetForumPostBodySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BetForumPostBodySectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from bet_forum_post_body_section.
    return (BetForumPostBodySectionBinding)bind(component, view, R.layout.bet_forum_post_body_section);
  }
}
