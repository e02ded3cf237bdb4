/*
 * Abstract binding for the featured_slider layout. It exposes a SliderView and two bindable
 * variables, a position and a HomeViewModel. The static inflate and bind factories give the layout
 * id to ViewDataBinding, which constructs the concrete subclass. That subclass implements both
 * setters, and the getters return the protected fields they write.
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

import com.smarteist.autoimageslider.SliderView;
import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.home.vm.HomeViewModel;

/**
 * Binding for featured_slider, the featured items slider at the top of the home stream.
 */
public abstract class FeaturedSliderBinding extends ViewDataBinding {
  /**
   * SliderView from the autoimageslider library. It is final and set once in the constructor, so
   * callers configure this same instance for the binding's lifetime.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * Null until the subclass setter or setVariable stores a value.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The home screen view model, written only through the subclass setter.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The library passes the mapped SliderView here after inflation. The local field count tells the
   * base class how many observables may be tracked.
   */
  protected FeaturedSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderView imageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSlider = imageSlider;
  }

  /**
   * Implemented by the subclass. getPosition returns whatever this call last stored.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Reads the protected field directly, so it reflects the last set value even before any
    // rebind.
    return mPosition;
  }

  /**
   * The subclass decides whether storing a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FeaturedSliderBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FeaturedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FeaturedSliderBinding>inflateInternal(inflater, R.layout.featured_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FeaturedSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null when none has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FeaturedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<FeaturedSliderBinding>inflateInternal(inflater, R.layout.featured_slider, null, false, component);
  }

  public static FeaturedSliderBinding bind(@NonNull View view) {
    // Wraps a view that was inflated without binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FeaturedSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.featured_slider.
    return (FeaturedSliderBinding)bind(component, view, R.layout.featured_slider);
  }
}
