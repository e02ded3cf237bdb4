/*
 * Two stream variants: the default feed or a MY_POSTS listing.
 */
package com.zalvevia.app.main.modules.hmi.vm

enum class HmiStreamType {
    DEFAULT,
    MY_POSTS
}
