/*
 * Turns a mixed stream of jokes, videos, ads and loading placeholders held by JokesViewModel into
 * RecyclerView rows. getItemViewType maps each item's content type to a layout resource id, and
 * onCreateViewHolder inflates that id directly through data binding, so the view type and the
 * layout are the same number. JokeViewHolder.bind sets the binding variables and then hands the
 * row to a companion helper chosen by content type. The helpers keep no state: each looks up its
 * views by id in the row's root and wires click listeners that call back into the view model with
 * the position bound at that time. setupImageMeme delegates to setupMeme, which in turn finishes
 * with setupActions.
 */
package com.zalvevia.app.main.modules.jokes.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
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
import com.zalvevia.app.main.modules.jokes.model.JokesType
import com.zalvevia.app.main.modules.jokes.vm.JokesPostStatus
import com.zalvevia.app.main.modules.jokes.vm.JokesStreamContentType
import com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel
import com.zalvevia.app.main.modules.jokes.vm.JokesViewModel
import com.zalvevia.app.main.modules.videos.adapter.VideoRecyclerAdapter
import com.zalvevia.app.main.modules.videos.vm.VideosStreamViewModel

class JokesRecyclerAdapter(private val viewModel: JokesViewModel, val app: App) :
        RecyclerView.Adapter<JokesRecyclerAdapter.JokeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JokeViewHolder {
        // viewType is a layout resource id from getItemViewType, so it can be passed straight to
        // the inflater; any other value would fail to inflate.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), viewType, parent, false
        )
        return JokeViewHolder(binding)
    }

    /**
     * Each bind delegates to the holder, which reads the item from the view model by position.
     */
    override fun onBindViewHolder(holder: JokeViewHolder, position: Int) = holder.bind(viewModel, position)

    /**
     * Returning layout ids keeps one view type per layout, so RecyclerView only recycles rows into
     * holders that were inflated with the matching layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModel.getContentTypeAt(position)) {
            JokesStreamContentType.IMAGE_MEME -> R.layout.meme_image_recycler_item
            JokesStreamContentType.TEXT_MEME -> R.layout.meme_text_recycler_item
            JokesStreamContentType.UNIFIED_NATIVE_AD -> R.layout.ad_unified
            JokesStreamContentType.VIDEO -> R.layout.video_recycler_item
            JokesStreamContentType.LOCAL_AD -> R.layout.stream_ad_view
            JokesStreamContentType.LOADING -> R.layout.stream_item_loading_view
        }
    }

    /**
     * The count comes from the view model, which also answers getContentTypeAt for every position
     * below it.
     */
    override fun getItemCount(): Int = viewModel.getStreamItemCount()

    /**
     * Inner class so that it can reach the adapter's app instance for BaseStreamViewHolder and the
     * helpers.
     */
    inner class JokeViewHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding, app) {
        fun bind(viewModel: JokesViewModel, position: Int) {
            // The position is also set as a binding variable so the layout expressions can query
            // the view model for the same item.
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            // LOADING only needs its inflated layout, so it falls to else.
            when (viewModel.getContentTypeAt(position)) {
                JokesStreamContentType.IMAGE_MEME -> setupImageMeme(
                        viewModel,
                        position, binding.root, app
                )
                JokesStreamContentType.TEXT_MEME -> setupMeme(
                        viewModel,
                        position, binding.root, app
                )
                JokesStreamContentType.UNIFIED_NATIVE_AD -> NativeAddAdapterHelper.setupNativeAdView(
                        binding.root
                )
                // The same JokesViewModel is passed here as a VideosStreamViewModel and to the
                // meme helpers as a JokesStreamViewModel, so it has to satisfy both types.
                JokesStreamContentType.VIDEO -> setupVideoRecyclerItem(
                        position,
                        viewModel, binding.root, app
                )
                JokesStreamContentType.LOCAL_AD -> setupLocalAdd(viewModel)
                else -> {
                }
            }
            // Forces the pending binding to run now rather than on the next frame, so a recycled
            // row does not briefly show the previous item's data.
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Sets the filled heart when likedByMe is true and the outline heart otherwise; the
         * drawable is resolved against the application context.
         */
        fun toggleLikeState(likeState: ImageView, likedByMe: Boolean, app: App) {
            when (likedByMe) {
                true -> likeState.setImageDrawable(
                        ContextCompat.getDrawable(
                                app,
                                R.drawable.liked_heart_icon
                        )
                )
                false -> likeState.setImageDrawable(
                        ContextCompat.getDrawable(
                                app,
                                R.drawable.like_heart_icon
                        )
                )
            }
        }

        /**
         * Fills a video row: the thumbnail through VideoRecyclerAdapter, the HTML title, and the
         * share, like and open listeners.
         */
        fun setupVideoRecyclerItem(
                position: Int,
                viewModel: VideosStreamViewModel,
                rootView: View,
                app: App,
        ) {
            val video = viewModel.getVideoAt(position)
            VideoRecyclerAdapter.setupVideoThumbnail(video, rootView, app)
            val wrapperCard = rootView.findViewById<RelativeLayout>(R.id.wrapper_card)
            val likeState = rootView.findViewById<ImageView>(R.id.like_state_image)
            val shareIcon = rootView.findViewById<LinearLayout>(R.id.share_icon)
            val likeCount = rootView.findViewById<TextView>(R.id.like_count)
            val title = rootView.findViewById<TextView>(R.id.title)

            Log.e("error", "this is the title ${video.name}")
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the
            // one-argument overload.
            if (SDK_INT >= Build.VERSION_CODES.N) {
                title.text = Html.fromHtml(video.name, FROM_HTML_MODE_COMPACT)
            } else {
                title.text = Html.fromHtml(video.name)
            }
            shareIcon.setOnClickListener { viewModel.shareVideoAt(position) }
            // The like result comes back through the callback, and the icon and count are updated
            // from that result rather than from the cached video.
            likeState.setOnClickListener {
                viewModel.likeVideoAt(position) {
                    VideoRecyclerAdapter.toggleLikeState(likeState, it.likedByYou, app)
                    likeCount.text = it.likeCount.toString()
                }
            }
            // Shows the stored like state at bind time so a recycled row does not keep the
            // previous item's heart.
            VideoRecyclerAdapter.toggleLikeState(likeState, video.likedByMe, app)
            wrapperCard.setOnClickListener { viewModel.openVideoAt(position) }

        }

        /**
         * Fills the shared parts of a joke row: the poster header, the share and like listeners,
         * the card click and the action bar.
         */
        fun setupMeme(
                viewModel: JokesStreamViewModel,
                position: Int,
                rootView: View,
                app: App,
        ) {
            val wrapperCard = rootView.findViewById<RelativeLayout>(R.id.wrapper_card)
            val likeState = rootView.findViewById<ImageView>(R.id.like_state_image)
            val shareIcon = rootView.findViewById<LinearLayout>(R.id.share_icon)
            val likeCount = rootView.findViewById<TextView>(R.id.like_count)
            val posterAvatar = rootView.findViewById<ImageView>(R.id.poster_avatar)
            val zalveViaTitle = rootView.findViewById<TextView>(R.id.correct_bro_title)
            val joke = viewModel.getJokeAt(position)

            // Subscriber posts show the poster's own name and avatar; all others get a fixed title
            // and the app logo.
            if (joke.subscriberCreated) {
                zalveViaTitle.text = joke.posterScreenName
                // Deferred with post so the image is set after the view is attached and laid out;
                // a null avatar URL is passed as an empty string.
                posterAvatar.post {
                    app.loadImageCacheFirst(
                            joke.posterAvatar ?: "",
                            posterAvatar,
                            true
                    )
                }
            } else {
                zalveViaTitle.text = "Correct Bro"
                posterAvatar.post {
                    posterAvatar.setImageDrawable(
                            ContextCompat.getDrawable(
                                    app,
                                    R.drawable.centered_logo
                            )
                    )
                }
            }

            shareIcon.setOnClickListener {
                // An image joke is shared together with the bitmap already shown in meme_image. If
                // the drawable is not yet a BitmapDrawable, for example while it is still loading,
                // the click does nothing. Text jokes share with a null bitmap.
                if (joke.type == JokesType.IMAGE) {
                    val image = rootView.findViewById<ImageView>(R.id.meme_image)
                    if (image.drawable is BitmapDrawable) {
                        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
                        viewModel.shareJokeAt(position, bitmap)
                    }
                } else viewModel.shareJokeAt(position, null)
            }


            likeState.setOnClickListener {
                viewModel.likeJokeAt(position) {
                    toggleLikeState(likeState, it.likedByYou, app)
                    likeCount.text = it.likeCount.toString()
                }
            }
            toggleLikeState(likeState, joke.likedByMe, app)

            // These flags are set explicitly so that the whole card takes the tap that opens the
            // joke.
            wrapperCard.isClickable = true
            wrapperCard.isFocusable = true
            wrapperCard.setOnClickListener { viewModel.openJokeAt(position) }

            // Runs last, so its visibility changes apply after the listeners above have been set.
            setupActions(viewModel, position, rootView, app)
        }

        /**
         * Switches the row between normal actions and a status banner, depending on the view
         * model's isActionsEnabled.
         */
        private fun setupActions(
                viewModel: JokesStreamViewModel,
                position: Int,
                rootView: View,
                app: App,
        ) {
            val likeIcon = rootView.findViewById<LinearLayout>(R.id.like_icon)
            val commentIcon = rootView.findViewById<LinearLayout>(R.id.comments_icon)
            val shareIcon = rootView.findViewById<LinearLayout>(R.id.share_icon)

            val statusWrapper = rootView.findViewById<RelativeLayout>(R.id.post_status_wrapper)
            val postStatus = rootView.findViewById<TextView>(R.id.post_status)


            val joke = viewModel.getJokeAt(position)

            // The banner is hidden first on every bind, because a recycled row may still show it
            // from an earlier item.
            statusWrapper.visibility = View.GONE
            // Compared with == false, so a null isActionsEnabled behaves like true and the banner
            // stays hidden.
            if (viewModel.isActionsEnabled == false) {
                likeIcon.visibility = View.GONE
                commentIcon.visibility = View.GONE
                shareIcon.visibility = View.GONE
                statusWrapper.visibility = View.VISIBLE

                // Each post status selects its own label string and background colour for the
                // banner.
                when (joke.jokesPostStatus) {
                    JokesPostStatus.APPROVED -> {
                        postStatus.text = app.getString(R.string.approved_text)
                        statusWrapper.setBackgroundColor(
                                ContextCompat.getColor(
                                        app,
                                        R.color.approved_hmi_status
                                )
                        )
                    }
                    JokesPostStatus.REJECTED -> {
                        postStatus.text = app.getString(R.string.rejected_text)
                        statusWrapper.setBackgroundColor(
                                ContextCompat.getColor(
                                        app,
                                        R.color.rejected_hmi_status
                                )
                        )
                    }
                    JokesPostStatus.PENDING -> {
                        postStatus.text = app.getString(R.string.pending_text)
                        statusWrapper.setBackgroundColor(
                                ContextCompat.getColor(
                                        app,
                                        R.color.pending_hmi_status
                                )
                        )
                    }
                }
            }
        }

        /**
         * Fills an image meme row: an optional caption, the shared meme setup and the image
         * itself.
         */
        fun setupImageMeme(
                viewModel: JokesStreamViewModel,
                position: Int,
                rootView: View,
                app: App,
        ) {
            val jokeAt = viewModel.getJokeAt(position)
            val memeImage = rootView.findViewById<ImageView>(R.id.meme_image)
            val memeDescription = rootView.findViewById<TextView>(R.id.meme_description)
            // The caption is shown only when both title and description are non-blank after
            // trimming.
            if (jokeAt.title!!.trim().isNotEmpty() && jokeAt.description!!.trim().isNotEmpty()) {
                memeDescription.visibility = View.VISIBLE
                // A description equal to the literal text "undefined" is replaced by the title,
                // for example title "Cat" with description "undefined" shows "Cat".
                var descriptionText: String? = if (jokeAt.description != "undefined") {
                    jokeAt.description
                } else jokeAt.title
                if (SDK_INT >= Build.VERSION_CODES.N) {
                    memeDescription.text = Html.fromHtml(descriptionText, FROM_HTML_MODE_COMPACT)
                } else memeDescription.text = Html.fromHtml(descriptionText)
            } else {
                memeDescription.visibility = View.GONE
            }
            setupMeme(
                    viewModel, position, rootView, app
            )
            // Loaded after layout. A null imageURL returns without loading anything, and
            // appMediaInformation is passed along with the URL to the loader.
            memeImage.post {
                val memeUrl =
                        jokeAt.imageURL ?: return@post
                app.loadImageCacheFirst(
                        memeUrl,
                        memeImage,
                        jokeAt.appMediaInformation,
                        true
                )
            }
        }


    }
}
