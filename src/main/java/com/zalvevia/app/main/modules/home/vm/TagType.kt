/*
 * Lists the four home-page tag kinds, matching HomeView's four open methods.
 */
package com.zalvevia.app.main.modules.home.vm

enum class TagType {
    EARN_MONEY,
    FOOTBALL_PREDICTIONS,
    LOVE_MATTERS,
    MY_PROFILE
}
