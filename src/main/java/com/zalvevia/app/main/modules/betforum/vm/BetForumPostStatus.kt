/*
 * Three status values a bet forum post can carry.
 */
package com.zalvevia.app.main.modules.betforum.vm

enum class BetForumPostStatus {
    APPROVED,
    PENDING,
    REJECTED
}
