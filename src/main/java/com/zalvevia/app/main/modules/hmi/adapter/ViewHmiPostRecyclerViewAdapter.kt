/*
 * Renders a post detail screen as one vertical list of sections whose kinds, order and count come
 * from ViewHmiPostViewModel at the moment they are asked for. getItemViewType turns each section
 * type into a layout resource id, and that id is reused as the view type, so onCreateViewHolder
 * can inflate it directly through data binding. Each holder hands the view model and its position
 * to the layout as binding variables. It then wires extra behaviour for some section types, such
 * as click listeners, a nested recommended list or ad setup, before flushing the bindings.
 */
package com.zalvevia.app.main.modules.hmi.adapter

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
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.gossip.vm.OnRecommendedDataChanged
import com.zalvevia.app.main.modules.hmi.model.ViewHmiPostSectionType
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper

class ViewHmiPostRecyclerViewAdapter(
    private val viewModel: ViewHmiPostViewModel,
    val app: App) : RecyclerView.Adapter<ViewHmiPostRecyclerViewAdapter.SectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        // viewType is the layout id returned by getItemViewType, so it is inflated as is;
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return SectionHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * The layout id serves as the view type, so sections that share a layout would also share
     * recycled holders. The when has no else, so the compiler requires every
     * ViewHmiPostSectionType entry to be mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModel.getSectionTypeAt(position)) {
            ViewHmiPostSectionType.TITLE -> {
                R.layout.hmi_post_title_section
            }

            ViewHmiPostSectionType.BODY -> {
                R.layout.hmi_post_body_section
            }

            ViewHmiPostSectionType.SUGGESTED_POSTS -> {
                R.layout.hmi_post_recommended_section
            }

            ViewHmiPostSectionType.SHARE_YOUR_STORY_ACTION -> {
                R.layout.hmi_post_share_your_story_section
            }

            ViewHmiPostSectionType.UNIFIED_NATIVE_AD -> {
                R.layout.ad_unified_embed
            }

            ViewHmiPostSectionType.LOCAL_ADD -> {
                R.layout.stream_ad_paragrah_embed_view
            }

            ViewHmiPostSectionType.COMMENT_HEADER -> {
                R.layout.news_feed_comment_section
            }

            ViewHmiPostSectionType.COMMENT_ITEM -> {
                R.layout.comment_recycler_item
            }

            ViewHmiPostSectionType.COMMENT_REPLY -> {
                R.layout.sub_comment_recycler_item
            }

            ViewHmiPostSectionType.COMMENT_REPLY_LOADING -> {
                R.layout.comment_reply_loading_view
            }

            ViewHmiPostSectionType.COMMENT_REPLY_LOAD_MORE -> {
                R.layout.load_more_sub_comments
            }

            ViewHmiPostSectionType.COMMENT_LOADING -> {
                R.layout.stream_item_loading_view
            }
        }
    }

    override fun getItemCount(): Int {
        // Must agree with the positions getSectionTypeAt accepts, because both are read from the
        // view model on every layout pass.
        return viewModel.getSectionCount()
    }

    inner class SectionHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding, app) {

        fun bind(viewModel: ViewHmiPostViewModel, position: Int) {
            // The layouts read these two variables, so both are set before anything else on every
            // bind, including rebinds of recycled holders.
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            // The type is looked up again rather than taken from the view type, because several
            // section types map to distinct layouts only through getItemViewType.
            val sectionType = viewModel.getSectionTypeAt(position)

            when (sectionType) {

                ViewHmiPostSectionType.COMMENT_REPLY_LOAD_MORE -> {
                    setupLoadMore(binding.getRoot(), viewModel, position)
                }

                ViewHmiPostSectionType.SHARE_YOUR_STORY_ACTION -> {
                    setupShareYourStorySection(binding.getRoot())
                }

                ViewHmiPostSectionType.SUGGESTED_POSTS -> {
                    setupRecommendedRecycler(binding.getRoot(), viewModel)
                }

                ViewHmiPostSectionType.LOCAL_ADD -> {
                    setupLocalAdd(viewModel)
                }

                ViewHmiPostSectionType.UNIFIED_NATIVE_AD -> {
                    NativeAddAdapterHelper.setupNativeAdView(binding.getRoot())
                }

                ViewHmiPostSectionType.TITLE -> {
                    setUpTitleSection(binding.getRoot(), viewModel)
                }

                else -> {
                }
            }
            // Applies the variables set above right away, so a recycled view does not show the
            // previous section's data for a frame.
            binding.executePendingBindings()
        }

        private fun setUpTitleSection(view: View, viewModel: ViewHmiPostViewModel) {
            // The bell is visible only on the user's own post; on other posts it is GONE and so
            // cannot receive the click wired below.
            val notificationIcon = view.findViewById<ImageView>(R.id.notification_icon)

            //if this is your own post toggle comment notification settings
            if(viewModel.isYourOwnPost()){
                //set notification bell
                notificationIcon.visibility = View.VISIBLE
                toggleNotifyOnCommentIcon(notificationIcon, viewModel.userCommentsNotificationEnabled)
            }else {
                notificationIcon.visibility = View.GONE
            }

            notificationIcon.setOnClickListener {
                // The view model reports the new setting through the callback, and the icon is
                // redrawn from that value rather than flipped locally.
                viewModel.toggleNotifyUserOnPostComments{ status ->
                    toggleNotifyOnCommentIcon(notificationIcon, status)
                }
            }
        }

        private fun toggleNotifyOnCommentIcon(notificationIcon: ImageView, state: Boolean) {
            // true shows the enabled bell and false the disabled one; both drawables are loaded
            // through the application context.
            if (state){
                //user has comment notifications on for this post
                notificationIcon.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.notifications_enabled))
            }else{
                notificationIcon.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.notifications_disabled))
            }
        }

        private fun setupRecommendedRecycler(view: View, viewModel: ViewHmiPostViewModel) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.more_like_this_recycler)
            // A fresh nested adapter and layout manager are created on every bind of this section.
            val adapter = RecommendedAdapter(viewModel, app)
            val layoutManager = LinearLayoutManager(app)
            recyclerView.layoutManager = layoutManager

            //add divider
            val verticalDecoration = DividerItemDecorator(
                ContextCompat.getDrawable(app, R.drawable.divider))
            // Holders are recycled, so without this check each rebind would stack one more divider
            // on the same RecyclerView.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(verticalDecoration)
            }

            recyclerView.adapter = adapter

            // The view model holds a single callback, and each bind replaces it, so later
            // refreshes reach only the adapter most recently attached.
            viewModel.onRecommendedDataChanged = object : OnRecommendedDataChanged{
                override fun refresh() {
                    adapter.notifyDataSetChanged()
                }
            }
            // Fills the nested list with whatever recommended data the view model holds now,
            // without waiting for the next refresh.
            adapter.notifyDataSetChanged()
        }

        private fun setupShareYourStorySection(view: View) {
            val button = view.findViewById<Button>(R.id.share_your_story_btn)
            button.setOnClickListener {
                // Uses the adapter's viewModel field, which is the same instance that
                // onBindViewHolder passes to bind.
                viewModel.shareYourStory()
            }
        }

        private fun setupLoadMore(view: View, viewModel: ViewHmiPostViewModel, position: Int) {
            val loadMoreWrapper = view.findViewById<LinearLayout>(R.id.load_more_layout)

            loadMoreWrapper.setOnClickListener {
                // The position captured at bind time is what identifies the thread whose replies
                // are loaded when the row is tapped.
                viewModel.loadMoreReplies(position)
            }
        }
    }
}
