/*
 * Gives typed access to the ad_unified_embed layout: one native ad view and nine asset views,
 * fixed at construction, plus two bindable variables whose setters the concrete subclasses supply.
 * Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ad_unified_embed, and the data binding mapper picks the concrete subclass from the
 * inflated root. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.commons.vm.BaseVM;

/**
 * Binding for ad_unified_embed, a native advert placed between the sections of a post page. Every
 * post page passes its own view model, so the variable is typed as their common BaseVM.
 */
public abstract class AdUnifiedEmbedBinding extends ViewDataBinding {
  /**
   * The asset views are public and final. Callers reach them directly, and they are never
   * reassigned after the constructor.
   */
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * The native ad view that holds the nine asset views above.
   */
  @NonNull
  public final UnifiedNativeAdView adView;

  /**
   * Written only by the subclass setters. It is null until setPosition or setVariable supplies a
   * value.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until setViewModel or setVariable supplies a model.
   */
  @Bindable
  protected BaseVM mViewModel;

  /**
   * The layout exists in layout/ and layout-v21/ with the same views, so both concrete classes pass
   * the same views in this order.
   */
  protected AdUnifiedEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, TextView adBody, Button adCallToAction, TextView adHeadline,
      ImageView adIcon, MediaView adMedia, TextView adPrice, RatingBar adStars, TextView adStore,
      UnifiedNativeAdView adView) {
    // _localFieldCount is the number of observables the subclass tracks. Both concrete subclasses
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Returns the last value given to setPosition, or null before any call.
    return mPosition;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    // Returns the last model given to setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static AdUnifiedEmbedBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AdUnifiedEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<AdUnifiedEmbedBinding>inflateInternal(inflater, R.layout.ad_unified_embed, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is detached and the caller must add it to a view group.
   */
  @NonNull
  public static AdUnifiedEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdUnifiedEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<AdUnifiedEmbedBinding>inflateInternal(inflater, R.layout.ad_unified_embed, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static AdUnifiedEmbedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdUnifiedEmbedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.ad_unified_embed.
    return (AdUnifiedEmbedBinding)bind(component, view, R.layout.ad_unified_embed);
  }
}
