/*
 * Gives typed access to a jokes post layout's body input, image preview, post button, progress bar
 * and the progress bar's RelativeLayout holder, and holds a CreateJokesPostViewModel. A concrete
 * subclass maps the inflated views, passes them to the protected constructor and implements
 * setViewModel. Callers get an instance in one of two ways. The inflate overloads always end in
 * inflateInternal with R.layout.activity_create_jokes. Alternatively, bind works on a root already
 * inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.jokes.vm.CreateJokesPostViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.activity_create_jokes. The view fields are fixed once the constructor has
 * run.
 */
public abstract class ActivityCreateJokesBinding extends ViewDataBinding {
  @NonNull
  public final EditText body;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final MaterialButton postBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressHolder;

  /**
   * Only ever stored. No view in this binding reads from it.
   */
  @Bindable
  protected CreateJokesPostViewModel mViewModel;

  /**
   * Parameter order must match the order in which the subclass casts its bindings array entries.
   */
  protected ActivityCreateJokesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText body, ImageView imagePreview, MaterialButton postBtn,
      ProgressBar progressBar, RelativeLayout progressHolder) {
    // The subclass casts slots 1, 2, 3, 5 and 4 into these parameters, so the progress bar comes
    // from a later slot than its holder.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.imagePreview = imagePreview;
    this.postBtn = postBtn;
    this.progressBar = progressBar;
    this.progressHolder = progressHolder;
  }

  /**
   * The subclass stores the value in mViewModel without scheduling a rebind, so getViewModel sees
   * it at once.
   */
  public abstract void setViewModel(@Nullable CreateJokesPostViewModel viewModel);

  /**
   * Null until setViewModel has been called with a value.
   */
  @Nullable
  public CreateJokesPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCreateJokesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateJokesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it, cast to this type.
    return ViewDataBinding.<ActivityCreateJokesBinding>inflateInternal(inflater, R.layout.activity_create_jokes, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout parameters are applied.
   */
  @NonNull
  public static ActivityCreateJokesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateJokesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<ActivityCreateJokesBinding>inflateInternal(inflater, R.layout.activity_create_jokes, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_create_jokes layout.
   */
  public static ActivityCreateJokesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateJokesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout. The binding is chosen by the layout id
    // passed here.
    return (ActivityCreateJokesBinding)bind(component, view, R.layout.activity_create_jokes);
  }
}
