/*
 * Gives typed access to the news_feed_video_section layout. The holder and the VideoView player
 * are exposed as final fields, and the bindable variables position and viewModel are carried with
 * them. Every inflate and bind factory ends in ViewDataBinding with this layout id and a binding
 * component, falling back to the default component when none is given. The subclass implements
 * setPosition and setViewModel, and the getters here return what those setters store.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

/**
 * Binding for news_feed_video_section: a holder with the video player of a video paragraph.
 */
public abstract class NewsFeedVideoSectionBinding extends ViewDataBinding {
  /**
   * Holder view of the section, passed first to the constructor.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * The player view, passed second to the constructor.
   */
  @NonNull
  public final VideoView videoPlayer;

  /**
   * Whatever the subclass's setPosition stored, null included. Nothing here checks a range.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Reference stored by the subclass's setViewModel. Nothing here observes it.
   */
  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected NewsFeedVideoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleHolder, VideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleHolder = titleHolder;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Abstract here. The subclass decides whether storing the value also schedules a binding pass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Returns the stored value unchanged, null if nothing was stored.
    return mPosition;
  }

  /**
   * Abstract like setPosition. Its stored reference is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the returned binding's getRoot() is already a child of root.
   */
  @NonNull
  public static NewsFeedVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewsFeedVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<NewsFeedVideoSectionBinding>inflateInternal(inflater, R.layout.news_feed_video_section, root, attachToRoot, component);
  }

  /**
   * Default component, no parent. The caller attaches getRoot() where it should appear.
   */
  @NonNull
  public static NewsFeedVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsFeedVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<NewsFeedVideoSectionBinding>inflateInternal(inflater, R.layout.news_feed_video_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the default component. The fields match
   * those from inflate.
   */
  public static NewsFeedVideoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewsFeedVideoSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.news_feed_video_section.
    return (NewsFeedVideoSectionBinding)bind(component, view, R.layout.news_feed_video_section);
  }
}
