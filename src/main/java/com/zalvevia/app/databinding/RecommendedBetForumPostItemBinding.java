/*
 * Declares the binding type for the recommended bet forum post row. It holds the root
 * LinearLayout, the title and post time TextViews, and a stored position and
 * ViewBetForumPostViewModel. The subclass implements the abstract setters, and the getters return
 * whatever was last stored, which is null before any set. The inflate and bind methods chain down
 * to ViewDataBinding.inflateInternal or bind with R.layout.recommended_bet_forum_post_item,
 * filling in DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel;

/**
 * Binding for one similar post under a bet forum post. The adapter sets the title, the time and the
 * click handler itself; the variables are only kept.
 */
public abstract class RecommendedBetForumPostItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView postTime;

  @NonNull
  public final LinearLayout recommendedWrapper;

  @NonNull
  public final TextView title;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ViewBetForumPostViewModel mViewModel;

  /**
   * Parameters follow field name order (postTime, recommendedWrapper, title); the subclass decides
   * which mapped slot goes to each one.
   */
  protected RecommendedBetForumPostItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView postTime, LinearLayout recommendedWrapper, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postTime = postTime;
    this.recommendedWrapper = recommendedWrapper;
    this.title = title;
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
  public static RecommendedBetForumPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedBetForumPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<RecommendedBetForumPostItemBinding>inflateInternal(inflater, R.layout.recommended_bet_forum_post_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedBetForumPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedBetForumPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so no parent layout params are applied and the view is left unattached.
    return ViewDataBinding.<RecommendedBetForumPostItemBinding>inflateInternal(inflater, R.layout.recommended_bet_forum_post_item, null, false, component);
  }

  public static RecommendedBetForumPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedBetForumPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from R.layout.recommended_bet_forum_post_item.
    return (RecommendedBetForumPostItemBinding)bind(component, view, R.layout.recommended_bet_forum_post_item);
  }
}
