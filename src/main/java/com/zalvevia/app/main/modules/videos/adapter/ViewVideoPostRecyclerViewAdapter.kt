/*
 * Shows a video post as a scrolling list of sections, asking the view model for the number of
 * sections and the type of each one. Each section type maps to a layout resource id, and that id
 * is used directly as the view type, so the holder inflates the matching layout. Binding passes
 * the view model and position to the layout, then runs extra setup for the video, title, load-more
 * and ad sections. When the YouTube player starts, its reference is kept in the adapter, and
 * exitVideoFullScreen only has an effect after a video section has been bound and its player has
 * started.
 */
package com.zalvevia.app.main.modules.videos.adapter

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.vm.ViewVideoPostSectionType
import com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment

/**
 * The fragment manager is used to find the player fragment, and the fullscreen listener is passed
 * to every player that starts.
 */
class ViewVideoPostRecyclerViewAdapter(private val viewModel: ViewVideoPostVM,
                                       val app : App,
                                       private val fragmentManager: FragmentManager,
                                       val onFullscreenListener : YouTubePlayer.OnFullscreenListener): RecyclerView.Adapter<ViewVideoPostRecyclerViewAdapter.SectionHolder>() {
    /**
     * Stays null until a player starts, and is replaced by each later successful start.
     */
    private var youtubePlayer: YouTubePlayer? = null

    /**
     * viewType is already a layout id from getItemViewType, so it can be inflated without another
     * lookup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return SectionHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * The when has no else branch, so it must cover every value getSectionTypeAt can return; for
     * example, COMMENT_REPLY returns sub_comment_recycler_item, and onCreateViewHolder then
     * receives that id.
     */
    override fun getItemViewType(position: Int): Int {
        return when(viewModel.getSectionTypeAt(position)) {
            ViewVideoPostSectionType.TITLE -> R.layout.video_title_section
            ViewVideoPostSectionType.VIDEO -> R.layout.video_video_player_section
            ViewVideoPostSectionType.SUGGESTED_POSTS -> R.layout.news_feed_recommended_section
            ViewVideoPostSectionType.COMMENT_HEADER -> R.layout.news_feed_comment_section
            ViewVideoPostSectionType.COMMENT_ITEM -> R.layout.comment_recycler_item
            ViewVideoPostSectionType.COMMENT_REPLY -> R.layout.sub_comment_recycler_item
            ViewVideoPostSectionType.COMMENT_REPLY_LOADING -> R.layout.comment_reply_loading_view
            ViewVideoPostSectionType.COMMENT_REPLY_LOAD_MORE -> R.layout.load_more_sub_comments
            ViewVideoPostSectionType.COMMENT_LOADING -> R.layout.stream_item_loading_view
            ViewVideoPostSectionType.UNIFIED_NATIVE_AD -> R.layout.ad_unified_embed
            ViewVideoPostSectionType.LOCAL_ADD -> R.layout.stream_ad_paragrah_embed_view
        }
    }

    /**
     * Must agree with getSectionTypeAt, which is called for each position from zero up to this
     * count minus one.
     */
    override fun getItemCount(): Int {
        return viewModel.getSectionCount()
    }

     /**
      * Inner, so the holder can use the adapter's fragmentManager, onFullscreenListener and
      * youtubePlayer.
      */
     inner class SectionHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding, app) {
        fun bind(viewModel: ViewVideoPostVM, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            when (viewModel.getSectionTypeAt(position)) {
                ViewVideoPostSectionType.VIDEO -> initializeYoutubePlayer(binding.root, viewModel)
                ViewVideoPostSectionType.COMMENT_REPLY_LOAD_MORE -> setupLoadMore(binding.root, viewModel, position)
                ViewVideoPostSectionType.TITLE -> setupTitle(binding.root, viewModel)
                ViewVideoPostSectionType.LOCAL_ADD -> setupLocalAdd(viewModel)
                ViewVideoPostSectionType.UNIFIED_NATIVE_AD -> NativeAddAdapterHelper.setupNativeAdView(binding.root)
                else -> {}
            }

            // Applies the new variables now rather than on the next frame, so a reused row does
            // not briefly show data from its old position.
            binding.executePendingBindings()
        }

        /**
         * The listener keeps the position from this bind, so a click sends the row's index as it
         * was when it was last bound.
         */
        private fun setupLoadMore(root: View, viewModel: ViewVideoPostVM, position: Int) {
            val loadMoreCommentLayout = root.findViewById<LinearLayout>(R.id.load_more_layout)
            loadMoreCommentLayout.setOnClickListener {
                viewModel.loadMoreReplies(position)
            }
        }

        /**
         * The title is HTML. From API 24 it is parsed in compact mode, and older versions use the
         * single-argument form.
         */
        private fun setupTitle(root: View, viewModel: ViewVideoPostVM) {
            val title = root.findViewById<TextView>(R.id.title)

            title.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(viewModel.getTitle(), Html.FROM_HTML_MODE_COMPACT)
            else
                Html.fromHtml(viewModel.getTitle())
        }

        /**
         * Runs on every bind of the video section, so a rebind starts the player fragment again
         * with a new listener.
         */
        private fun initializeYoutubePlayer(root: View, viewModel: ViewVideoPostVM) {
            val youTubePlayerFragment = fragmentManager.findFragmentById(R.id.youtube_player_fragment)
                    as YouTubePlayerSupportFragment

            val youtubeVideo : YoutubeVideo = viewModel.youtubeVideo

            youTubePlayerFragment?.initialize("YOUR_YOUTUBE_API_KEY", object : YouTubePlayer.OnInitializedListener {

                // The fullscreen listener is set on every start. On a fresh start the video is
                // loaded and begins playing; on a restored start only the reference is kept, so
                // playback is not restarted.
                override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                    player.setOnFullscreenListener(onFullscreenListener)

                    if (!wasRestored) {
                        youtubePlayer = player
                        youtubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                        // loadVideo() will auto play video
                        // Use cueVideo() method, if you don't want to play it automatically
                        youtubePlayer?.loadVideo(youtubeVideo.youtubeVideoId)
                    }else{
                        youtubePlayer = player
                    }

                }
                // Failure is only logged, and youtubePlayer keeps whatever value it had before.
                override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
                    Log.e("TAG", "Youtube Player View initialization failed")
                }
            })
        }
    }


    /**
     * Does nothing while youtubePlayer is null.
     */
    fun exitVideoFullScreen(){
        youtubePlayer?.setFullscreen(false)
    }
}
