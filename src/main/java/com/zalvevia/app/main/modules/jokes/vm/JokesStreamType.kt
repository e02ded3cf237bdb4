/*
 * Two stream variants, DEFAULT and MY_POSTS, with no data attached.
 */
package com.zalvevia.app.main.modules.jokes.vm

enum class JokesStreamType {
    DEFAULT, MY_POSTS
}
