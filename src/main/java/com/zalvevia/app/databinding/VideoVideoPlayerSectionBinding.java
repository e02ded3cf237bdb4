/*
 * Declares the typed binding for video_video_player_section, with two bindable variables, position
 * and viewModel. They are held in protected fields that subclasses write through the abstract
 * setters and callers read through the getters. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id; the shorter overloads only add the
 * default binding component. The layout exposes no view fields, so a caller reaches the inflated
 * tree through getRoot().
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

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM;

/**
 * Binding for video_video_player_section. The player itself is the YouTube fragment of the
 * activity, which the adapter finds through the fragment manager, so the section holds no view of
 * its own.
 */
public abstract class VideoVideoPlayerSectionBinding extends ViewDataBinding {
  /**
   * VideoVideoPlayerSectionBindingImpl accepts this variable under id 3 in setVariable.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Accepted under id 2, the same id the title section uses for its viewModel.
   */
  @Bindable
  protected ViewVideoPostVM mViewModel;

  protected VideoVideoPlayerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count is the number of observables the subclass watches; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation only stores the value, with no dirty bit and no rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Also only stored by the implementation, so no view changes when it is set.
   */
  public abstract void setViewModel(@Nullable ViewVideoPostVM viewModel);

  @Nullable
  public ViewVideoPostVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoVideoPlayerSectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static VideoVideoPlayerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<VideoVideoPlayerSectionBinding>inflateInternal(inflater, R.layout.video_video_player_section, root, attachToRoot, component);
  }

  @NonNull
  public static VideoVideoPlayerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoVideoPlayerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<VideoVideoPlayerSectionBinding>inflateInternal(inflater, R.layout.video_video_player_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static VideoVideoPlayerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VideoVideoPlayerSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.video_video_player_section.
    return (VideoVideoPlayerSectionBinding)bind(component, view, R.layout.video_video_player_section);
  }
}
