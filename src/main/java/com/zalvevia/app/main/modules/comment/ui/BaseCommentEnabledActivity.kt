/*
 * Base screen that shows a paged comment list with a new-comment box, implementing the view
 * callbacks a CommentViewModel drives. A subclass must call setViewModel and initialize before
 * setupCommentEnabledRecycler or any callback, since the fields they fill are lateinit and throw
 * if read first. setupCommentEnabledRecycler installs the adapter, a linear layout, a one-shot
 * scroll listener that asks the view model for the next page, and a pull-to-refresh that reloads
 * the page. Replies open CommentReplyActivity for a result, and deleting goes through a dialog
 * that calls back into onDelete.
 */
package com.zalvevia.app.main.modules.comment.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvevia.app.main.modules.comment.vm.CommentReplyData
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView
import com.zalvevia.app.main.modules.commons.ui.REPLY_COMMENT_REQUEST_CODE
import com.zalvevia.app.main.modules.commons.view.DeleteCommentDialog
import com.zalvevia.app.main.modules.commons.view.DeleteCommentDialogListener

open class BaseCommentEnabledActivity() : BaseActivity(), CommentEnabledView, DeleteCommentDialogListener {

    private lateinit var viewModel: CommentViewModel
    private lateinit var newCommentWidget: NewCommentWidget
    private lateinit var mainRecyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Replaced by a new dialog on each showDeleteDialog call; null until the first one.
     */
    private var deleteCommentDialog: DeleteCommentDialog? = null
    /**
     * Kept so reloadRecyclerView and reloadRecyclerItemAt can notify it; both do nothing while it
     * is null.
     */
    private var recyclerAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until enableInput clears the flag.
     */
    override fun disableInput() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun onSuccessfulSignIn() {
        newCommentWidget.setUserLoggedIn(true)
    }

    override fun scrollToPosition(position: Int){
        mainRecyclerView.scrollToPosition(position)
    }

    override fun shouldScrollToCommentSection(): Boolean {
        return intent.getBooleanExtra("SCROLL_TO_COMMENT_SECTION_KEY", false)
    }

    override fun addScrollListener() {
        // Clearing first keeps repeated calls from stacking several listeners that would each
        // request the next page.
        mainRecyclerView.clearOnScrollListeners()

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The cast holds because setupCommentEnabledRecycler sets a LinearLayoutManager
                // before adding this listener.
                val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Load the next page once the last item is visible, then stop listening
                if (totalItemCount == lastVisibleItemPosition + 1) {
                    viewModel.loadMoreComments()
                    // Once removed, no further pages load until addScrollListener runs again.
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }

        mainRecyclerView.addOnScrollListener(scrollListener)
    }

    override fun enableInput() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun reloadRecyclerView() {
        // post runs the notify on the main thread after the current message, so it is not issued
        // from inside a layout or scroll pass.
        mainRecyclerView.post {
            recyclerAdapter?.notifyDataSetChanged()
        }
    }

    fun setViewModel(viewModel: CommentViewModel) {
        this.viewModel = viewModel
    }

    fun initialize(newCommentWidget: NewCommentWidget,
                   recyclerView: RecyclerView,
                   swipeRefreshLayout: SwipeRefreshLayout
    ) {
        this.newCommentWidget = newCommentWidget
        this.swipeRefreshLayout = swipeRefreshLayout
        this.mainRecyclerView = recyclerView
    }

    override fun onDelete() {
        viewModel.deleteSelectedComment()
    }

    override fun showDeleteDialog() {
        deleteCommentDialog = DeleteCommentDialog(this)
        if (deleteCommentDialog != null){
            val window = deleteCommentDialog?.window
            if (window != null){
                // A transparent window background lets the dialog's own layout define its visible
                // shape instead of the default dialog frame.
                window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT))
            }
        }
        deleteCommentDialog?.listener = this

        deleteCommentDialog?.show()
    }

    fun setupCommentEnabledRecycler(adapter: RecyclerView.Adapter<*>) {
        this.recyclerAdapter = adapter
        this.mainRecyclerView.adapter = this.recyclerAdapter
        this.mainRecyclerView.layoutManager = LinearLayoutManager(this)
        reloadRecyclerView()

        addScrollListener()

        // Pull-to-refresh only requests a reload; the spinner keeps running until
        // toggleSwipeLoading(false) is called.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.reloadPage()
        }
    }

    override fun reloadRecyclerItemAt(position: Int) {
        this.recyclerAdapter?.notifyItemChanged(position)
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun replyComment(replyData: CommentReplyData) {
        val intent = Intent(this, CommentReplyActivity::class.java)
        intent.putExtra(COMMENT_REPLY_DATA, replyData)
        startActivityForResult(intent, REPLY_COMMENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CANCELED reloads replies; CommentReplyActivity finishes without setting a
        // result after a reply, so that path lands here, as does backing out; other result codes
        // are ignored.
        if (requestCode == REPLY_COMMENT_REQUEST_CODE) {
            when(resultCode) {
                Activity.RESULT_CANCELED -> {
                    viewModel.reloadCommentReplies()
                }
            }
        }
    }

    override fun toggleNewCommentLoading(isLoading: Boolean) {
        newCommentWidget.toggleLoadingState(isLoading)
    }

    override fun clearEnteredComment() {
        newCommentWidget.clear()
    }

    override fun updateNewCommentWidgetCounter(likeCount: Long, commentCount: Long, dislikeCount: Long, likedByYou: Boolean) {
        newCommentWidget.updateWidgetCounter(likeCount, commentCount, dislikeCount, likedByYou)
    }
}
