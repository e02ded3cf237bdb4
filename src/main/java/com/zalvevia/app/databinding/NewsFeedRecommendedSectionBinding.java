/*
 * Typed binding for the news_feed_recommended_section layout. It exposes a divider view, a
 * RecyclerView for related items, a LinearLayout header, and a ConstraintLayout root, and it holds
 * bindable position and viewModel variables. Every static inflate and bind method passes this
 * layout id to ViewDataBinding, which creates the concrete subclass and casts it to this type.
 * Overloads without a component use DataBindingUtil's default component. The setters are abstract,
 * so marking changes dirty is up to the subclass, while the getters read the protected fields.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

@SuppressWarnings("unchecked")
public abstract class NewsFeedRecommendedSectionBinding extends ViewDataBinding {

  /**
   * Typed only as View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * RecyclerView from the layout; the binding does not set any adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView moreLikeThisRecycler;

  /**
   * Header container, assigned once by the constructor.
   */
  @NonNull
  public final LinearLayout similarPostsHeader;

  /**
   * Unlike the other section layouts, the root here is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout titleHolder;

  /**
   * Written only by the subclass through setPosition or setVariable.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  /**
   * The view arguments arrive in the order divider, recycler, header, root, and the constructor
   * stores each one in its final field.
   */
  protected NewsFeedRecommendedSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView moreLikeThisRecycler,
      LinearLayout similarPostsHeader, ConstraintLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.moreLikeThisRecycler = moreLikeThisRecycler;
    this.similarPostsHeader = similarPostsHeader;
    this.titleHolder = titleHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(
      @Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static NewsFeedRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsFeedRecommendedSectionBinding>inflateInternal(inflater, R.layout.news_feed_recommended_section, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving placement of the view to the caller.
   */
  @NonNull
  public static NewsFeedRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedRecommendedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsFeedRecommendedSectionBinding>inflateInternal(inflater, R.layout.news_feed_recommended_section, null, false, component);
  }

  /**
   * The overload below casts the result, so the view must have been inflated from
   * news_feed_recommended_section.
   */
  public static NewsFeedRecommendedSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFeedRecommendedSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewsFeedRecommendedSectionBinding)bind(component, view, R.layout.news_feed_recommended_section);
  }
}
