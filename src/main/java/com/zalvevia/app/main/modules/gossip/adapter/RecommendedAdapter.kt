/*
 * Shows the recommended items of ReadNewsItemViewModel in a RecyclerView, using one layout for
 * every row. The view model gives the count and the item at each position. Each holder fills the
 * title, a source line and a thumbnail, and it sends clicks back through openRecommendedItemAt.
 */
package com.zalvevia.app.main.modules.gossip.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.databinding.RecommendedNewsFeedItemBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel

class RecommendedAdapter(private val viewModel : ReadNewsItemViewModel, val app : App) : RecyclerView.Adapter<RecommendedAdapter.RecommendedViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedViewHolder {
    // The inflated binding can be typed as RecommendedNewsFeedItemBinding because getItemViewType
    // only ever returns recommended_news_feed_item.
    val bind : RecommendedNewsFeedItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    return RecommendedViewHolder(bind)
  }

  override fun onBindViewHolder(holder: RecommendedViewHolder, position: Int) {
    holder.bind(viewModel, position)
  }

  override fun getItemCount(): Int {
    return viewModel.getRecommendedCount()
  }

  override fun getItemViewType(position: Int) = R.layout.recommended_news_feed_item

  inner class RecommendedViewHolder(val binding : RecommendedNewsFeedItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel : ReadNewsItemViewModel, position: Int) {
      binding.setVariable(BR.viewModel, viewModel)
      binding.setVariable(BR.position, position)

      val item = viewModel.getRecommendedAtPosition(position)
      binding.title.text = Html.fromHtml(item.title)

      // Clickable and focusable are set on every bind, so the wrapper takes taps and focus
      // whatever the layout declares.
      binding.recommendedWrapper.isClickable = true
      binding.recommendedWrapper.isFocusable = true
      binding.recommendedWrapper.setOnClickListener {
        viewModel.openRecommendedItemAt(position)
      }

      // Joins the two fields with a dash; for example, posted "3h" and source "Daily" give "3h -
      // Daily".
      binding.postTimeAndSource.text = "${item.posted} - ${item.source}"

      app.loadImageCacheFirst(item.thumbnailURL, binding.imageThumbnail, null)

      // Flushes the variables immediately so a reused row shows this item at once.
      binding.executePendingBindings()
    }

  }
}
