/*
 * Abstract binding for the bet_forum_post_recommended_section layout. It exposes the
 * recommendation RecyclerView, the title holder and two bindable variables, a position and a
 * ViewBetForumPostViewModel. The static factories give the layout id to ViewDataBinding, which
 * constructs the concrete subclass. That subclass implements both setters, and the getters here
 * return the fields it writes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel;

/**
 * Typed access to R.layout.bet_forum_post_recommended_section. The adapter gives the list its own
 * adapter of similar posts; nothing is bound here.
 */
public abstract class BetForumPostRecommendedSectionBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so its adapter and layout manager are set on this
   * same instance for the binding's whole life.
   */
  @NonNull
  public final RecyclerView moreLikeThisRecycler;

  /**
   * Receives slot 0 from the subclass, which is the layout's root view.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Holds whatever the subclass setter last stored, and stays null until then.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Not read by any getter other than getViewModel.
   */
  @Bindable
  protected ViewBetForumPostViewModel mViewModel;

  /**
   * Views must arrive in this parameter order, and the subclass passes the list first and the root
   * second.
   */
  protected BetForumPostRecommendedSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView moreLikeThisRecycler, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLikeThisRecycler = moreLikeThisRecycler;
    this.titleHolder = titleHolder;
  }

  /**
   * The subclass decides what storing a position does. getPosition reads the resulting field.
   */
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
  public static BetForumPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<BetForumPostRecommendedSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_recommended_section, root, attachToRoot, component);
  }

  @NonNull
  public static BetForumPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the returned view detached, with no parent layout params applied.
    return ViewDataBinding.<BetForumPostRecommendedSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_recommended_section, null, false, component);
  }

  public static BetForumPostRecommendedSectionBinding bind(@NonNull View view) {
    // For a view inflated without binding, this attaches a binding using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BetForumPostRecommendedSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bet_forum_post_recommended_section for this cast to hold.
    return (BetForumPostRecommendedSectionBinding)bind(component, view, R.layout.bet_forum_post_recommended_section);
  }
}
