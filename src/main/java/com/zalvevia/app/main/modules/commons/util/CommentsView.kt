/*
 * Contract for a screen that can refetch and redisplay its comments.
 */
package com.zalvevia.app.main.modules.commons.util

interface CommentsView {
    fun reloadComments()
}
