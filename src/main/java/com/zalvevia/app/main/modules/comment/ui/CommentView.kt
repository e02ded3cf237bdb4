/*
 * A vertical LinearLayout that inflates the comment layout and shows one comment's author, date,
 * body, vote counts and states, notification state and reply drawer state. Values come either from
 * XML attributes read in the constructors or from string setters that treat only "true" as on.
 * setViewModel wires the clicks to a CommentViewModel, whose callbacks feed results back through
 * the toggle methods and count setters. Most handlers read position with !!, so setPosition must
 * run before any click or before the avatar load runs. The delete button and notification icon
 * appear only when the view model's logged-in user matches postedBy.
 */
package com.zalvevia.app.main.modules.comment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalvevia.app.R

class CommentView : LinearLayout {


    private var attrs: AttributeSet? = null
    /**
     * Null until setPosition runs; every position!! below throws if it is still unset.
     */
    private var position: Int? = null
    /**
     * Mirrors the drawer icon; a click on reply_layout sends its negation to toggleReplyDrawer.
     */
    private var replyDrawerOut = false
    private var liked = false
    private var disliked = false
    /**
     * Starts true and is rewritten only by toggleNotificationState; the notification click asks
     * the view model for the opposite of this value.
     */
    internal var notifcationEnabled = true
    /**
     * Owner name compared with the view model's logged-in user; it stays blank until setPostedBy,
     * so the owner-only controls stay hidden.
     */
    private  var postedBy = ""

    /**
     * Null until setViewModel; the owner checks treat a null model as no logged-in user.
     */
    private var viewModel: CommentViewModel? = null


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.comment_view, this, true)
        this.orientation = VERTICAL

        attrs?.also {
            // Passing 0, 0 means the default style arguments are not used for this lookup.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.comment_view_attributes, 0, 0)

            // Resolve ResourceIds to Strings
            // This local shadows the postedBy field. The field stays blank, so the delete and
            // notification owner checks stay off until setPostedBy runs.
            val postedBy = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_postedBy, R.string.empty))
            // Each attribute holds a string resource reference; a missing one falls back to
            // R.string.empty.
            val postedOn = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_postedOn, R.string.empty))
            val commentBody = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_commentBody, R.string.empty))
            val likeCount = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_likeCount, R.string.empty))
            val repliesCount = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_replyCount, R.string.empty))
            // Defaults to R.string.default_true, and the result is compared with "true" just
            // below.
            val replyButtonVisible = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_replyButtonVisible, R.string.default_true))

            // Only reply_layout is toggled here; setReplyButtonVisible also toggles reply_btn.
            this.findViewById<LinearLayout>(R.id.reply_layout).visibility = if (replyButtonVisible == "true") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // For a replyCount resource of "3" the label reads "Replies 3", the same format
            // setReplyCount uses.
            val repliesCountVal= "Replies " + repliesCount


            findViewById<TextView>(R.id.posted_by).text = postedBy
            findViewById<TextView>(R.id.posted_date).text = postedOn
            findViewById<TextView>(R.id.comment_body).text = commentBody
            findViewById<TextView>(R.id.like_count).text = likeCount
            findViewById<TextView>(R.id.replies_count).text = repliesCountVal

            // The TypedArray is recycled only after every read, and it must not be used
            // afterwards.
            typedArray.recycle()
        }

        this.attrs = attrs

    }
    /**
     * Repeats the first constructor's body, postedBy shadowing included, so any change to
     * attribute handling has to be made in both. The dislike count is not read from attributes in
     * either one.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.comment_view, this, true)
        this.orientation = VERTICAL

        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.comment_view_attributes, 0, 0)

            // Resolve ResourceIds to Strings
            val postedBy = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_postedBy, R.string.empty))
            val postedOn = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_postedOn, R.string.empty))
            val commentBody = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_commentBody, R.string.empty))
            val likeCount = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_likeCount, R.string.empty))
            val repliesCount = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_replyCount, R.string.empty))
            val replyButtonVisible = resources.getText(typedArray.getResourceId(R.styleable.comment_view_attributes_replyButtonVisible, R.string.default_true))

            this.findViewById<LinearLayout>(R.id.reply_layout).visibility = if (replyButtonVisible == "true") {
                View.VISIBLE
            } else {
                View.GONE
            }

            val repliesCountVal= "Replies " + repliesCount


            findViewById<TextView>(R.id.posted_by).text = postedBy
            findViewById<TextView>(R.id.posted_date).text = postedOn
            findViewById<TextView>(R.id.comment_body).text = commentBody
            findViewById<TextView>(R.id.like_count).text = likeCount
            findViewById<TextView>(R.id.replies_count).text = repliesCountVal

            typedArray.recycle()
        }

        this.attrs = attrs

    }


    /**
     * Shows the icon only when a view model is set, its logged-in user equals postedBy, and
     * postedBy is not blank. The icon is hidden first, as the delete button is.
     */
    private fun validateNotificationAction() {
        findViewById<ImageView>(R.id.notification_icon).visibility = View.GONE
        val loggedInUser = viewModel?.loggedInUser()
        if (loggedInUser != null) {
            if (loggedInUser == postedBy) {
                if (postedBy.trim() != "") {
                    findViewById<ImageView>(R.id.notification_icon).visibility =
                        View.VISIBLE
                    this.invalidate()
                }
            }
        }
    }

    /**
     * Same owner rule as the notification icon. The button is hidden first and shown only when
     * the rule passes.
     */
    private fun validateDeleteAction() {
        findViewById<TextView>(R.id.delete_btn).visibility = View.GONE
        val loggedInUser = viewModel?.loggedInUser()
        if (loggedInUser != null) {
            if (loggedInUser == postedBy) {
                if (postedBy.trim() != "") {
                    findViewById<TextView>(R.id.delete_btn).visibility = View.VISIBLE
                    this.invalidate()
                }
            }
        }
    }


   /**
    * Stores the model, schedules the avatar load, installs every click handler and then reruns the
    * owner checks. Calling it again replaces the listeners.
    */
   fun setViewModel(viewModel: CommentViewModel) {
       this.viewModel = viewModel

       // The load runs later through the view's message queue, so position is read then, not at
       // this call.
       findViewById<ImageView>(R.id.poster_avatar).post(
           object: Runnable {
               override fun run() {
                    var url: String?
                    if (viewModel.isSubComment(position!!)) {
                        url = viewModel.getSubCommentAt(position!!).posterAvatar
                    } else {
                        url = viewModel.getCommentAt(position!!).posterAvatar
                    }

                   // A comment without an avatar URL is passed on as an empty string, never as
                   // null.
                   if (url == null) {
                       url = ""
                   }

                   viewModel.loadImageCacheFirst(url, findViewById<ImageView>(R.id.poster_avatar))

               }
           }
       )


       // The view model toggles the up vote and calls back with liked, likeCount, disliked and
       // dislikeCount. The callback redraws both icons and both counts. For example, (true, 5,
       // false, 2) shows up_vote_by_you, plain down_vote, "5" and "2".
       findViewById<ImageView>(R.id.like_state).setOnClickListener(object: View.OnClickListener {
           override fun onClick(v: View?) {
               viewModel.toggleUpVote(position!!) {
                   localLiked, localLikeCount, localDisLiked, localDislikeCount ->
                   toggleLikeState(localLiked)
                   toggleDisLikeState(localDisLiked)
                   setLikeCount("${localLikeCount}")
                   setDislikeCount("${localDislikeCount}")
               }
           }
       })

       findViewById<ImageView>(R.id.notification_icon).setOnClickListener(object: OnClickListener {
           override fun onClick(v: View?) {

               // The request carries the wanted new state. The icon changes only when the callback
               // returns, and the qualified call reaches this view's method rather than the view
               // model's method of the same name.
               viewModel.toggleNotificationState(position!!, !notifcationEnabled) {
                   currentlyEnabled -> this@CommentView.toggleNotificationState(currentlyEnabled)
               }

           }
       })

       findViewById<TextView>(R.id.delete_btn).setOnClickListener(object: View.OnClickListener {
           override fun onClick(v: View?) {
               // Nothing in the view changes here; what happens after a delete is left to the view
               // model.
               viewModel.deleteCommentAt(position!!)
           }
       })

       findViewById<ImageView>(R.id.dislike_state).setOnClickListener(object: View.OnClickListener {
           override fun onClick(v: View?) {
               viewModel.toggleDownVote(position!!) {
                       localLiked, localLikeCount, localDisLiked, localDislikeCount ->
                   toggleLikeState(localLiked)
                   toggleDisLikeState(localDisLiked)
                   setLikeCount("${localLikeCount}")
                   setDislikeCount("${localDislikeCount}")
               }
           }
       })

       // Passing true makes toggleReplyDrawer tell the view model to show or hide the replies as
       // well as swap the icon.
       findViewById<LinearLayout>(R.id.reply_layout).setOnClickListener(object: View.OnClickListener {
           override fun onClick(v: View?) {
               toggleReplyDrawer(!replyDrawerOut, true)
           }
       })

       findViewById<TextView>(R.id.reply_btn).setOnClickListener(object: View.OnClickListener {
           override fun onClick(v: View?) {
               viewModel.replyComment(position!!)
           }
       })

       // These run after viewModel is set, because before that loggedInUser is null and both
       // controls stay hidden.
       validateDeleteAction()
       validateNotificationAction()
    }

     /**
      * Records the state and swaps the down-vote drawable between the "by you" and plain icons.
      */
     internal fun toggleDisLikeState(disliked: Boolean) {
        this.disliked = disliked
        if (disliked) {
            findViewById<ImageView>(R.id.dislike_state).setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.down_vote_by_you
                )
            )
        } else {
            findViewById<ImageView>(R.id.dislike_state).setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.down_vote
                )
            )
        }
        this.invalidate()
    }

    /**
     * The drawable is set before the flag is recorded, so the next click requests the opposite of
     * what is now shown.
     */
    internal fun toggleNotificationState(isEnabled: Boolean) {
        if (isEnabled) {
            findViewById<ImageView>(R.id.notification_icon).setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.notifications_enabled
                )
            )
        } else {
            findViewById<ImageView>(R.id.notification_icon).setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.notifications_disabled
                )
            )
        }

        notifcationEnabled = isEnabled

        this.invalidate()
    }

    internal fun toggleLikeState(liked: Boolean) {
        this.liked = liked
        if (liked) {
            findViewById<ImageView>(R.id.like_state).setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.up_vote_by_you
                )
            )
        } else {
            findViewById<ImageView>(R.id.like_state).setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.up_vote
                )
            )
        }
        this.invalidate()
    }

    /**
     * With replayOnViewModel left false, as setReplyDrawerOpen leaves it, only the flag and icon
     * change. Only the click path notifies the view model, and position!! is evaluated only on
     * that path.
     */
    private fun toggleReplyDrawer(isDrawerOpen: Boolean, replayOnViewModel: Boolean = false) {
        replyDrawerOut = isDrawerOpen
        if (replyDrawerOut) {
            if (replayOnViewModel && viewModel != null) {
                viewModel!!.showReplies(position!!)
            }
           findViewById<ImageView>(R.id.reply_drawer_status).setImageDrawable(
               ContextCompat.getDrawable(this.context, R.drawable.close_comment_btn)
           )
        } else {
            if (replayOnViewModel && viewModel != null) {
                viewModel!!.hideReplies(position!!)
            }
            findViewById<ImageView>(R.id.reply_drawer_status).setImageDrawable(
                ContextCompat.getDrawable(this.context, R.drawable.open_comment_btn)
            )

        }
    }


    /**
     * Must be called before setViewModel's deferred avatar load runs and before any click.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun setPostedOn(postedOn: String) {
        findViewById<TextView>(R.id.posted_date).text = postedOn
        this.invalidate()
    }

    /**
     * Reruns both owner checks, so the controls come out right whichever of setPostedBy and
     * setViewModel runs last.
     */
    fun setPostedBy(postedBy: String) {
        this.postedBy = postedBy
        findViewById<TextView>(R.id.posted_by).text = postedBy
        validateDeleteAction()
        validateNotificationAction()
        this.invalidate()
    }

    /**
     * Only the exact string "true" shows the controls; "TRUE", "yes" or "1" hide both reply_layout
     * and reply_btn.
     */
    fun setReplyButtonVisible(visible: String) {
        findViewById<LinearLayout>(R.id.reply_layout).visibility = if (visible == "true") {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<TextView>(R.id.reply_btn).visibility = if (visible == "true") {
            View.VISIBLE
        } else {
            View.GONE
        }

        this.invalidate()
    }

    fun setCommentBody(commentBody: String) {
        findViewById<TextView>(R.id.comment_body).text = commentBody
        this.invalidate()
    }

    /**
     * Counts are shown exactly as passed and are never parsed; the vote callbacks pass numbers
     * formatted as strings.
     */
    fun setLikeCount(likeCount: String) {
        findViewById<TextView>(R.id.like_count).text = likeCount
        this.invalidate()
    }
    fun setDislikeCount(dislikeCount: String) {
        findViewById<TextView>(R.id.dislike_count).text = dislikeCount
        this.invalidate()
    }

    /**
     * Same exact-"true" rule as the other string flags; any other value shows the plain down-vote
     * icon.
     */
    fun setCurrentlyDisliked(disliked: String) {
        toggleDisLikeState(disliked == "true")
        this.invalidate()
    }

    fun setCurrentlyLiked(liked: String) {
        toggleLikeState(liked == "true")
        this.invalidate()
    }

    /**
     * Updates both the icon and notifcationEnabled, so the next click requests the opposite of
     * this value.
     */
    fun setNotificationEnabled(enabled: String) {
        toggleNotificationState(enabled == "true")
        this.invalidate()
    }

    /**
     * Sets the drawer flag and icon without calling the view model's showReplies or hideReplies.
     */
    fun setReplyDrawerOpen(replyDrawerOpen: String) {
        toggleReplyDrawer(replyDrawerOpen == "true")
        this.invalidate()
    }
    /**
     * For a replyCount of "12" the label becomes "Replies 12".
     */
    fun setReplyCount(replyCount: String) {
        val repliesCount= "Replies " + replyCount
        findViewById<TextView>(R.id.replies_count).text = repliesCount
        this.invalidate()
    }
}
