/*
 * Exposes the two views of the R.layout.tag layout, plus the Integer position and HomeViewModel
 * that a concrete subclass turns into the title text. Every static inflate and bind factory ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.tag, and the cast gives the result as
 * this abstract type. Callers pass the view model and position through the abstract setters. The
 * subclass uses those setters to mark its state dirty and schedule a rebind, so the getters here
 * only read what was last stored.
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
import com.zalvevia.app.main.modules.home.vm.HomeViewModel;

public abstract class TagBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tagTitle;

  /**
   * Stays null until setPosition runs. The subclass reads it when binding, and getPosition returns
   * it unchanged without triggering a rebind.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected HomeViewModel mViewModel;

  protected TagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tagTitle = tagTitle;
  }

  /**
   * The implementation stores the value in mPosition and requests a rebind. Writing the field
   * directly would not refresh tagTitle.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands off to the four-argument form with DataBindingUtil's default component. When
    // attachToRoot is true, the inflated root is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagBinding>inflateInternal(inflater, R.layout.tag, root, attachToRoot, component);
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TagBinding>inflateInternal(inflater, R.layout.tag, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.tag, using the default component, instead of
   * inflating a new one.
   */
  public static TagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TagBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagBinding)bind(component, view, R.layout.tag);
  }
}
