/*
 * Shows search results from SearchPostsVM in a RecyclerView, asking the view model for the item
 * count, each row's type and its data. Each row type maps to a layout resource id, which also
 * serves as the view type, so onCreateViewHolder inflates it directly with data binding. Result
 * rows get a post-type icon, an HTML-rendered title and a click handler that asks the view model
 * to open the result. Loading rows get only their binding variables.
 */
package com.zalvevia.app.main.modules.search.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.search.vm.SearchPostsVM
import com.zalvevia.app.main.modules.search.vm.SearchResultSectionType

class SearchResultsAdapter(
    private val viewModel: SearchPostsVM,
    val context: Context
) : RecyclerView.Adapter<SearchResultsAdapter.SearchResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id chosen by getItemViewType; for example, a result row inflates
        // R.layout.search_item.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            viewType,
            parent,
            false
        )
        return SearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every SearchResultSectionType, so each new section type needs a layout
        // mapping here.
        return when (viewModel.getContentTypeAt(position)) {
            SearchResultSectionType.RESULT_ITEM -> R.layout.search_item
            SearchResultSectionType.LOADING -> R.layout.stream_item_loading_view
        }
    }

    override fun getItemCount(): Int = viewModel.getSearchResultCount()

    /**
     * Declared inner so it can use the adapter's context to load drawables.
     */
    inner class SearchResultViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SearchPostsVM, position: Int) {
            // Both variables are set on every row, so layout expressions can query the view model
            // by position.
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            val contentType = viewModel.getContentTypeAt(position)
            if (contentType == SearchResultSectionType.RESULT_ITEM) {
                val searchResult = viewModel.getSearchResultAt(position)
                // The post type reported by the search result selects the icon through
                // getTypeDrawableRes.
                binding.root.findViewById<ImageView>(R.id.type_image).setImageDrawable(ContextCompat.getDrawable(context, getTypeDrawableRes(viewModel.getSearchResultAt(position).getPostType())))
                binding.root.findViewById<ConstraintLayout>(R.id.container).apply {
                    isEnabled = true
                    isFocusable = true
                    setOnClickListener {
                        viewModel.openSearchResultAt(position)
                    }
                }
                binding.root.findViewById<TextView>(R.id.title).apply {
                    // FROM_HTML_MODE_COMPACT exists from API 24 (N) onward; older devices use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this.text = Html.fromHtml(searchResult.title, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        this.text = Html.fromHtml(searchResult.title)
                    }
                }
            }
            // Applies the variables immediately instead of on the next frame, so a recycled row
            // does not briefly show the previous item.
            binding.executePendingBindings()
        }

        /**
         * Get resource id for drawable
         *
         * @param commentPostType type of post
         * @return Resource id
         */
        private fun getTypeDrawableRes(commentPostType: CommentPostType): Int {
            // Every CommentPostType has a branch, and the when returns a value, so adding a
            // constant means adding its icon here before the code compiles.
            return when (commentPostType) {
                CommentPostType.BET_FORUM_POST -> R.drawable.soccer_icon
                CommentPostType.HMI_POST -> R.drawable.hmi_icon
                CommentPostType.MEME -> R.drawable.meme_icon
                CommentPostType.VIDEO -> R.drawable.video_icon
                CommentPostType.GOSSIP -> R.drawable.gossip_icon
            }
        }
    }
}
