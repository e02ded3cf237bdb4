/*
 * Feeds the home featured-image slider, where each page shows the featured item at its index in
 * HomeViewModel and the page count also comes from the view model. onCreateViewHolder inflates the
 * data-bound page layout. onBindViewHolder then passes the view model and index to the holder's
 * bind, which fills the image and title and wires the tap.
 */
package com.zalvevia.app.main.modules.home.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalvevia.app.R
import com.zalvevia.app.databinding.HomeSliderItemLayoutBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.home.vm.HomeViewModel
import com.smarteist.autoimageslider.SliderViewAdapter

class HomeSliderAdapter(private val homeViewModel: HomeViewModel, val app: App) :
    SliderViewAdapter<HomeSliderAdapter.SliderAdapterVH>() {

    inner class SliderAdapterVH(val binding: HomeSliderItemLayoutBinding) :
        SliderViewAdapter.ViewHolder(binding.root) {
        /**
         * Sets the layout's binding variables, loads the thumbnail through the app with a null
         * third argument, and renders the title as HTML. It also makes the image open the featured
         * item at this index when tapped.
         */
        fun bind(viewModel: HomeViewModel, position: Int) {
            binding.viewModel = viewModel
            binding.position = position

            app.loadImageCacheFirst(
                homeViewModel.getFeaturedItemAt(position).thumbnailURL,
                binding.imageThumbnail,
                null
            )
            binding.title.text = Html.fromHtml(viewModel.getFeaturedItemAt(position).title)

            binding.imageThumbnail.isClickable = true
            binding.imageThumbnail.isFocusable = true
            binding.imageThumbnail.setOnClickListener {
                homeViewModel.goToFeaturedItemAt(position)
            }

            // Applies the variables set above right away, so the page shows this position's data
            // before it is drawn.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val binding: HomeSliderItemLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.home_slider_item_layout,
            parent,
            false
        )
        return SliderAdapterVH(binding)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        viewHolder.bind(homeViewModel, position)
    }

    /**
     * Number of slider pages, so bind is asked for indices 0 until this count.
     */
    override fun getCount(): Int {
        return homeViewModel.getFeaturedItemsCount()
    }

}
