/*
 * A concrete subclass maps the inflated tree, passes six views to the protected constructor and
 * implements setViewModel. Instances come from the inflate overloads, which all reach
 * inflateInternal with R.layout.activity_create_bet_forum_post. They can also come from bind on a
 * root inflated from that layout. The overloads without a component argument supply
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

import com.google.android.material.button.MaterialButton;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.betforum.vm.CreateBetForumPostVM;

/**
 * Typed view holder for R.layout.activity_create_bet_forum_post: the title and body inputs, the
 * image preview, the post button and the loading overlay. Nothing is bound from the view model.
 */
public abstract class ActivityCreateBetForumPostBinding extends ViewDataBinding {
  @NonNull
  public final EditText betForumTitle;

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
   * Null until the subclass's setViewModel stores a value. getViewModel returns it as is.
   */
  @Bindable
  protected CreateBetForumPostVM mViewModel;

  /**
   * The subclass fills these parameters from binding slots 1, 2, 3, 4, 6 and 5, in that order.
   * Reordering the parameters means changing its casts to match.
   */
  protected ActivityCreateBetForumPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText betForumTitle, EditText body, ImageView imagePreview,
      MaterialButton postBtn, ProgressBar progressBar, RelativeLayout progressHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betForumTitle = betForumTitle;
    this.body = body;
    this.imagePreview = imagePreview;
    this.postBtn = postBtn;
    this.progressBar = progressBar;
    this.progressHolder = progressHolder;
  }

  public abstract void setViewModel(@Nullable CreateBetForumPostVM viewModel);

  @Nullable
  public CreateBetForumPostVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateBetForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBetForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCreateBetForumPostBinding>inflateInternal(inflater, R.layout.activity_create_bet_forum_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateBetForumPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view receives no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBetForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the new binding cast to this
    // type.
    return ViewDataBinding.<ActivityCreateBetForumPostBinding>inflateInternal(inflater, R.layout.activity_create_bet_forum_post, null, false, component);
  }

  public static ActivityCreateBetForumPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateBetForumPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id passed here, so the view should be the root of this
    // layout.
    return (ActivityCreateBetForumPostBinding)bind(component, view, R.layout.activity_create_bet_forum_post);
  }
}
