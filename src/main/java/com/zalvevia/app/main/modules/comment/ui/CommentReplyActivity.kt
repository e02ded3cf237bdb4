package com.zalvevia.app.main.modules.comment.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityCommentReplyBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.vm.CommentReplyData
import com.zalvevia.app.main.modules.comment.vm.CommentReplyViewModel
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory

/**
 * Intent extra key under which replyComment passes CommentReplyData to the reply screen.
 */
const val COMMENT_REPLY_DATA = "COMMENT_REPLY_DATA"

/**
 * Reply form for one comment. It closes after a successful reply without setting a result, so the
 * calling screen receives RESULT_CANCELED and reloads the replies.
 */
class CommentReplyActivity : BaseActivity(), CommentReplyView {

    private lateinit var binding: ActivityCommentReplyBinding
    private lateinit var viewModel: CommentReplyViewModel
    private lateinit var replyData: CommentReplyData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_reply)
        // Throws if the extra is missing, since the result is cast to a non-null type.
        replyData = intent.getSerializableExtra(COMMENT_REPLY_DATA) as CommentReplyData
        setupViewModel()
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    private fun setupViewModel() {
        val view = this
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return CommentReplyViewModel(view, application as App)
            }
        })).get(CommentReplyViewModel::class.java)

        binding.header.text = "Reply to ${replyData.postedBy}"
        binding.replyBtn.setOnClickListener {
            hideKeyboard()
            viewModel.sendReply(replyData, binding.commentEt.text.toString())
        }
        binding.lifecycleOwner = this
    }

    override fun onSuccessfulReply() {
        finish()
    }

    override fun toggleLoadingState(loading: Boolean) {
        // Disabling the button while loading keeps repeated taps from sending the reply twice.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.replyBtn.isEnabled = !loading
    }
}
