/*
 * Declares typed access to the hmi_post_recommended_section layout: the moreLikeThisRecycler list
 * and the titleHolder root, plus position and viewModel variables matching the layout's declared
 * ones. Static inflate and bind overloads route through ViewDataBinding with this layout id and
 * return the subclass the mapper builds. That subclass only stores both variables and binds
 * nothing to the views. Whoever holds this binding must set up moreLikeThisRecycler directly
 * through the field.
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
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel;

/**
 * Typed access to R.layout.hmi_post_recommended_section. The adapter gives the list its own adapter
 * of similar posts; nothing is bound here.
 */
public abstract class HmiPostRecommendedSectionBinding extends ViewDataBinding {
  /**
   * Found by its view id in the subclass, unlike titleHolder, which is the root matched by its
   * tag.
   */
  @NonNull
  public final RecyclerView moreLikeThisRecycler;

  @NonNull
  public final RelativeLayout titleHolder;

  @Bindable
  protected Integer mPosition;

  /**
   * Only stored. Setting it marks no dirty bit and redraws nothing, so the list does not change
   * when it is replaced.
   */
  @Bindable
  protected ViewHmiPostViewModel mViewModel;

  protected HmiPostRecommendedSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView moreLikeThisRecycler, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLikeThisRecycler = moreLikeThisRecycler;
    this.titleHolder = titleHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable ViewHmiPostViewModel viewModel);

  @Nullable
  public ViewHmiPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing a parent with attachToRoot false lets the inflated root take that parent's layout
   * params without being added to it.
   */
  @NonNull
  public static HmiPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HmiPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HmiPostRecommendedSectionBinding>inflateInternal(inflater, R.layout.hmi_post_recommended_section, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with the default component. The returned root must be added to a parent by
   * the caller.
   */
  @NonNull
  public static HmiPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HmiPostRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HmiPostRecommendedSectionBinding>inflateInternal(inflater, R.layout.hmi_post_recommended_section, null, false, component);
  }

  public static HmiPostRecommendedSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and handed through to ViewDataBinding.bind, which picks the
   * binding class by this layout id.
   */
  @Deprecated
  public static HmiPostRecommendedSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (HmiPostRecommendedSectionBinding)bind(component, view, R.layout.hmi_post_recommended_section);
  }
}
