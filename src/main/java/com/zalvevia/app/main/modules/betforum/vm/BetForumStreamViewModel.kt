/*
 * Gives position-based access to forum posts and the open, share and like actions on them, plus a
 * flag telling whether those actions are enabled; BetForumHomeVM implements it.
 */
package com.zalvevia.app.main.modules.betforum.vm

import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount

interface BetForumStreamViewModel {
    val isActionsEnabled: Boolean
    fun getBetForumPostAt(position: Int) : BetForumPost
    fun openBetForumPostAt(position: Int)
    fun shareBetForumPostAt(position: Int)
    fun likeBetForumPostAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit)
}
