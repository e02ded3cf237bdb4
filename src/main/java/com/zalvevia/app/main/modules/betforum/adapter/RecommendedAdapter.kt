/*
 * Shows the view model's recommended bet forum posts as a scrolling list, one row per item, with
 * the count and each row's data fetched from the view model by position. Each row is inflated
 * through data binding, filled with the item's title rendered from HTML and its posting time, and
 * a tap on the row asks the view model to open the item at that position.
 */
package com.zalvevia.app.main.modules.betforum.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.databinding.RecommendedBetForumPostItemBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel

class RecommendedAdapter(private val viewModel: ViewBetForumPostViewModel, val app: App) :
    RecyclerView.Adapter<RecommendedAdapter.RecommendedViewHolder>() {
    /**
     * The viewType argument is the layout resource id returned by getItemViewType, so it is passed
     * straight to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedViewHolder {
        val binding: RecommendedBetForumPostItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), viewType, parent, false
            )
        return RecommendedViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecommendedViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int {
        return viewModel.getRecommendedCount()
    }
    override fun getItemViewType(position: Int): Int {
        return R.layout.recommended_bet_forum_post_item
    }

    inner class RecommendedViewHolder(val binding: RecommendedBetForumPostItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(viewModel: ViewBetForumPostViewModel, position: Int){
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            val recommendedAtPosition = viewModel.getRecommendedAtPosition(position)
            // Html.fromHtml renders markup in the title as styled text instead of showing raw
            // tags.
            binding.title.text = Html.fromHtml(recommendedAtPosition.title)
            binding.recommendedWrapper.isClickable = true
            binding.recommendedWrapper.isFocusable = true
            // The click opens the position captured when this row was last bound.
            binding.recommendedWrapper.setOnClickListener {
                viewModel.openRecommendedItemAt(position)
            }
            binding.postTime.text = recommendedAtPosition.postedOn
            // Applies the viewModel and position variables now, before the row is drawn, instead
            // of on the next frame.
            binding.executePendingBindings()
        }
    }

}
