/*
 * Renders the meme detail screen as a RecyclerView whose rows are sections supplied by
 * ViewMemeViewModel. getItemViewType turns each position's section type into a layout resource ID,
 * and onCreateViewHolder inflates that ID directly with data binding, so the view type doubles as
 * the layout. bind gives the binding the view model and position, then adds extra setup for
 * thumbnail, load-more, local ad and native ad rows before applying the bindings. The row count
 * and every row's type come from the view model, so it must keep the two consistent.
 */
package com.zalvevia.app.main.modules.memes.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.model.BaseStreamViewHolder
import com.zalvevia.app.main.modules.commons.transformation.FixedWidthTransformation
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.zalvevia.app.main.modules.memes.model.ViewMemeSectionType
import com.zalvevia.app.main.modules.memes.vm.ViewMemeViewModel

class ViewMemeRecyclerViewAdapter(
        private val viewModel: ViewMemeViewModel,
        val app: App
) : RecyclerView.Adapter<ViewMemeRecyclerViewAdapter.SectionHolder>() {

    /**
     * Inner, so the holder can pass the adapter's app to BaseStreamViewHolder; the binding used
     * below is the property inherited from that base class.
     */
    inner class SectionHolder(binding: ViewDataBinding) : BaseStreamViewHolder(binding,app) {
        fun bind(viewModel: ViewMemeViewModel, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            // Section types without a branch here, such as titles, comments and suggested posts,
            // are filled only through the variables set above.
            val type = viewModel.getSectionTypeAt(position)
            if(type == ViewMemeSectionType.THUMBNAIL) {
                setupThumbnailImage(binding.root, viewModel)
            }
            else if(type == ViewMemeSectionType.COMMENT_REPLY_LOAD_MORE) {
                setupLoadMore(binding.root, viewModel, position)
            }
            else if(type == ViewMemeSectionType.LOCAL_ADD) {
                setupLocalAdd(viewModel)
            }
            else if(type == ViewMemeSectionType.UNIFIED_NATIVE_AD) {
                NativeAddAdapterHelper.setupNativeAdView(binding.root)
            }

            // Applies the variables now instead of on the next frame, so a recycled row never
            // briefly shows the previous position's data.
            binding.executePendingBindings()
        }

        private fun setupLoadMore(view: View, viewModel: ViewMemeViewModel, position: Int) {
            val loadMoreLayout = view.findViewById<LinearLayout>(R.id.loadMoreLayout)
            // The click handler captures the position given at bind time and passes it to
            // loadMoreReplies.
            loadMoreLayout.setOnClickListener {

                viewModel.loadMoreReplies(position)

            }
        }

        private fun setupThumbnailImage(view: View, viewModel: ViewMemeViewModel) {

            val imageView = view.findViewById<ImageView>(R.id.memeImageView)
            val memeTitle = binding.root.findViewById<TextView>(R.id.memeTitle)
            // An empty title collapses the title view entirely rather than leaving a blank gap.
            if(viewModel.zalveViaMeme.title.isEmpty()) {
                memeTitle.visibility = View.GONE
            }
            else {
                // Give the TextView the HTML formatted String value
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Compact mode separates block elements with single line breaks instead of
                    // blank lines.
                    memeTitle.text = Html.fromHtml(viewModel.zalveViaMeme.title, Html.FROM_HTML_MODE_COMPACT)
                }
                else {

                    @Suppress("DEPRECATION")
                    memeTitle.text = Html.fromHtml(viewModel.zalveViaMeme.title)
                }
            }


            // Load the image once the view has been laid out, so its width is known
            imageView.post {
                // The placeholder shows while the image loads, and the system error icon replaces
                // it if loading fails.
                app.picasso.load(viewModel.zalveViaMeme.imageURL)
                        .placeholder(R.drawable.emoji_1f1e6_1f1ee)
                        .error(android.R.drawable.stat_notify_error)
                        .transform(FixedWidthTransformation(imageView)).into(imageView)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        // viewType is already a layout resource ID, so no mapping is needed; false leaves
        // attaching the row to RecyclerView.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false)
        return SectionHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position: Int): Int {
        val itemType = viewModel.getSectionTypeAt(position)
        // The when has no else branch, so a new ViewMemeSectionType value will not compile until
        // it is given a layout here.
        return when(itemType) {
            ViewMemeSectionType.TITLE -> R.layout.meme_title
            //meme thumbnail
            ViewMemeSectionType.THUMBNAIL -> R.layout.meme_thumbnail
            //comments:
            ViewMemeSectionType.COMMENT_HEADER -> R.layout.meme_comment_header
            ViewMemeSectionType.COMMENT_LOADING -> R.layout.meme_comment_loading
            ViewMemeSectionType.COMMENT_ITEM -> R.layout.meme_comment_item
            ViewMemeSectionType.COMMENT_REPLY -> R.layout.meme_comment_reply_item
            ViewMemeSectionType.COMMENT_REPLY_LOAD_MORE -> R.layout.meme_see_replies
            //suggested posts
            ViewMemeSectionType.SUGGESTED_POSTS -> R.layout.view_meme_suggested_posts
            //ads
            ViewMemeSectionType.UNIFIED_NATIVE_AD -> R.layout.view_native_ad_content

            ViewMemeSectionType.COMMENT_REPLY_LOADING -> R.layout.meme_comment_reply_loading

            ViewMemeSectionType.LOCAL_ADD -> R.layout.view_local_ad_content
        }
    }

    override fun getItemCount(): Int {
        // Positions passed to getSectionTypeAt run from zero to this count minus one.
        return viewModel.getSectionCount()
    }
}
