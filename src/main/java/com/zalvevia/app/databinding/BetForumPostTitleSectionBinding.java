/*
 * Declares the typed view references and two bindable variables for the
 * bet_forum_post_title_section layout, plus static factories that inflate or bind that layout.
 * Every factory ends in inflateInternal or bind with that same layout id. The variable setters are
 * abstract, so a subclass decides how a change reaches the views; the getters here only return the
 * stored fields.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel;

public abstract class BetForumPostTitleSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView zalveViaTitle;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView postImageThumbnail;

  @NonNull
  public final LinearLayout postTimeInfo;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView postedTimeIcon;

  @NonNull
  public final ImageView posterAvatar;

  @NonNull
  public final ConstraintLayout titleHolder;

  @Bindable
  protected Integer mPositon;

  @Bindable
  protected ViewBetForumPostViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already cast from the mapped layout and are assigned once, since the fields are final.
   */
  protected BetForumPostTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zalveViaTitle, ImageView notificationIcon, ImageView postImageThumbnail,
      LinearLayout postTimeInfo, TextView postTitle, TextView postedTime, ImageView postedTimeIcon,
      ImageView posterAvatar, ConstraintLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zalveViaTitle = zalveViaTitle;
    this.notificationIcon = notificationIcon;
    this.postImageThumbnail = postImageThumbnail;
    this.postTimeInfo = postTimeInfo;
    this.postTitle = postTitle;
    this.postedTime = postedTime;
    this.postedTimeIcon = postedTimeIcon;
    this.posterAvatar = posterAvatar;
    this.titleHolder = titleHolder;
  }

  public abstract void setPositon(@Nullable Integer positon);

  @Nullable
  public Integer getPositon() {
    return mPositon;
  }

  public abstract void setViewModel(@Nullable ViewBetForumPostViewModel viewModel);

  @Nullable
  public ViewBetForumPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout parameters, and attachToRoot
   * decides whether the new view is added to it.
   */
  @NonNull
  public static BetForumPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BetForumPostTitleSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_title_section, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static BetForumPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BetForumPostTitleSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_title_section, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component, and casts the result to
   * this type.
   */
  public static BetForumPostTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BetForumPostTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (BetForumPostTitleSectionBinding)bind(component, view, R.layout.bet_forum_post_title_section);
  }
}
