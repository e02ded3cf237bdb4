/*
 * Feeds a RecyclerView from GossipViewModel, which supplies the item count and the content type
 * and stream item at each position. The type chooses the layout resource, which getItemViewType
 * returns and onCreateViewHolder inflates as that id. It also chooses the setup done in
 * GossipViewHolder.bind. News rows get an HTML-parsed title, a like heart, a click that calls back
 * into the view model and a cached thumbnail. Ad rows go to the ad setup helpers, and loading rows
 * only receive the bound variables.
 */
package com.zalvevia.app.main.modules.gossip.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.gossip.vm.GossipViewModel
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.home.model.StreamContentType

class GossipRecyclerAdapter(private val viewModel: GossipViewModel, val app: App) : RecyclerView.Adapter<GossipRecyclerAdapter.GossipViewHolder>() {

  override fun getItemCount(): Int {
    return viewModel.getGossipViewCount()
  }

  /**
   * The binding comes from whichever layout getItemViewType chose, so the view lookups in
   * setupStreamItem only fit the news-item layout.
   */
  inner class GossipViewHolder(viewDataBinding: ViewDataBinding) : BaseStreamViewHolder(viewDataBinding, app) {

    fun bind(viewModel: GossipViewModel, position: Int) {
      binding.setVariable(BR.viewModel, viewModel)
      binding.setVariable(BR.position, position)

      //different type of views depending on position
      when(viewModel.getStreamContentTypeAt(position)) {
        StreamContentType.NEWS_STREAM_ITEM -> setupStreamItem(viewModel, position, viewModel.getStreamContentAt(position))
        StreamContentType.LOCAL_ADD -> setupLocalAdd(viewModel)
        StreamContentType.UNIFIED_NATIVE_AD -> NativeAddAdapterHelper.setupNativeAdView(this.binding.root)
        else -> {}
      }

      // Applies the variables set above now rather than on the next frame, so a recycled row does
      // not briefly show the previous item's values.
      binding.executePendingBindings()
    }

    private fun setupStreamItem(viewModel : GossipViewModel, position : Int, newsItem : NewsFeedItem) {
      val thumbnailImage = binding.root.findViewById<ImageView>(R.id.image_thumbnail)
      val likeIcon = binding.root.findViewById<ImageView>(R.id.like_icon)
      val cardWrapper = binding.root.findViewById<RelativeLayout>(R.id.wrapper_card)
      val title = binding.root.findViewById<TextView>(R.id.title)

      // The overload of Html.fromHtml that takes a flag exists from API 24 (N) onward, and older
      // devices use the one-argument form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        title.text = Html.fromHtml(newsItem.title, Html.FROM_HTML_MODE_COMPACT)
      } else {
        title.text = Html.fromHtml(newsItem.title)
      }

      // Both states are set because rows are recycled; leaving one out would keep the previous
      // item's heart.
      if (newsItem.isLikedByMe) {
        likeIcon.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.liked_heart_icon))
      } else {
        likeIcon.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.like_heart_icon))
      }

      // The click uses the position captured at this bind, so it points at the right item only as
      // long as the row is rebound whenever items move.
      cardWrapper.setOnClickListener {
        viewModel.openStreamItemAt(position)
      }

      app.loadImageCacheFirst(newsItem.thumbnailURL, thumbnailImage, null)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GossipViewHolder {
    // viewType is a layout resource id, so it is inflated directly; for example, a LOADING
    // position yields stream_item_loading_view.
    val bind: ViewDataBinding =
      DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    return GossipViewHolder(bind)
  }

  override fun onBindViewHolder(holder: GossipViewHolder, position: Int) {
    holder.bind(viewModel, position)
  }

  /**
   * Any type not listed, including NEWS_STREAM_ITEM, falls back to the gossip item layout.
   */
  override fun getItemViewType(position: Int): Int {
    return when (viewModel.getStreamContentTypeAt(position)) {
      StreamContentType.LOADING -> R.layout.stream_item_loading_view
      StreamContentType.LOCAL_ADD -> R.layout.stream_ad_view
      StreamContentType.UNIFIED_NATIVE_AD -> R.layout.ad_unified
      else -> R.layout.gossip_stream_item
    }
  }
}
