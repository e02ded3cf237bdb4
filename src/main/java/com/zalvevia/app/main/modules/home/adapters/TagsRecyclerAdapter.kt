/*
 * Adapts the home view model's tags into a horizontal row of data-bound chips. The item count and
 * each chip's content are read from the view model, and a tap hands the chip's position back to it
 * to open that tag's menu, so the adapter keeps no tag list of its own.
 */
package com.zalvevia.app.main.modules.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.R
import com.zalvevia.app.databinding.TagBinding
import com.zalvevia.app.main.modules.home.vm.HomeViewModel

/**
 * The row of tag menus above the home stream. Titles come from the bound view model, and a tap
 * opens the tag's menu.
 */
class TagsRecyclerAdapter(private val viewModel: HomeViewModel) :
    RecyclerView.Adapter<TagsRecyclerAdapter.TagViewHolder>() {

    /**
     * The layout's binding expressions read the tag from the viewModel and position variables set
     * here.
     */
    inner class TagViewHolder(val binding: TagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: HomeViewModel, position: Int) {
            binding.viewModel = viewModel
            binding.position = position
            // The listener captures the position of this bind.
            binding.container.setOnClickListener {
                viewModel.openTagMenuAt(position)
            }
            // Applies the new position at once, so a recycled chip never shows the previous tag
            // for a frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        val binding: TagBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.tag,
            parent,
            false
        )
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * The count is asked for again on each call, so notifications of tag changes are all the row
     * needs to follow the view model.
     */
    override fun getItemCount(): Int = viewModel.getTagsCount()
}
