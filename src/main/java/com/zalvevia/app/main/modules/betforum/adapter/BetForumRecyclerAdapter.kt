/*
 * Renders the bet-forum stream in a RecyclerView, taking each row's type and content from
 * BetForumHomeVM by position. getItemViewType maps each content type to a layout resource, and
 * onCreateViewHolder inflates that same id, so view type and layout are one value. The view holder
 * binds the view model and position into the layout, then runs setup for that type. Post rows go
 * through setupBetForumPost, which fills text, images and like state, wires clicks, and shows a
 * status banner in place of the action icons when actions are disabled.
 */
package com.zalvevia.app.main.modules.betforum.adapter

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
import com.zalvevia.app.main.modules.betforum.vm.BetForumHomeVM
import com.zalvevia.app.main.modules.betforum.vm.BetForumPostStatus
import com.zalvevia.app.main.modules.betforum.vm.BetForumStreamContentType
import com.zalvevia.app.main.modules.betforum.vm.BetForumStreamViewModel
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.dinuscxj.ellipsize.EllipsizeTextView

/**
 * Keeps no item list of its own: count, types and content are read from viewModel on every call.
 */
class BetForumRecyclerAdapter(private val viewModel: BetForumHomeVM, val app: App) :
    RecyclerView.Adapter<BetForumRecyclerAdapter.BetForumPostViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetForumPostViewHolder {
        // viewType is the layout id from getItemViewType; for example a LOADING row arrives as
        // R.layout.stream_item_loading_view and that layout is inflated. attachToParent is false
        // because RecyclerView attaches the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )

        return BetForumPostViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BetForumPostViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression over the enum with no else, so a new content type will not
        // compile until it is given a layout here.
        return when (viewModel.getContentTypeAt(position)) {
            BetForumStreamContentType.BET_FORUM -> R.layout.bet_forum_post_recycler_item
            BetForumStreamContentType.LOCAL_AD -> R.layout.stream_ad_view
            BetForumStreamContentType.LOADING -> R.layout.stream_item_loading_view
            BetForumStreamContentType.UNIFIED_NATIVE_AD -> R.layout.ad_unified
        }
    }

    override fun getItemCount() = viewModel.streamItemCount

    inner class BetForumPostViewHolder(binding: ViewDataBinding) :
        BaseStreamViewHolder(binding, this@BetForumRecyclerAdapter.app) {

        /**
         * The binding variables are set before the per-type setup, so layout expressions and the
         * manual view setup below describe the same row.
         */
        fun bind(viewModel: BetForumHomeVM, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            // LOADING rows need nothing beyond the bound variables.
            when (viewModel.getContentTypeAt(position)) {
                // setupBetForumPost expects a BetForumStreamViewModel, so BetForumHomeVM must
                // satisfy that type for this call.
                BetForumStreamContentType.BET_FORUM -> setupBetForumPost(
                    viewModel,
                    position, this.binding.root, this@BetForumRecyclerAdapter.app
                )
                BetForumStreamContentType.LOCAL_AD -> setupLocalAdd(viewModel)
                BetForumStreamContentType.UNIFIED_NATIVE_AD -> NativeAddAdapterHelper.setupNativeAdView(
                    this.binding.root
                )
                BetForumStreamContentType.LOADING -> {}
            }

            // Runs pending binding expressions now instead of on the next frame, so a recycled row
            // does not briefly show the previous item's values.
            binding.executePendingBindings()
        }
    }

    companion object {

        /**
         * Used both at bind time and when a like request returns.
         */
        private fun toggleLikeState(likeState: ImageView, likedByMe: Boolean, app: App) {
            if (likedByMe) {
                likeState.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.liked_heart_icon))
            } else {
                likeState.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.like_heart_icon))
            }
        }

        /**
         * Needs no adapter instance, only a view model, a position, a row root and the App;
         * rootView must contain every id looked up below.
         */
        fun setupBetForumPost(
            viewModel: BetForumStreamViewModel,
            position: Int,
            rootView: View, app: App
        ) {
            val wrapperCard = rootView.findViewById<RelativeLayout>(R.id.wrapper_card)
            val likeState = rootView.findViewById<ImageView>(R.id.like_state)
            val shareIcon = rootView.findViewById<LinearLayout>(R.id.share_icon)
            val likeCount = rootView.findViewById<TextView>(R.id.like_count)
            val statusWrapper = rootView.findViewById<RelativeLayout>(R.id.post_status_wrapper)
            val postStatusText = rootView.findViewById<TextView>(R.id.post_status)
            val image = rootView.findViewById<ImageView>(R.id.image)
            val posterAvatar = rootView.findViewById<ImageView>(R.id.poster_avatar)
            val postDescription = rootView.findViewById<EllipsizeTextView>(R.id.post_description)

            // Reset first because rows are recycled; the banner becomes visible again only in the
            // actions-disabled branch.
            statusWrapper.visibility = View.GONE
            val betForumPost = viewModel.getBetForumPostAt(position)
            postDescription.text = betForumPost.body
            shareIcon.setOnClickListener { viewModel.shareBetForumPostAt(position) }
            // A null avatar URL is passed as an empty string, and post defers the load to a later
            // message on the UI thread instead of running it during bind.
            posterAvatar.post {
                app.loadImageCacheFirst(
                    betForumPost.posterAvatar ?: "",
                    posterAvatar,
                    true
                )
            }
            // Both branches set visibility, so a recycled row that showed media hides it when the
            // new post has none.
            if (betForumPost.mediaUrl != null) {
                image.visibility = View.VISIBLE
                image.post {
                    app.loadImageCacheFirst(
                        betForumPost.mediaUrl,
                        image,
                        betForumPost.appMediaInformation,
                        true
                    )
                }
            } else {
                image.visibility = View.GONE
            }

            // The callback receives the updated post and refreshes only the heart icon and the
            // like count.
            likeState.setOnClickListener {
                viewModel.likeBetForumPostAt(position) {
                    toggleLikeState(likeState, it.likedByYou, app)
                    likeCount.text = it.likeCount.toString()
                }
            }

            toggleLikeState(likeState, betForumPost.likedByYou, app)

            wrapperCard.isClickable = true
            wrapperCard.isFocusable = true
            wrapperCard.setOnClickListener {
                viewModel.openBetForumPostAt(position)
            }

            // For example, a REJECTED post here loses its like, comment and share controls and
            // shows rejected_text on the rejected_hmi_status color.
            if (!viewModel.isActionsEnabled) {
                val likeIcon = rootView.findViewById<LinearLayout>(R.id.like_icon)
                val commentsIcon = rootView.findViewById<LinearLayout>(R.id.comments_icon)
                likeIcon.visibility = View.GONE
                commentsIcon.visibility = View.GONE
                shareIcon.visibility = View.GONE
                statusWrapper.visibility = View.VISIBLE
                when (betForumPost.postStatus) {
                    BetForumPostStatus.APPROVED -> {
                        postStatusText.text = app.getString(R.string.approved_text)
                        statusWrapper.setBackgroundColor(
                            ContextCompat.getColor(app, R.color.approved_hmi_status)
                        )
                    }
                    BetForumPostStatus.REJECTED -> {
                        postStatusText.text = app.getString(R.string.rejected_text)
                        statusWrapper.setBackgroundColor(
                            ContextCompat.getColor(app, R.color.rejected_hmi_status)
                        )
                    }
                    BetForumPostStatus.PENDING -> {
                        postStatusText.text = app.getString(R.string.pending_text)
                        statusWrapper.setBackgroundColor(
                            ContextCompat.getColor(app, R.color.pending_hmi_status)
                        )
                    }
                }
            }
        }
    }
}
