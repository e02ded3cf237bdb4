/*
 * A concrete subclass maps the inflated tree, passes five views to the protected constructor and
 * implements setViewModel. Instances come from the inflate overloads, which all end in
 * inflateInternal with R.layout.activity_create_hmi_post. They can also come from bind on a root
 * inflated from that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.hmi.vm.CreateHmiViewModel;

/**
 * Typed view holder for R.layout.activity_create_hmi_post: the title and story inputs, the share
 * button and the loading overlay. Nothing is bound from the view model.
 */
public abstract class ActivityCreateHmiPostBinding extends ViewDataBinding {
  @NonNull
  public final EditText body;

  @NonNull
  public final EditText hmiPostTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressHolder;

  @NonNull
  public final MaterialButton shareStoryBtn;

  /**
   * Null until the subclass's setViewModel stores a value. getViewModel returns it unchanged.
   */
  @Bindable
  protected CreateHmiViewModel mViewModel;

  /**
   * The subclass fills these parameters from binding slots 2, 1, 5, 4 and 3, in that order, so
   * body and hmiPostTitle take their slots in reverse of the id table's order. Reordering the
   * parameters means changing the casts to match.
   */
  protected ActivityCreateHmiPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText body, EditText hmiPostTitle, ProgressBar progressBar, RelativeLayout progressHolder,
      MaterialButton shareStoryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.hmiPostTitle = hmiPostTitle;
    this.progressBar = progressBar;
    this.progressHolder = progressHolder;
    this.shareStoryBtn = shareStoryBtn;
  }

  public abstract void setViewModel(@Nullable CreateHmiViewModel viewModel);

  @Nullable
  public CreateHmiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateHmiPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateHmiPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCreateHmiPostBinding>inflateInternal(inflater, R.layout.activity_create_hmi_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateHmiPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view receives no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateHmiPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the new binding cast to this
    // type.
    return ViewDataBinding.<ActivityCreateHmiPostBinding>inflateInternal(inflater, R.layout.activity_create_hmi_post, null, false, component);
  }

  public static ActivityCreateHmiPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateHmiPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id passed here, so the view should be the root of this
    // layout.
    return (ActivityCreateHmiPostBinding)bind(component, view, R.layout.activity_create_hmi_post);
  }
}
