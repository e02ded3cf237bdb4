/*
 * Declares the typed binding for the joke post create-post section layout. The button and the root
 * RelativeLayout are exposed as final fields, and the two bindable variables are held here while
 * the subclass supplies their setters. Static inflate and bind overloads create or attach an
 * instance for R.layout.joke_post_create_post_section. Every overload ends in
 * ViewDataBinding.inflateInternal or bind, using the default DataBindingComponent when the caller
 * passes none.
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

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class JokePostCreatePostSectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton createNewPostBtn;

  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Set through the subclass setters or setVariable and read back through getPosition; a null
   * value stays null here.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ViewMemeViewModel mViewModel;

  /**
   * Receives views already located by mapBindings; _localFieldCount is the number of observed
   * fields, which is 0 in the subclass shown.
   */
  protected JokePostCreatePostSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton createNewPostBtn, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createNewPostBtn = createNewPostBtn;
    this.titleHolder = titleHolder;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable ViewMemeViewModel ViewModel);

  @Nullable
  public ViewMemeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, as with LayoutInflater,
   * and the binding's root is the inflated view.
   */
  @NonNull
  public static JokePostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JokePostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JokePostCreatePostSectionBinding>inflateInternal(inflater, R.layout.joke_post_create_post_section, root, attachToRoot, component);
  }

  @NonNull
  public static JokePostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JokePostCreatePostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<JokePostCreatePostSectionBinding>inflateInternal(inflater, R.layout.joke_post_create_post_section, null, false, component);
  }

  public static JokePostCreatePostSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JokePostCreatePostSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the generated binding for this layout id and the given view, then narrows it to
    // this type.
    return (JokePostCreatePostSectionBinding)bind(component, view, R.layout.joke_post_create_post_section);
  }
}
