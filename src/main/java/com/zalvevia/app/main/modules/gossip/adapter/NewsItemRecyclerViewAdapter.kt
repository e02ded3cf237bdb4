/*
 * Renders a news article as a vertical list of typed sections supplied by ReadNewsItemViewModel.
 * Each position's section type picks a layout resource, that layout id doubles as the view type
 * for inflating a data-bound holder, and the holder's bind then fills the view for that type. Text
 * sections are parsed as HTML, images go through App.loadImageCacheFirst, social embeds load into
 * a JavaScript-enabled WebView, plain videos play in a VideoView, and YouTube sections drive one
 * player fragment found in the given FragmentManager. The initialized YouTube player is kept in a
 * shared field so the host can later leave fullscreen through exitVideoFullScreen.
 */
package com.zalvevia.app.main.modules.gossip.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.gossip.model.NewsItemSectionType
import com.zalvevia.app.main.modules.gossip.vm.OnRecommendedDataChanged
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel
import com.zalvevia.app.main.modules.hmi.adapter.DividerItemDecorator
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment

/**
 * The view model is the only source of section count, types and content; context is used only for
 * the MediaController, while app serves image loading, drawable lookup and the nested recommended
 * list.
 */
class NewsItemRecyclerViewAdapter(private val viewModel: ReadNewsItemViewModel, private val fragmentManager: FragmentManager, val onFullscreenListener: YouTubePlayer.OnFullscreenListener, private val context: Context, val app: App) : RecyclerView.Adapter<NewsItemRecyclerViewAdapter.SectionHolder>() {

    /**
     * Assigned only when the YouTube fragment reports successful initialization; until then it is
     * null and exitVideoFullScreen does nothing.
     */
    var youtubePlayer: YouTubePlayer? = null

    /**
     * viewType is a layout resource id from getItemViewType, so it is inflated directly;
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        return SectionHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        holder.bind(viewModel, position)

    }

    /**
     * Returning layout ids instead of separate constants lets onCreateViewHolder inflate without
     * another lookup. Twitter and Instagram sections share one layout, so a holder built for one
     * may be rebound to the other; both setups reset the WebView clients and settings before
     * loading. The when has no else branch, so a new section type will not compile until it is
     * given a layout here.
     */
    override fun getItemViewType(position: Int): Int {
        val sectionTypeAt = viewModel.getSectionTypeAt(position)
        return when (sectionTypeAt) {
            NewsItemSectionType.TITLE -> R.layout.news_feed_title_section
            NewsItemSectionType.THUMBNAIL -> R.layout.news_feed_image_thumbnail_section
            NewsItemSectionType.PARAGRAPH -> R.layout.news_feed_paragraph_section
            NewsItemSectionType.COMMENT_HEADER -> R.layout.news_feed_comment_section
            NewsItemSectionType.COMMENT_ITEM -> R.layout.comment_recycler_item
            NewsItemSectionType.COMMENT_REPLY -> R.layout.sub_comment_recycler_item
            NewsItemSectionType.COMMENT_REPLY_LOADING -> R.layout.comment_reply_loading_view
            NewsItemSectionType.COMMENT_REPLY_LOAD_MORE -> R.layout.load_more_sub_comments
            NewsItemSectionType.COMMENT_LOADING -> R.layout.stream_item_loading_view
            NewsItemSectionType.UNIFIED_NATIVE_AD -> R.layout.ad_unified_embed
            NewsItemSectionType.LOCAL_ADD -> R.layout.stream_ad_paragrah_embed_view
            NewsItemSectionType.IMAGE_PARAGRAPH -> R.layout.news_feed_image_paragraph_section
            NewsItemSectionType.SUGGESTED_POSTS -> R.layout.news_feed_recommended_section
            NewsItemSectionType.HEADER -> R.layout.news_feed_paragraph_header_section
            NewsItemSectionType.IMAGE_CAPTION -> R.layout.news_feed_image_caption_section
            NewsItemSectionType.TWITTER_EMBED -> R.layout.news_feed_embeded_section
            NewsItemSectionType.INSTAGRAM_EMBED -> R.layout.news_feed_embeded_section
            NewsItemSectionType.YOUTUBE_VIDEO -> R.layout.news_feed_youtube_video_section
            NewsItemSectionType.VIDEO -> R.layout.news_feed_video_section
        }


    }

    override fun getItemCount(): Int {
        return viewModel.getSectionCount()
    }

    inner class SectionHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding, app) {

        /**
         * The binding variables are set first so the layout's own expressions see the current
         * model and position; the per-type setup then fills views the layout does not bind itself.
         * executePendingBindings applies everything now rather than on the next frame, so the row
         * is current before it is drawn. Types with no case, such as comment and loading rows, get
         * no extra setup beyond the layout bindings.
         */
        fun bind(viewModel: ReadNewsItemViewModel, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            val sectionTypeAt = viewModel.getSectionTypeAt(position)
            when (sectionTypeAt) {
                NewsItemSectionType.YOUTUBE_VIDEO -> setupYoutubePlayer(position, viewModel)
                NewsItemSectionType.PARAGRAPH -> setupParagraph(position, binding.root, viewModel)
                NewsItemSectionType.IMAGE_PARAGRAPH -> setupImageParagraph(position, binding.root, viewModel)
                NewsItemSectionType.THUMBNAIL -> setupThumbnailImage(binding.root, viewModel)
                NewsItemSectionType.TITLE -> setupTitle(binding.root, viewModel)
                NewsItemSectionType.HEADER -> setupHeader(position, binding.root, viewModel)
                NewsItemSectionType.IMAGE_CAPTION -> setupImageCaption(position, binding.root, viewModel)
                NewsItemSectionType.INSTAGRAM_EMBED -> setupInstagramEmbed(position, binding.root, viewModel)
                NewsItemSectionType.TWITTER_EMBED -> setupTwitterEmbed(position, binding.root, viewModel)
                NewsItemSectionType.COMMENT_REPLY_LOAD_MORE -> setupLoadMore(binding.root, viewModel, position)
                NewsItemSectionType.SUGGESTED_POSTS -> setupRecommendedRecycler(binding.root, viewModel)
                NewsItemSectionType.VIDEO -> setupVideo(position, binding.root, viewModel)
                NewsItemSectionType.UNIFIED_NATIVE_AD -> NativeAddAdapterHelper.setupNativeAdView(binding.root)
                NewsItemSectionType.LOCAL_ADD -> setupLocalAdd(viewModel)
                else -> {
                }
            }

            binding.executePendingBindings()
        }

        /**
         * The listener captures the position from bind time and asks the view model to load
         * replies for that index.
         */
        private fun setupLoadMore(view: View, viewModel: ReadNewsItemViewModel, position: Int) {
            val loadMoreView = view.findViewById<LinearLayout>(R.id.load_more_layout)
            loadMoreView.setOnClickListener {
                viewModel.loadMoreReplies(position)
            }
        }

        private fun setupTitle(view: View, viewModel: ReadNewsItemViewModel) {
            val title = view.findViewById<TextView>(R.id.title)

            // FROM_HTML_MODE_COMPACT needs API 24; older devices use the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                title.text = Html.fromHtml(viewModel.getTitle(), Html.FROM_HTML_MODE_COMPACT)
            } else {
                title.text = Html.fromHtml(viewModel.getTitle())
            }
        }

        private fun setupImageCaption(position: Int, view: View, viewModel: ReadNewsItemViewModel) {
            val paragraphAt = viewModel.getParagraphAt(position)
            val caption = view.findViewById<TextView>(R.id.image_caption)
            caption.text = paragraphAt
        }

        private fun setupHeader(position: Int, view: View, viewModel: ReadNewsItemViewModel) {
            val paragraphAt = viewModel.getParagraphAt(position)
            val header = view.findViewById<TextView>(R.id.header)
            header.text = paragraphAt
        }


        private fun setupParagraph(position: Int, view: View, viewModel: ReadNewsItemViewModel) {
            val paragraphAt = viewModel.getParagraphAt(position)
            val paragraph = view.findViewById<TextView>(R.id.paragraph)

            if (android.os.Build.VERSION.SDK_INT >= 24) {
                paragraph.text = Html.fromHtml(paragraphAt, Html.FROM_HTML_MODE_COMPACT)
            } else {
                paragraph.text = Html.fromHtml(paragraphAt)
            }

        }

        /**
         * A new RecommendedAdapter is created on every bind. The divider is added only when the
         * list has no decoration, because a recycled RecyclerView keeps its decorations and would
         * otherwise gain one more per bind. Assigning the view model's callback replaces any
         * earlier one, so later data changes refresh only the adapter from the latest bind.
         */
        private fun setupRecommendedRecycler(view: View, viewModel: ReadNewsItemViewModel) {
            val recommendedRecycler = view.findViewById<RecyclerView>(R.id.more_like_this_recycler)

            val recommendedAdapter = RecommendedAdapter(viewModel, app)
            recommendedRecycler.layoutManager = LinearLayoutManager(app)

            val dividerDrawable: Drawable? = ContextCompat.getDrawable(app, R.drawable.divider)
            if (recommendedRecycler.itemDecorationCount == 0) {
                recommendedRecycler.addItemDecoration(DividerItemDecorator(dividerDrawable))
            }

            recommendedRecycler.adapter = recommendedAdapter

            viewModel.onRecommendedDataChanged = object : OnRecommendedDataChanged {
                override fun refresh() {
                    recommendedAdapter.notifyDataSetChanged()
                }


            }

            // Refreshing once here shows the recommendations already held by the view model at
            // bind time, before any callback fires.
            recommendedAdapter.notifyDataSetChanged()
        }

        private fun setupInstagramEmbed(position: Int, view: View, viewModel: ReadNewsItemViewModel) {
            val paragraphAt = viewModel.getParagraphAt(position)
            val webView = view.findViewById<WebView>(R.id.web_view)

            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true

            // The section text is raw embed HTML; relative references in it resolve against the
            // Instagram base URL, and the history URL is left empty.
            webView.loadDataWithBaseURL("https://instagram.com", paragraphAt, "text/html", "utf-8", "")

        }

        private fun setupYoutubePlayer(position: Int, viewModel: ReadNewsItemViewModel) {
            // The fragment is looked up by one fixed id in the host's FragmentManager, so every
            // YouTube section binds to that same player fragment.
            val youTubePlayerFragment = fragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerSupportFragment
            val paragraphAt = viewModel.getParagraphAt(position)
            youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                    player.setOnFullscreenListener(onFullscreenListener)
                    // When wasRestored is true the player resumes its earlier state, so the video
                    // is cued (loaded without playing) only on a fresh start, using the section
                    // text as the video id. In both cases the player is stored for
                    // exitVideoFullScreen.
                    if (!wasRestored) {
                        youtubePlayer = player
                        youtubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                        youtubePlayer?.cueVideo(paragraphAt)
                    }
                    youtubePlayer = player
                }

                // Failure is only logged; youtubePlayer keeps whatever value it had.
                override fun onInitializationFailure(provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult) {
                    Log.e("TAG", "Youtube Player View initialization failed")
                }
            })
        }


        private fun setupVideo(position: Int, view: View, viewModel: ReadNewsItemViewModel) {
            val videoPlayer = view.findViewById<VideoView>(R.id.video_player)

            // Built from the adapter's context rather than app.
            val mediaController = MediaController(context)
            videoPlayer.setMediaController(mediaController)
            videoPlayer.setKeepScreenOn(true)
            // Starting again on prepare covers the case where the start call below runs before the
            // source is ready.
            videoPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                // Starting the video
                videoPlayer.start()
                // Keep the media controller visible until hidden
                mediaController.show(0)
            })
            // For a VIDEO section the paragraph text is the path or URL to play.
            videoPlayer.setVideoPath(viewModel.getParagraphAt(position))
            videoPlayer.start()

            // Handler() uses the current thread's looper, the main thread during binding, so the
            // controller is shown again about 100 ms later, after this bind call has returned.
            val handler = Handler()
            handler.postDelayed(Runnable {
                // Keep the media controller visible until hidden
                mediaController.show(0)
            }, 100)
        }

        private fun setupTwitterEmbed(position: Int, view: View, viewModel: ReadNewsItemViewModel) {
            val paragraphAt = viewModel.getParagraphAt(position)

            val webView = view.findViewById<WebView>(R.id.web_view)

            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true

            // Same embed handling as Instagram, with the Twitter base URL for resolving relative
            // references.
            webView.loadDataWithBaseURL("https://twitter.com", paragraphAt, "text/html", "utf-8", "")

        }

        private fun setupImageParagraph(position: Int, view: View, viewModel: ReadNewsItemViewModel) {
            val paragraphAt = viewModel.getParagraphAt(position)

            // The section text is an image URL whose optional resize query parameter holds
            // width,height; both are doubled before loading. For example ?resize=300,200 requests
            // 600 by 400 pixels, while without the parameter the size argument is null.
            val uri = Uri.parse(paragraphAt)
            val resize = uri.getQueryParameter("resize")

            val imageView = view.findViewById<ImageView>(R.id.image)


            if (resize != null) {
                val split = resize.split(",")
                val width = split[0].toInt() * 2
                val height = split[1].toInt() * 2

                app.loadImageCacheFirst(paragraphAt, imageView, width, height)

            } else {
                app.loadImageCacheFirst(paragraphAt, imageView, null)
            }


        }

        private fun setupThumbnailImage(view: View, viewModel: ReadNewsItemViewModel) {
            val imageView = view.findViewById<ImageView>(R.id.image_thumbnail)
            // The thumbnail URL comes from the loaded feed details; a null thumbnail is passed as
            // an empty string.
            app.loadImageCacheFirst(viewModel.newsFeedDetails!!.newsFeed.thumbnail
                    ?: "", imageView, null)
        }
    }


    /**
     * Leaves fullscreen on the stored player; the safe call makes this a no-op before
     * initialization succeeds.
     */
    fun exitVideoFullScreen() {
        youtubePlayer?.setFullscreen(false)
    }
}
