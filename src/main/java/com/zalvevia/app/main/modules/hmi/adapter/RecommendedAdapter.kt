/*
 * Lists recommended posts from ViewHmiPostViewModel, which gives the count, the item at each
 * position and the action for a tap. Every row uses one layout, whose id doubles as the view type
 * that onCreateViewHolder inflates.
 */
package com.zalvevia.app.main.modules.hmi.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.databinding.RecommendedHmiPostItemBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel

class RecommendedAdapter(private val viewModel: ViewHmiPostViewModel, val app: App) : RecyclerView.Adapter<RecommendedAdapter.RecommendedViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendedViewHolder {

        // The generic inflate returns the binding class of the layout. It matches
        // RecommendedHmiPostItemBinding only because getItemViewType always returns that layout.
        val binding: RecommendedHmiPostItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return RecommendedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendedViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int {
        return viewModel.getRecommendedCount()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.recommended_hmi_post_item
    }

    inner class RecommendedViewHolder(val binding: RecommendedHmiPostItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: ViewHmiPostViewModel, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            val item = viewModel.getRecommendedAtPosition(position)
            val title = binding.title
            // The title is parsed as HTML, so tags in it are rendered as formatting instead of
            // shown as text.
            title.text = Html.fromHtml(item.title)
            val container = binding.recommendedWrapper
            container.isClickable = true
            container.isFocusable = true
            // The tap listener is reset on every bind, so a recycled row opens the item at its
            // current position.
            container.setOnClickListener {
                viewModel.openRecommendedItemAt(position)
            }
            binding.executePendingBindings()
        }
    }
}
