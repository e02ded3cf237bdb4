/*
 * Callback that receives a text to search posts for.
 */
package com.zalvevia.app.main

interface OnSearchPostsListener {
    fun searchPosts(text: String)
}
