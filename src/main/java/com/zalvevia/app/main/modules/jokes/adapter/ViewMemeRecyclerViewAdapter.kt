/*
 * Renders one joke page as a list of sections whose kind and order come from ViewMemeViewModel.
 * getSectionTypeAt drives both the layout chosen in getItemViewType and the extra wiring in bind,
 * and each view type is a layout id that onCreateViewHolder inflates through data binding. Every
 * row gets the view model and its position as binding variables. The title or thumbnail section
 * also rewires the shared action-bar share icon, so the last such section bound decides what the
 * icon shares. The bell in the poster header asks the view model to toggle comment notifications
 * and redraws from the answer.
 */
package com.zalvevia.app.main.modules.jokes.adapter

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.databinding.JokePostCreatePostSectionBinding
import com.zalvevia.app.databinding.MemeImageThumbnailSectionBinding
import com.zalvevia.app.databinding.MemeTitleSectionBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.zalvevia.app.main.modules.jokes.model.ViewJokesSectionType
import com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel

/**
 * Sections of one joke's page: its text or image, the create-post action, then the comments.
 * shareIcon is the action bar's share button, which shares the joke shown here.
 */
class ViewMemeRecyclerViewAdapter(
    private val viewModel: ViewMemeViewModel,
    private val shareIcon: ImageView,
    val app: App
) : RecyclerView.Adapter<ViewMemeRecyclerViewAdapter.SectionHolder>() {

    /**
     * The binding class depends on the layout this holder was created for, which is why the casts
     * in bind hold.
     */
    inner class SectionHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding, app) {
        fun bind(viewModel: ViewMemeViewModel, position: Int) {
            // These two variables are set on every layout; a layout that does not declare one
            // makes setVariable return false and nothing else happens.
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            // Header, comment and loading rows need nothing beyond the binding variables.
            when (viewModel.getSectionTypeAt(position)) {
                ViewJokesSectionType.TITLE -> {
                    // The cast holds only because getItemViewType maps TITLE to
                    // meme_title_section; both methods must read the same section type for a
                    // position.
                    setupTitleSection(binding as MemeTitleSectionBinding, viewModel)
                }
                ViewJokesSectionType.THUMBNAIL -> {
                    // THUMBNAIL maps to meme_image_thumbnail_section, whose generated binding is
                    // this class.
                    setupThumbnailSection(binding as MemeImageThumbnailSectionBinding, viewModel)
                }
                // Setting the listener on every bind replaces any listener left on a recycled
                // button.
                ViewJokesSectionType.CREATE_POST -> {
                    (binding as JokePostCreatePostSectionBinding).createNewPostBtn.setOnClickListener {
                        viewModel.createPost()
                    }
                }
                ViewJokesSectionType.COMMENT_REPLY_LOAD_MORE -> {
                    // The bound position tells the view model which load-more row was tapped.
                    setupLoadMore(binding.root, viewModel, position)
                }
                ViewJokesSectionType.LOCAL_ADD -> {
                    setupLocalAdd(viewModel)
                }
                ViewJokesSectionType.UNIFIED_NATIVE_AD -> {
                    // When no native ad is loaded, the helper collapses this row rather than
                    // removing it from the list.
                    NativeAddAdapterHelper.setupNativeAdView(binding.root)
                }
                else -> {
                }
            }
            // Applies the new variables now, so a recycled row does not briefly show the previous
            // item's data.
            binding.executePendingBindings()
        }

        /**
         * Used for a text joke; it replaces any share listener that a thumbnail section set
         * earlier.
         */
        private fun setupTitleSection(binding: MemeTitleSectionBinding, viewModel: ViewMemeViewModel) {
            setupPosterHeader(binding.zalveViaTitle, binding.posterAvatar, binding.notificationIcon, viewModel)
            // A text joke is shared as text, so no bitmap is passed.
            shareIcon.setOnClickListener { viewModel.sharePost(null) }
        }

        private fun setupThumbnailSection(binding: MemeImageThumbnailSectionBinding, viewModel: ViewMemeViewModel) {
            setupPosterHeader(binding.zalveViaTitle, binding.posterAvatar, binding.notificationIcon, viewModel)
            val imageThumbnail = binding.imageThumbnail
            // Posting defers the load to a later turn of the main loop, after the view's pending
            // layout.
            imageThumbnail.post {
                app.loadImageCacheFirst(
                    viewModel.zalveViaJoke.imageURL,
                    imageThumbnail,
                    viewModel.zalveViaJoke.appMediaInformation,
                    true
                )
            }
            // Shares the image as currently shown; before it has loaded there is no bitmap to
            // share.
            shareIcon.setOnClickListener {
                // The drawable is read at tap time, so the share uses whatever image is showing
                // then; a placeholder that is not a BitmapDrawable also sends null.
                val drawable = imageThumbnail.drawable
                viewModel.sharePost(if (drawable is BitmapDrawable) drawable.bitmap else null)
            }
        }

        /**
         * Subscriber posts show the poster's name and avatar; other posts show the fixed title
         * and the app logo. The bell shows only on the user's own post.
         */
        private fun setupPosterHeader(
            zalveViaTitle: TextView,
            posterAvatar: ImageView,
            notificationIcon: ImageView,
            viewModel: ViewMemeViewModel
        ) {
            // The header depends only on the joke, so title and thumbnail sections show the same
            // poster header.
            val joke = viewModel.zalveViaJoke
            if (joke.subscriberCreated) {
                zalveViaTitle.text = joke.posterScreenName
                posterAvatar.post {
                    // A missing avatar URL is passed on as an empty string, not null.
                    app.loadImageCacheFirst(joke.posterAvatar ?: "", posterAvatar, true)
                }
            } else {
                zalveViaTitle.text = "Correct Bro"
                posterAvatar.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.centered_logo))
            }

            // Visibility is set in both branches because a recycled holder may still hold the
            // previous joke's bell state.
            if (viewModel.isYourOwnPost()) {
                notificationIcon.visibility = View.VISIBLE
                // The first drawing of the bell uses the view model's current notification flag.
                toggleNotifyOnCommentIcon(notificationIcon, viewModel.userCommentsNotificationEnabled)
            } else {
                notificationIcon.visibility = View.GONE
            }
            // The callback redraws the bell from the state it returns.
            notificationIcon.setOnClickListener {
                // The listener is attached even when the bell is gone, but a GONE view receives no
                // taps, so taps reach it only on the user's own post.
                viewModel.toggleNotifyUserOnPostComments { state ->
                    toggleNotifyOnCommentIcon(notificationIcon, state)
                }
            }
        }

        /**
         * true draws the enabled bell and false the disabled one.
         */
        private fun toggleNotifyOnCommentIcon(notificationIcon: ImageView, state: Boolean) {
            notificationIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    if (state) R.drawable.notifications_enabled else R.drawable.notifications_disabled
                )
            )
        }

        private fun setupLoadMore(root: View, viewModel: ViewMemeViewModel, position: Int) {
            // The view is found by id because this holder only knows its binding as
            // ViewDataBinding.
            root.findViewById<LinearLayout>(R.id.load_more_layout).setOnClickListener {
                // Passes the position this holder was bound at.
                viewModel.loadMoreReplies(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        // viewType is a layout resource id (see getItemViewType), so it is inflated directly.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return SectionHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        // The holder receives the adapter's own view model on every bind, so all rows share it.
        holder.bind(viewModel, position)
    }

    /**
     * The layout id doubles as the view type. The comment rows use the same layouts as the other
     * post pages.
     */
    override fun getItemViewType(position: Int): Int {
        // Returning layout ids means sections of the same kind share recycled holders; for
        // example, a COMMENT_ITEM position yields comment_recycler_item, which onCreateViewHolder
        // inflates as that row's binding.
        return when (viewModel.getSectionTypeAt(position)) {
            ViewJokesSectionType.TITLE -> R.layout.meme_title_section
            ViewJokesSectionType.THUMBNAIL -> R.layout.meme_image_thumbnail_section
            ViewJokesSectionType.CREATE_POST -> R.layout.joke_post_create_post_section
            ViewJokesSectionType.COMMENT_HEADER -> R.layout.news_feed_comment_section
            ViewJokesSectionType.COMMENT_ITEM -> R.layout.comment_recycler_item
            ViewJokesSectionType.COMMENT_REPLY -> R.layout.sub_comment_recycler_item
            ViewJokesSectionType.COMMENT_REPLY_LOADING -> R.layout.comment_reply_loading_view
            ViewJokesSectionType.COMMENT_REPLY_LOAD_MORE -> R.layout.load_more_sub_comments
            ViewJokesSectionType.COMMENT_LOADING -> R.layout.stream_item_loading_view
            ViewJokesSectionType.UNIFIED_NATIVE_AD -> R.layout.ad_unified_embed
            ViewJokesSectionType.LOCAL_ADD -> R.layout.stream_ad_paragrah_embed_view
            // The view model never adds a suggested-posts row and has no suggestions to show.
            ViewJokesSectionType.SUGGESTED_POSTS, null -> R.layout.stream_item_loading_view
        }
    }

    override fun getItemCount(): Int {
        // getSectionTypeAt must answer for every position from 0 until this count.
        return viewModel.getSectionCount()
    }
}
