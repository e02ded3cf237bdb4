/*
 * Renders a bet forum post screen as a list of sections, where the view model decides how many
 * sections there are and what kind each position holds. getItemViewType turns each section kind
 * into a layout resource ID, and onCreateViewHolder inflates that ID directly, so the view type
 * and the layout are the same number. onBindViewHolder passes the view model and position to
 * SectionHolder.bind. That method sets the binding variables and then wires section-specific
 * listeners, image loads and nested lists. The adapter keeps no data of its own, so every count
 * and type query goes to the view model.
 */
package com.zalvevia.app.main.modules.betforum.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostSectionType
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.gossip.vm.OnRecommendedDataChanged
import com.zalvevia.app.main.modules.hmi.adapter.DividerItemDecorator
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper

/**
 * The private viewModel is the one each bind receives and the one the create-post button calls;
 * app supplies drawables and image loading to every holder.
 */
class ViewBetForumPostRecyclerViewAdapter(
    private val viewModel: ViewBetForumPostViewModel,
    val app : App
) : RecyclerView.Adapter<ViewBetForumPostRecyclerViewAdapter.SectionHolder>() {

    /**
     * Inner so it can use the outer app and viewModel; each holder wraps whatever layout
     * onCreateViewHolder inflated for its view type.
     */
    inner class SectionHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding,app) {
        /**
         * Section kinds with no branch here, such as BODY, COMMENT_ITEM and the loading rows, take
         * the else branch and return before executePendingBindings, so only the variables set
         * above apply to them.
         */
        fun bind(viewModel: ViewBetForumPostViewModel, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            when (viewModel.getSectionTypeAt(position)) {
                ViewBetForumPostSectionType.TITLE -> {
                    setupTitleSection(binding.root,viewModel)
                }
                ViewBetForumPostSectionType.SUGGESTED_POSTS -> {
                    setupRecommendedRecycler(binding.root,viewModel)
                }
                ViewBetForumPostSectionType.IMAGE -> {
                    setupImageThumbNail(binding.root,viewModel)
                }
                ViewBetForumPostSectionType.COMMENT_REPLY_LOAD_MORE -> {
                    setupLoadMore(binding.root, viewModel,position)
                }
                ViewBetForumPostSectionType.MAKE_A_POST_ACTION -> {
                    setupCreatePostAction(binding.root)
                }
                ViewBetForumPostSectionType.UNIFIED_NATIVE_AD -> {
                    NativeAddAdapterHelper.setupNativeAdView(binding.root)
                }
                ViewBetForumPostSectionType.LOCAL_ADD -> {
                    setupLocalAdd(viewModel)
                }
                else -> return
            }
            // Applies the bindings now instead of on the next frame, so the row is measured with
            // its real content during this layout pass.
            binding.executePendingBindings()
        }

        /**
         * True shows the enabled bell and false the disabled one; it is called with the initial
         * state and again with each state the toggle reports.
         */
        internal fun toggleNotifyOnCommentIcon(notificationIcon: ImageView, state:Boolean){

            if (state){
                notificationIcon.setImageDrawable(ContextCompat.getDrawable(app,R.drawable.notifications_enabled))
            }else{
                notificationIcon.setImageDrawable(ContextCompat.getDrawable(app,R.drawable.notifications_disabled))
            }

        }

        /**
         * Only the poster sees the notification bell. The click listener is attached either way,
         * but a GONE view cannot be clicked. The view model's callback passes back the new state,
         * which redraws the icon.
         */
        private fun setupTitleSection(view: View, viewModel: ViewBetForumPostViewModel) {

            val posterAvatar = view.findViewById<ImageView>(R.id.poster_avatar)
            val imageThumbnail = view.findViewById<ImageView>(R.id.post_image_thumbnail)
            val notificationIcon = view.findViewById<ImageView>(R.id.notification_icon)

            if (viewModel.isYourOwnPost()) {
                notificationIcon.visibility = View.VISIBLE

                toggleNotifyOnCommentIcon(notificationIcon,viewModel.userCommentsNotificationEnabled)

            } else {
                notificationIcon.visibility = View.GONE
            }

            notificationIcon.setOnClickListener {
                viewModel.toggleNotifyUserOnPostComments(){

                    toggleNotifyOnCommentIcon(notificationIcon,it)

                }

            }

            // Posting delays the load until after this bind returns. A missing post or details
            // gives an empty URL instead of skipping the load.
            posterAvatar.post {

                val avatarUrl = viewModel.betForumPostDetails?.betForumPost?.posterAvatar ?: ""
                app.loadImageCacheFirst(avatarUrl, posterAvatar, true)

            }

            // The header thumbnail loads only when the post has media; this branch never changes
            // its visibility.
            if (viewModel.betForumPost.mediaUrl != null) {

                imageThumbnail.post {

                    app.loadImageCacheFirst(
                        viewModel.betForumPost.mediaUrl,
                        imageThumbnail,
                        viewModel.betForumPost.appMediaInformation, true
                    )

                }

            }

        }

        /**
         * Both visibility states are set on purpose: holders are recycled, so a thumbnail hidden
         * for an earlier post would otherwise stay hidden.
         */
        private fun setupImageThumbNail(view: View, viewModel: ViewBetForumPostViewModel) {

            val imageThumbnail = view.findViewById<ImageView>(R.id.image_thumbnail)

            if (viewModel.betForumPost.mediaUrl == null) {

                imageThumbnail.visibility = View.GONE

            } else {

                imageThumbnail.visibility = View.VISIBLE

                imageThumbnail.post {

                    app.loadImageCacheFirst(
                        viewModel.betForumPost.mediaUrl,
                        imageThumbnail,
                        viewModel.betForumPost.appMediaInformation, true
                    )

                }

            }

        }

        /**
         * Builds a new nested adapter and layout manager on every bind of this section.
         */
        private fun setupRecommendedRecycler(view: View, viewModel: ViewBetForumPostViewModel) {

            val recommendedRecyclerView = view.findViewById<RecyclerView>(R.id.more_like_this_recycler)

            val recommendedAdapter = RecommendedAdapter(viewModel, app)
            val linearLayoutManager = LinearLayoutManager(app)
            recommendedRecyclerView.layoutManager = linearLayoutManager
            // The count check keeps rebinds of a recycled holder from stacking one more divider
            // decoration each time.
            if (recommendedRecyclerView.itemDecorationCount == 0) {
                recommendedRecyclerView.addItemDecoration(
                    DividerItemDecorator(
                        ContextCompat.getDrawable(app, R.drawable.divider)
                    )
                )
            }
            recommendedRecyclerView.adapter = recommendedAdapter
            // The view model holds a single callback, so each bind replaces it. Only the adapter
            // from the most recent bind gets refreshed when recommended data changes.
            viewModel.onRecommendedDataChanged = object : OnRecommendedDataChanged {
                override fun refresh() {

                    recommendedAdapter.notifyDataSetChanged()

                }
            }
            recommendedAdapter.notifyDataSetChanged()
        }

        /**
         * Uses the adapter's own viewModel through the labelled this instead of a parameter; bind
         * always receives that same instance from onBindViewHolder.
         */
        private fun setupCreatePostAction(root: View) {

            val createNewPostBtn = root.findViewById<Button>(R.id.create_new_post_btn)

            createNewPostBtn.setOnClickListener {

                this@ViewBetForumPostRecyclerViewAdapter.viewModel.createPost()
            }

        }
        /**
         * The position captured when this row was bound is the one the view model receives when
         * "load more" is tapped.
         */
        private fun setupLoadMore(root:View,viewModel: ViewBetForumPostViewModel,position:Int){
            // load more sub comments
            root.findViewById<LinearLayout>(R.id.load_more_layout).setOnClickListener {
                viewModel.loadMoreReplies(position)
            }

        }
    }

    /**
     * viewType is a layout resource ID from getItemViewType. Inflating with attach false leaves
     * adding the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding:ViewDataBinding = DataBindingUtil.inflate(inflater,viewType,parent, false)
        return SectionHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * For example, every TITLE position returns R.layout.bet_forum_post_title_section, so all such
     * rows share one pool of recycled holders. The when is an expression over the enum with no
     * else, so a new section type will not compile until it gets a layout here.
     */
    override fun getItemViewType(position: Int): Int {
       return when(viewModel.getSectionTypeAt(position)){
            ViewBetForumPostSectionType.TITLE -> {
                R.layout.bet_forum_post_title_section
            }
            ViewBetForumPostSectionType.BODY -> {
                R.layout.bet_forum_post_body_section
            }
            ViewBetForumPostSectionType.IMAGE -> {
                R.layout.bet_forum_post_image_section
            }
            ViewBetForumPostSectionType.SUGGESTED_POSTS -> {
                R.layout.bet_forum_post_recommended_section
            }
            ViewBetForumPostSectionType.COMMENT_HEADER -> {
                R.layout.news_feed_comment_section
            }
            ViewBetForumPostSectionType.COMMENT_ITEM -> {
                R.layout.comment_recycler_item
            }
            ViewBetForumPostSectionType.COMMENT_REPLY -> {
                R.layout.sub_comment_recycler_item
            }
            ViewBetForumPostSectionType.COMMENT_REPLY_LOADING -> {
                R.layout.comment_reply_loading_view
            }
            ViewBetForumPostSectionType.COMMENT_REPLY_LOAD_MORE -> {
                R.layout.load_more_sub_comments
            }
           ViewBetForumPostSectionType.COMMENT_LOADING -> {
               R.layout.stream_item_loading_view
           }
            ViewBetForumPostSectionType.MAKE_A_POST_ACTION -> {
                        R.layout.bet_forum_post_create_post_section
            }
           ViewBetForumPostSectionType.UNIFIED_NATIVE_AD -> {
               R.layout.ad_unified_embed
           }
           ViewBetForumPostSectionType.LOCAL_ADD -> {
               R.layout.stream_ad_paragrah_embed_view
           }
        }
    }

    /**
     * Must agree with getSectionTypeAt, because RecyclerView asks for types and binds for every
     * index from zero up to this count.
     */
    override fun getItemCount(): Int {
        return viewModel.getSectionCount()
    }
}
