/*
 * Gives typed access to bet_forum_post_create_post_section: a MaterialButton and the root
 * RelativeLayout held as titleHolder, plus bindable position and viewModel whose setters the
 * subclass implements. All factories call inflateInternal or bind with
 * R.layout.bet_forum_post_create_post_section, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel;

/**
 * Typed access to R.layout.bet_forum_post_create_post_section, which holds the create post button
 * and its root container.
 */
public abstract class BetForumPostCreatePostSectionBinding extends ViewDataBinding {
  /**
   * Found by id as slot 1 in the subclass.
   */
  @NonNull
  public final MaterialButton createNewPostBtn;

  /**
   * The layout root, slot 0 in the subclass.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  @Bindable
  protected Integer mPosition;

  /**
   * Stored only; the subclass never rebinds for it.
   */
  @Bindable
  protected ViewBetForumPostViewModel mViewModel;

  protected BetForumPostCreatePostSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton createNewPostBtn, RelativeLayout titleHolder) {
    // The subclass passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.createNewPostBtn = createNewPostBtn;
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
  public static BetForumPostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<BetForumPostCreatePostSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_create_post_section, root, attachToRoot, component);
  }

  @NonNull
  public static BetForumPostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<BetForumPostCreatePostSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_create_post_section, null, false, component);
  }

  public static BetForumPostCreatePostSectionBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BetForumPostCreatePostSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (BetForumPostCreatePostSectionBinding)bind(component, view, R.layout.bet_forum_post_create_post_section);
  }
}
