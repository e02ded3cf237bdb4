/*
 * Drives the home feed list, where HomeViewModel reports one of several content kinds for each
 * position. getItemViewType maps that kind to a layout resource ID, and onCreateViewHolder
 * inflates that ID directly, so the layout ID doubles as the view type. On bind, the holder sets
 * the view model and position on the generic binding and branches on the same kind. It fills news
 * rows and the featured slider itself and hands videos, memes, HMI posts, bet forum posts and
 * native ads to static helpers of other adapters. Row count and contents both come from the view
 * model.
 */
package com.zalvevia.app.main.modules.home.adapters

import android.graphics.Color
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
import com.zalvevia.app.main.modules.betforum.adapter.BetForumRecyclerAdapter
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.hmi.adapter.HmiPostRecyclerAdapter
import com.zalvevia.app.main.modules.home.model.StreamContentType
import com.zalvevia.app.main.modules.home.ui.HomeSliderView
import com.zalvevia.app.main.modules.home.vm.HomeViewModel
import com.zalvevia.app.main.modules.jokes.adapter.JokesRecyclerAdapter
import com.zalvevia.app.main.modules.videos.adapter.VideoRecyclerAdapter
import com.smarteist.autoimageslider.IndicatorAnimations
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class HomeStreamRecyclerAdapter(private val viewModel: HomeViewModel, val app: App) :
    RecyclerView.Adapter<HomeStreamRecyclerAdapter.HomeStreamViewHolder>() {

    /**
     * Takes a generic ViewDataBinding so one holder type serves every row layout; the binding is
     * passed to BaseStreamViewHolder, which the methods below read it from.
     */
    inner class HomeStreamViewHolder(binding: ViewDataBinding) :
        BaseStreamViewHolder(binding, app) {

        fun bind(viewModel: HomeViewModel, position: Int) {
            // setVariable returns whether the layout declares the variable, so layouts without
            // viewModel or position simply ignore these calls.
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            // The kind must match the one getItemViewType gave for this position, since each setup
            // searches the inflated layout for that kind's view IDs. LOADING and any other kind
            // fall to the empty branch and get only the binding variables.
            when (viewModel.getStreamContentType(position)) {
                StreamContentType.SLIDER -> {
                    setupSlider(viewModel)
                }
                StreamContentType.NEWS_STREAM_ITEM -> {
                    setupHomeFeedItem(viewModel, position)
                }
                StreamContentType.LOCAL_ADD -> {
                    setupLocalAdd(viewModel)
                }
                StreamContentType.UNIFIED_NATIVE_AD -> {
                    NativeAddAdapterHelper.setupNativeAdView(binding.root)
                }
                StreamContentType.VIDEO_POST_STREAM_ITEM -> {
                    VideoRecyclerAdapter.setupVideoRecyclerItem(
                        position,
                        viewModel,
                        binding.root,
                        app
                    )
                }
                StreamContentType.MEME_TEXT_STREAM_ITEM -> {
                    JokesRecyclerAdapter.setupMeme(
                        viewModel,
                        position,
                        binding.root,
                        app
                    )
                }
                StreamContentType.MEME_IMAGE_STREAM_ITEM -> {
                    JokesRecyclerAdapter.setupImageMeme(
                        viewModel,
                        position,
                        binding.root,
                        app
                    )
                }
                StreamContentType.HMI_POST_STREAM_ITEM -> {
                    HmiPostRecyclerAdapter.setupHmiPost(
                        viewModel,
                        position,
                        binding.root,
                        app
                    )
                }
                StreamContentType.BET_FORUM_POST_STREAM_ITEM -> {
                    BetForumRecyclerAdapter.setupBetForumPost(
                        viewModel,
                        position,
                        binding.root,
                        app
                    )
                }
                else -> {
                }
            }
            // Flushes the binding variables into the views now, before the recycled row is drawn.
            binding.executePendingBindings()
        }

        /**
         * Fills a news row with the HTML title, the like icon, a tap handler on the card and the
         * thumbnail.
         */
        private fun setupHomeFeedItem(viewModel: HomeViewModel, position: Int) {
            val streamItemThumbnailImageView =
                binding.root.findViewById<ImageView>(R.id.image_thumbnail)
            val streamItemTitleTextView = binding.root.findViewById<TextView>(R.id.title)
            val mainItem = viewModel.getStreamContentAt(position)

            val likeStatusIcon = binding.root.findViewById<ImageView>(R.id.like_icon)
            // Html.fromHtml with flags exists only from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                streamItemTitleTextView.text =
                    Html.fromHtml(
                        mainItem.title,
                        Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    )
            } else {
                streamItemTitleTextView.text = Html.fromHtml(mainItem.title)
            }
            // Both branches set a drawable, so a recycled row never keeps the previous item's like
            // icon.
            if (mainItem.isLikedByMe) {
                likeStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.liked_heart_icon
                    )
                )
            } else {
                likeStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.like_heart_icon
                    )
                )
            }

            val wrapperCard = binding.root.findViewById<RelativeLayout>(R.id.wrapper_card)
            // The listener captures this bind's position and asks the view model to open the item
            // at that index.
            wrapperCard.setOnClickListener {
                viewModel.openStreamItemAt(position)
            }

            app.loadImageCacheFirst(
                mainItem.thumbnailURL,
                streamItemThumbnailImageView,
                null
            )
        }

        /**
         * Runs on every bind of the slider row, building a fresh HomeSliderAdapter over the same
         * view model.
         */
        private fun setupSlider(viewModel: HomeViewModel) {
            val imageSlider: SliderView = binding.root.findViewById(R.id.imageSlider)
            val sliderAdapter = HomeSliderAdapter(viewModel, app)

            imageSlider.setSliderAdapter(sliderAdapter)
            imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM)
            imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            imageSlider.setAutoCycleDirection(2)
            imageSlider.indicatorSelectedColor = Color.WHITE
            imageSlider.indicatorUnselectedColor = Color.GRAY
            imageSlider.scrollTimeInSec = 4
            // Auto-cycling is started only after the adapter, animations, colors and the value 4
            // for scrollTimeInSec have been set.
            imageSlider.startAutoCycle()

            // Registers a callback on the view model so that a featured reload calls
            // notifyDataSetChanged on this adapter. Each new slider bind replaces the previous
            // callback, so only the most recently built adapter is notified.
            viewModel.homeSliderView = object : HomeSliderView {
                override fun reloadFeaturedSlider() {
                    sliderAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * viewType is a layout resource ID from getItemViewType, inflated with attachToRoot false so
     * that the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeStreamViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        return HomeStreamViewHolder(binding)
    }

    /**
     * This when is a return value with no else, so it must cover every StreamContentType value; a
     * new kind needs a layout here before the code compiles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModel.getStreamContentType(position)) {
            StreamContentType.NEWS_STREAM_ITEM -> R.layout.gossip_stream_item
            StreamContentType.SLIDER -> R.layout.featured_slider
            StreamContentType.LOADING -> R.layout.stream_item_loading_view
            StreamContentType.LOCAL_ADD -> R.layout.stream_ad_view
            StreamContentType.UNIFIED_NATIVE_AD -> R.layout.ad_unified
            StreamContentType.VIDEO_POST_STREAM_ITEM -> R.layout.video_recycler_item
            StreamContentType.MEME_IMAGE_STREAM_ITEM -> R.layout.meme_image_recycler_item
            StreamContentType.MEME_TEXT_STREAM_ITEM -> R.layout.meme_text_recycler_item
            StreamContentType.HMI_POST_STREAM_ITEM -> R.layout.hmi_post_recycler_item
            StreamContentType.BET_FORUM_POST_STREAM_ITEM -> R.layout.bet_forum_post_recycler_item
        }
    }

    /**
     * Row count comes straight from the view model, which also answers getStreamContentType for
     * each index below it.
     */
    override fun getItemCount(): Int {
        return viewModel.getStreamCount()
    }

    override fun onBindViewHolder(holder: HomeStreamViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }
}
