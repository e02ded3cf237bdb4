/*
 * Chooses which feed loads: the general feed or the user's own posts.
 */
package com.zalvevia.app.main.modules.betforum.vm

enum class BetForumStreamType {
    DEFAULT,
    MY_POSTS
}
