/*
 * Typed binding for the news_feed_image_thumbnail_section layout. It exposes the thumbnail
 * ImageView and the root RelativeLayout, and it keeps two bindable variables named positon and
 * viewModel. The inflate and bind overloads all end in ViewDataBinding, which creates the concrete
 * subclass for this layout id and casts it to this type. Overloads without a component fall back
 * to DataBindingUtil's default component. The abstract setters leave change tracking to the
 * subclass, and the getters return the stored fields as they are.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

@SuppressWarnings("unchecked")
public abstract class NewsFeedImageThumbnailSectionBinding extends ViewDataBinding {

  /**
   * Thumbnail image, set once from mapped slot 1 by the subclass.
   */
  @NonNull
  public final ImageView imageThumbnail;

  /**
   * Root view of the layout, taken from mapped slot 0.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Written only by the subclass's setPositon.
   */
  @Bindable
  protected Integer mPositon;

  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  protected NewsFeedImageThumbnailSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageThumbnail, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.titleHolder = titleHolder;
  }

  /**
   * The variable is spelled positon, so setVariable and layout expressions must use that spelling.
   */
  public abstract void setPositon(@Nullable Integer positon);

  @Nullable
  public Integer getPositon() {
    return mPositon;
  }

  public abstract void setViewModel(
      @Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root immediately.
   */
  @NonNull
  public static NewsFeedImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsFeedImageThumbnailSectionBinding>inflateInternal(inflater, R.layout.news_feed_image_thumbnail_section, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so layout params from a parent are not applied.
   */
  @NonNull
  public static NewsFeedImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsFeedImageThumbnailSectionBinding>inflateInternal(inflater, R.layout.news_feed_image_thumbnail_section, null, false, component);
  }

  /**
   * The cast in the overload below expects the view to have been inflated from
   * news_feed_image_thumbnail_section.
   */
  public static NewsFeedImageThumbnailSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFeedImageThumbnailSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewsFeedImageThumbnailSectionBinding)bind(component, view, R.layout.news_feed_image_thumbnail_section);
  }
}
