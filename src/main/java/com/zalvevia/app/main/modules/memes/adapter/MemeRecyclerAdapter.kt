/*
 * Feeds a RecyclerView with the meme stream held by MemesViewModel. The view model supplies the
 * item count and each position's content type, and that type picks a layout resource that also
 * serves as the view type. The holder then binds the view model and position into the inflated
 * binding. Image and text memes get click handlers for sharing, liking and opening, and image
 * memes also load their picture through the app's Picasso instance. Ad rows are handed to separate
 * setup helpers, and loading rows keep only the bound variables.
 */
package com.zalvevia.app.main.modules.memes.adapter

import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Html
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
import com.zalvevia.app.main.modules.commons.transformation.FixedWidthTransformation
import com.zalvevia.app.main.modules.home.adapters.NativeAddAdapterHelper
import com.zalvevia.app.main.modules.memes.model.MemeType
import com.zalvevia.app.main.modules.memes.vm.MemeStreamContentType
import com.zalvevia.app.main.modules.memes.vm.MemeStreamViewModel
import com.zalvevia.app.main.modules.memes.vm.MemesViewModel

/**
 * app is the Context for the like drawables, the Picasso loader for images and the holders' base
 * class.
 */
class MemeRecyclerAdapter(private val viewModel: MemesViewModel, val app: App) :
    RecyclerView.Adapter<MemeRecyclerAdapter.MemeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemeViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly. attachToRoot is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return MemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemeViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * Returns a layout id rather than a small index, e.g. TEXT_MEME yields
     * R.layout.text_meme_item_layout, which onCreateViewHolder then inflates. The when has no else
     * branch, so a new content type won't compile until it is given a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModel.getContentTypeAt(position)) {
            MemeStreamContentType.IMAGE_MEME -> R.layout.image_meme_item_layout
            MemeStreamContentType.TEXT_MEME -> R.layout.text_meme_item_layout
            MemeStreamContentType.LOADING -> R.layout.network_state_item
            MemeStreamContentType.LOCAL_AD -> R.layout.local_save_item
            MemeStreamContentType.UNIFIED_NATIVE_AD -> R.layout.native_ad_item
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getStreamItemCount()
    }

    companion object {
        /**
         * Shows one drawable when the current user has liked the meme and another otherwise. It is
         * called at bind time and again after a like request answers.
         */
        private fun toggleLikeState(likeState: ImageView, likedByMe: Boolean, app: App) {
            if (likedByMe) {
                likeState.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.emoji_0038
                    )
                )
            } else {
                likeState.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.emoji_0036
                    )
                )
            }
        }

        /**
         * Wires the views shared by image and text memes. rootView must contain meme_container,
         * like_meme, share_meme_layout and likes_count.
         */
        fun setupMeme(viewModel: MemeStreamViewModel, position: Int, rootView: View, app: App) {
            val wrapperCard = rootView.findViewById<RelativeLayout>(R.id.meme_container)
            val likeState = rootView.findViewById<ImageView>(R.id.like_meme)
            val shareLayout = rootView.findViewById<LinearLayout>(R.id.share_meme_layout)
            val likeCount = rootView.findViewById<TextView>(R.id.likes_count)
            val meme = viewModel.getMemeAt(position)


            // Text memes share with a null bitmap. The image branch looks up meme_image only when
            // the share row is tapped.
            shareLayout.setOnClickListener {
                if (meme.type == MemeType.IMAGE) {
                    val memeImage = rootView.findViewById<ImageView>(R.id.meme_image)
                    // Image memes are only shared once the image has been loaded as a bitmap
                    if (memeImage.drawable is BitmapDrawable) {
                        val bitmap = (memeImage.drawable as BitmapDrawable).bitmap
                        viewModel.shareMemeAt(position, bitmap)
                    }
                } else {
                    viewModel.shareMemeAt(position, null)
                }
            }
            likeState.setOnClickListener {
                // The callback receives the updated like state, so the icon and count show what
                // likeMemeAt reports rather than flipping locally.
                viewModel.likeMemeAt(position) {
                    toggleLikeState(likeState, it.likedByYou, app)
                    likeCount.text = it.likeCount.toString()

                }
            }

            // Sets the initial icon from the meme's stored likedByMe flag before any tap happens.
            toggleLikeState(likeState, meme.likedByMe, app)
            wrapperCard.isClickable = true
            wrapperCard.isFocusable = true
            wrapperCard.setOnClickListener { viewModel.openMemeAt(position) }

        }

        fun setupImageMeme(viewModel: MemeStreamViewModel, position: Int, rootView: View, app: App) {
            val meme = viewModel.getMemeAt(position)
            val memeImage = rootView.findViewById<ImageView>(R.id.meme_image)
            val memeDescription = rootView.findViewById<TextView>(R.id.iv_meme_description)
            // Whitespace-only titles count as empty, so a title of "  " hides the description.
            // Otherwise the title is rendered as HTML, using compact mode from Android N on and
            // the one-argument form on older releases.
            if (meme.title.trim().isEmpty()) {
                memeDescription.visibility = View.GONE
            } else {
                memeDescription.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    memeDescription.text =
                        Html.fromHtml(meme.title, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    memeDescription.text = Html.fromHtml(meme.title)
                }
            }
            // Runs the shared like, share and open wiring for image memes as well.
            setupMeme(viewModel, position, rootView, app)
            // The load is queued on the view, so it starts only after the current layout work.
            // FixedWidthTransformation is given the view itself.
            memeImage.post {
                app.picasso.load(meme.imageURL)
                    .placeholder(R.drawable.emoji_1f1e6_1f1ee)
                    .error(android.R.drawable.stat_notify_error)
                    .transform(FixedWidthTransformation(memeImage))
                    .into(memeImage)

            }

        }
    }


    inner class MemeViewHolder(binding: ViewDataBinding) :
        BaseStreamViewHolder(binding, app) {

        /**
         * Sets the variables first so every layout, including loading rows, gets viewModel and
         * position, then runs the setup for the content type. executePendingBindings applies the
         * bindings right away instead of on the next frame, so a recycled row doesn't briefly show
         * the previous item.
         */
        fun bind(viewModel: MemesViewModel, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)

            when (viewModel.getContentTypeAt(position)) {
                MemeStreamContentType.IMAGE_MEME -> {
                    setupImageMeme(
                        viewModel,
                        position,
                        binding.root,
                        app
                    )
                }
                MemeStreamContentType.TEXT_MEME -> {
                    setupMeme(
                        viewModel,
                        position,
                        binding.root,
                        app
                    )
                }

                // Loading rows need nothing beyond the bound variables.
                MemeStreamContentType.LOADING -> {
                }
                MemeStreamContentType.LOCAL_AD -> {
                    setupLocalAdd(viewModel)
                }
                MemeStreamContentType.UNIFIED_NATIVE_AD ->
                    NativeAddAdapterHelper.setupNativeAdView(binding.root)
            }

            binding.executePendingBindings()
        }
    }
}
