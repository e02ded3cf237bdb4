/*
 * Shows a video stream from a VideosViewModel as a RecyclerView list that mixes video rows, local
 * ads, native ads and loading rows. getItemViewType turns each position's stream type into a
 * layout resource id, and onCreateViewHolder inflates that id through data binding, so the view
 * type and the layout are the same value. onBindViewHolder hands off to the holder's bind, which
 * sets the binding variables and then fills the views for that row's type. The companion helpers
 * take the view model as a parameter, so they work with any VideosStreamViewModel, and
 * VideosViewModel is passed in as one.
 */
package com.zalvevia.app.main.modules.videos.adapter

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.zalvevia.app.main.modules.videos.model.VideoStreamType
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.vm.VideosStreamViewModel
import com.zalvevia.app.main.modules.videos.vm.VideosViewModel

class VideoRecyclerAdapter(private val viewModel: VideosViewModel, val app: App) : RecyclerView.Adapter<VideoRecyclerAdapter.VideoViewHolder>() {


    /**
     * Inner class, so it can pass the adapter's app to the base holder and to the video setup.
     */
    inner class VideoViewHolder(binding: ViewDataBinding): BaseStreamViewHolder(binding, app) {

        fun bind(viewModel: VideosViewModel, position: Int) {
            // Both variables are set before the views are filled by hand, and
            // executePendingBindings at the end applies them at once instead of on the next frame.
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            val streamItem = viewModel.getStreamAt(position)

            // LOADING rows reach the empty else branch, so they show only what their layout binds.
            when (streamItem.type) {
                VideoStreamType.VIDEO_ITEM -> {
                    setupVideoRecyclerItem(position, viewModel, binding.root, app);
                }
                VideoStreamType.LOCAL_AD -> {
                    setupLocalAdd(viewModel)
                }
                VideoStreamType.UNIFIED_NATIVE_AD -> {
                    NativeAddAdapterHelper.setupNativeAdView(binding.root);
                }
                else -> {}
            }

            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // viewType is the layout id returned by getItemViewType, so each stream type inflates
            // its own layout.
            val binding = DataBindingUtil.inflate(inflater, viewType, parent, false) as ViewDataBinding
            return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(viewModel, position);
    }

    override fun getItemViewType(position: Int): Int {

        val streamType = viewModel.getStreamTypeAt(position)
        // The when is the return value, so it must cover every VideoStreamType, and a new type
        // needs a layout here.
        return when(streamType) {
            VideoStreamType.VIDEO_ITEM -> R.layout.video_recycler_item
            VideoStreamType.LOCAL_AD -> R.layout.stream_ad_view
            VideoStreamType.LOADING -> R.layout.stream_item_loading_view
            VideoStreamType.UNIFIED_NATIVE_AD -> R.layout.ad_unified;
        }

    }

    override fun getItemCount(): Int {
        return viewModel.getStreamCount();
    }


    companion object{

        /**
         * Chooses between the liked and the not-liked heart drawable, loaded from the app context.
         */
        fun toggleLikeState(likeState: ImageView, likedByMe: Boolean, app: App) {
            if(likedByMe) {
                likeState.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.liked_heart_icon));

            }else {
                likeState.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.like_heart_icon));

            }
        }

        fun setupVideoThumbnail(youtubeVideo: YoutubeVideo,rootView: View, app: App) {
           val  image  = rootView.findViewById<View>(R.id.thumbnail) as ImageView
            // Posting runs the image load from the view's message queue, after the current bind
            // and layout pass.
            image.post(Runnable {
                app.loadImageCacheFirst(youtubeVideo.thumbnail, image, null)
            })
        }

        /**
         * Each bind sets new click listeners on the recycled views, replacing those from the row
         * shown before. Every listener keeps the position given at bind time.
         */
        fun setupVideoRecyclerItem(position: Int, viewModel: VideosStreamViewModel, rootView: View, app: App) {

            var youtubeVideo = viewModel.getVideoAt(position);

            setupVideoThumbnail(youtubeVideo, rootView, app)

            val wrapperCard = rootView.findViewById<RelativeLayout>(R.id.wrapper_card)
            val likeState = rootView.findViewById<ImageView>(R.id.like_state)

            val shareIcon = rootView.findViewById<LinearLayout>(R.id.share_icon)
            val likeCount = rootView.findViewById<TextView>(R.id.like_count)
            val title = rootView.findViewById<TextView>(R.id.title)
            Log.e("error", "this is the title " + youtubeVideo.name);

            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                title.setText(Html.fromHtml(youtubeVideo.name, Html.FROM_HTML_MODE_COMPACT))
            } else {
                title.setText(Html.fromHtml(youtubeVideo.name))
            }

            shareIcon.setOnClickListener {
                viewModel.shareVideoAt(position);
            }

            likeState.setOnClickListener {
                // The callback receives the updated like state and sets the icon and count
                // directly, without rebinding the row.
                viewModel.likeVideoAt(position) {

                    toggleLikeState(likeState, it.likedByYou, app);
                    likeCount.text = (it.likeCount.toString());

                }
            }

            // Sets the starting heart from the model's likedByMe, so a recycled view does not keep
            // the last row's state.
            toggleLikeState(likeState, youtubeVideo.likedByMe, app)

            wrapperCard.setOnClickListener {
                viewModel.openVideoAt(position);
            }

        }
    }

}
