/*
 * Compound view for writing a comment and liking the post: it inflates its own layout into itself
 * and then looks up its child views by id on each call. None of its buttons act until setViewModel
 * wires the overlay, send and like buttons to the view model. The overlay covers the input while
 * signed out and forwards taps to the login modal; setUserLoggedIn hides or shows it. Counters and
 * the heart icon are set from outside through updateWidgetCounter or from the like callback.
 */
package com.zalvevia.app.main.modules.comment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalvevia.app.R
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount

class NewCommentWidget : LinearLayout {

    /**
     * The shorter constructors delegate to the three-argument one, so inflation and vertical
     * orientation happen for layout and code creation alike.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // attachToRoot true adds the inflated children directly under this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.new_comment_widget, this, true)
        orientation = VERTICAL
        this.attrs = attrs
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        LayoutInflater.from(getContext()).inflate(R.layout.new_comment_widget, this, true)
        orientation = VERTICAL
        this.attrs = attrs
    }

    private var myLikeState = false
    private var attrs: AttributeSet? = null
    private var viewModel: CommentViewModel? = null

    fun setViewModel(viewModel: CommentViewModel) {
        this.viewModel = viewModel

        val commentOverlayLayer: RelativeLayout = findViewById(R.id.comment_overlay_layer)

        commentOverlayLayer.setOnClickListener{
            viewModel.showLoginModal()
        }

        val loadingLayer: RelativeLayout = findViewById(R.id.loading_layer)
        // The loading layer starts hidden and is shown again only through
        // toggleLoadingState(true).
        loadingLayer.visibility = View.GONE

        val sendCommentBtn: ImageView = findViewById(R.id.send_comment_btn)

        sendCommentBtn.setOnClickListener {
            // Looking up the field inside the click reads the text current at tap time; the field
            // is not emptied here, clear does that.
            val commentEt: EditText = findViewById(R.id.comment_et)

            viewModel.sendComment(commentEt.text.toString())
        }

        val likeState: ImageView = findViewById(R.id.like_state)
        likeState.isClickable = true
        likeState.isFocusable = true

            likeState.setOnClickListener {
            // The like result updates only the like count and icon; the comment count stays as
            // last set.
            viewModel.likePost { currentActivityCount: CurrentActivityCount ->
                updateWidgetCounter(currentActivityCount.likeCount, currentActivityCount.likedByYou)
            }
        }

        invalidate()
    }

    fun clear(){
        val commentEt: EditText = findViewById(R.id.comment_et)
        commentEt.setText("")
    }

    fun toggleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            val loadingLayer: RelativeLayout = findViewById(R.id.loading_layer)
            loadingLayer.visibility = View.VISIBLE

        } else {
            val loadingLayer: RelativeLayout = findViewById(R.id.loading_layer)
            loadingLayer.visibility = View.GONE
        }
    }

    /**
     * Full refresh used by the activity's updateNewCommentWidgetCounter; counts are written as
     * plain numbers, so 1200 shows as 1200.
     */
    fun updateWidgetCounter(likeCount: Long, commentCount: Long, dislikeCount: Long, likedByYou: Boolean) {
        val commentCountView: TextView = findViewById(R.id.comment_count)
        commentCountView.text = commentCount.toString()

        val likeCountView: TextView = findViewById(R.id.like_count)
        likeCountView.text = likeCount.toString()
        toggleLikeState(likedByYou)
    }

    fun updateWidgetCounter(likeCount: Long, likedByYou: Boolean) {
        val likeCountView: TextView = findViewById(R.id.like_count)
        likeCountView.text = likeCount.toString()
        toggleLikeState(likedByYou)
    }

    /**
     * Swaps between the liked and unliked heart drawables according to likedByYou.
     */
    private fun toggleLikeState(likedByYou: Boolean) {
        if (likedByYou) {
            val likeState: ImageView = findViewById(R.id.like_state)
            likeState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.liked_heart_icon))
        } else {
            val likeState: ImageView = findViewById(R.id.like_state)
            likeState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_heart_icon))
        }
    }

    /**
     * Called with true from the activity's onSuccessfulSignIn; hiding the overlay exposes the
     * input and stops taps from reaching the login modal.
     */
    fun setUserLoggedIn(loggedIn: Boolean) {
        if (loggedIn) {
            val commentOverlayLayer: RelativeLayout = findViewById(R.id.comment_overlay_layer)
            commentOverlayLayer.visibility = View.GONE
        } else {
            val commentOverlayLayer: RelativeLayout = findViewById(R.id.comment_overlay_layer)
            commentOverlayLayer.visibility = View.VISIBLE
        }
        invalidate()
    }

    /**
     * Takes text already formatted by the caller, unlike updateWidgetCounter which converts
     * numbers itself.
     */
    fun setCommentCount(commentCount: String) {
        val commentCountView: TextView = findViewById(R.id.comment_count)
        commentCountView.text = commentCount

        invalidate()
    }
    fun setLikeCount(likeCount: String) {
        val likeCountView: TextView = findViewById(R.id.like_count)
        likeCountView.text = likeCount

        invalidate()
    }
}
