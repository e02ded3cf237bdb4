/*
 * Declares the screen actions a bet forum post view model can request from its activity, beyond
 * comment handling.
 */
package com.zalvevia.app.main.modules.betforum.ui

import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost

interface ViewBetForumPostView: CommentEnabledView {
    fun disableCommentWidget()
    fun gotoSimilarPost(betForumPost: BetForumPost)
    fun createBetForumPost()
}
