/*
 * A base for comment-enabled view models of posts written by users. It adds an ownership check and
 * a toggle for comment notifications. Subclasses supply the poster identifier and the calls that
 * enable or disable notifications. The toggle flips the flag first, calls the matching subclass
 * method and flips the flag back if that call fails. onToggle gets the final state either way.
 */
package com.zalvevia.app.main.modules.betforum.vm

import android.util.Log

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.vm.BaseCommentEnabledViewModel
import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView

abstract class UserCreatedCommentEnabledPost constructor(
        var userCommentsNotificationEnabled: Boolean,
        view: CommentEnabledView?, application: App
) : BaseCommentEnabledViewModel(view, application) {
    abstract fun getPosterIdentifier(): String
    abstract fun enableCommentNotificationsOnPost(onSuccess: () -> Unit, onFail: () -> Unit)
    abstract fun disableCommentNotificationsOnPost(onSuccess: () -> Unit, onFail: () -> Unit)

    /**
     * Returns false when there is no login. Otherwise it compares the poster identifier with the
     * stored subscriberIdentifier, and uses "" when the preferences or the identifier are null.
     */
    fun isYourOwnPost(): Boolean {
        if (!application.session.isLoggedIn()) {
            return false
        }

        Log.e("TAG", getPosterIdentifier())
        Log.e("TAG", application.userPreferences?.subscriberIdentifier ?: "no")

        return getPosterIdentifier() == application.userPreferences?.subscriberIdentifier ?: ""
    }

    fun toggleNotifyUserOnPostComments(onToggle: (isEnabled: Boolean) -> Unit) {
        // The flag is flipped before the request. For example, false becomes true and
        // enableCommentNotificationsOnPost runs; if that fails, the flag returns to false and
        // onToggle(false) is called.
        this.userCommentsNotificationEnabled = !this.userCommentsNotificationEnabled
        if (userCommentsNotificationEnabled) {
            enableCommentNotificationsOnPost(
                    {
                        onToggle(this.userCommentsNotificationEnabled)
                    },
                    {
                        // A failure undoes the earlier flip, so the flag keeps matching the
                        // server's state.
                        this.userCommentsNotificationEnabled = !this.userCommentsNotificationEnabled
                        onToggle(this.userCommentsNotificationEnabled)
                    }
            )
        } else {
            disableCommentNotificationsOnPost(
                    {
                        onToggle(this.userCommentsNotificationEnabled)
                    },
                    {
                        this.userCommentsNotificationEnabled =
                                !this.userCommentsNotificationEnabled
                        onToggle(this.userCommentsNotificationEnabled)
                    }
            )
        }
    }
}
