/*
 * Fills a RecyclerView with a stream of posts and ads held by HmiViewModel, which supplies the
 * item count, the content type at each position and every action the rows trigger. getItemViewType
 * maps each content type to a layout resource id, and onCreateViewHolder inflates that id
 * directly, so the view type and the layout are the same number. Each holder binds the view model
 * and position as data-binding variables, then wires the row by its type: posts go through
 * setupHmiPost and ads through their own helpers.
 */
package com.zalvevia.app.main.modules.hmi.adapter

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
import com.zalvevia.app.main.modules.hmi.vm.HmiPostStatus
import com.zalvevia.app.main.modules.hmi.vm.HmiStreamContentType
import com.zalvevia.app.main.modules.hmi.vm.HmiStreamViewModel
import com.zalvevia.app.main.modules.hmi.vm.HmiViewModel
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper

class HmiPostRecyclerAdapter(private val viewModel: HmiViewModel, val app : App) : androidx.recyclerview.widget.RecyclerView.Adapter<HmiPostRecyclerAdapter.HmiPostViewHolder>() {
    /**
     * Holds the binding inflated for one view type. The same class serves every type because bind
     * picks the setup from the content type at the bound position.
     */
    inner class HmiPostViewHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding,app) {

        fun bind(viewModel: HmiViewModel, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            when(viewModel.getContentTypeAt(position)) {
                HmiStreamContentType.HMI_POST -> {
                    setupHmiPost(viewModel, position, binding.root,app)
                }
                HmiStreamContentType.UNIFIED_NATIVE_AD -> {
                    NativeAddAdapterHelper.setupNativeAdView(binding.root)
                }
                HmiStreamContentType.LOCAL_AD -> {
                    setupLocalAdd(viewModel)
                }
                else -> {}
            }

            // Applies the variables set above at once, so the recycled row shows this position's
            // data before RecyclerView lays it out rather than on a later frame.
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Shows the liked drawable when isLiked is true and the unliked one otherwise. It is used
         * both for the initial state and after a like request returns.
         */
        fun toggleLikeState(
            likeState: ImageView,
            isLiked: Boolean,
            app: App
        ) {
            if (isLiked) {
                likeState.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.liked_heart_icon))
            } else {
                likeState.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.like_heart_icon
                    )
                )
            }
        }

        fun setupHmiPost(
            viewModel: HmiStreamViewModel,
            position: Int,
            root: View,
            app: App
        ) {
            val cardWrapper = root.findViewById<RelativeLayout>(R.id.wrapper_card)
            val shareButton = root.findViewById<LinearLayout>(R.id.share_icon)
            val likeIcon = root.findViewById<ImageView>(R.id.like_icon_image)
            val likeCount = root.findViewById<TextView>(R.id.likes_count)
            val postStatusWrapper = root.findViewById<RelativeLayout>(R.id.post_status_wrapper)
            val postStatus = root.findViewById<TextView>(R.id.post_status)

            // Hidden first because rows are recycled: a row that showed a status earlier must not
            // keep it when actions are enabled.
            postStatusWrapper.visibility = View.GONE
            val hmiPost = viewModel.getHmiPostAt(position)
            // Listeners are set anew on every bind, replacing those of the position the view held
            // before.
            shareButton.setOnClickListener {
                viewModel.shareHmiPostAt(position)
            }
            likeIcon.setOnClickListener {
                // The icon and count change only in the callback, from the post that likeHmiPostAt
                // hands back, so the row shows what the view model reports.
                viewModel.likeHmiPostAt(position) {
                    toggleLikeState(likeIcon, it.likedByYou, app)
                    likeCount.text = it.likeCount.toString()
                }
            }
            toggleLikeState(likeIcon, hmiPost.likedByYou, app)
            cardWrapper.isClickable = true
            cardWrapper.isFocusable = true
            cardWrapper.setOnClickListener {
                viewModel.openHmiPostAt(position)
            }
            // With actions disabled, the like, comment and share buttons are hidden and the status
            // banner takes their place, coloured by the post's status. Any other status leaves the
            // banner text and colour as they were.
            if(!viewModel.isActionsEnabled) {
                val likeButton = root.findViewById<LinearLayout>(R.id.like_icon)
                val commentButton = root.findViewById<LinearLayout>(R.id.comments_icon)
                likeButton.visibility = View.GONE
                commentButton.visibility = View.GONE
                shareButton.visibility = View.GONE
                postStatusWrapper.visibility = View.VISIBLE
                when (hmiPost.postStatus) {
                    HmiPostStatus.APPROVED -> {
                        postStatus.text = app.getString(R.string.approved_text)
                        postStatusWrapper.setBackgroundColor(ContextCompat.getColor(app, R.color.approved_hmi_status))
                    }
                    HmiPostStatus.REJECTED -> {
                        postStatus.text = app.getString(R.string.rejected_text)
                        postStatusWrapper.setBackgroundColor(ContextCompat.getColor(app, R.color.rejected_hmi_status))
                    }
                    HmiPostStatus.PENDING -> {
                        postStatus.text = app.getString(R.string.pending_text)
                        postStatusWrapper.setBackgroundColor(ContextCompat.getColor(app, R.color.pending_hmi_status))
                    }
                    else -> {}
                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HmiPostViewHolder {
        // viewType is a layout resource id from getItemViewType, so the inflated layout always
        // matches the row's content type.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return HmiPostViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HmiPostViewHolder,
        position: Int
    ) {
        holder.bind(viewModel, position)
    }

    /**
     * The when must cover every content type because it returns a value. Adding a type needs a
     * layout here and, if it needs setup, a branch in bind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModel.getContentTypeAt(position)) {
            HmiStreamContentType.HMI_POST -> R.layout.hmi_post_recycler_item
            HmiStreamContentType.UNIFIED_NATIVE_AD -> R.layout.ad_unified
            HmiStreamContentType.LOCAL_AD -> R.layout.stream_ad_view
            HmiStreamContentType.LOADING -> R.layout.stream_item_loading_view
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getStreamItemCount()
    }

}
