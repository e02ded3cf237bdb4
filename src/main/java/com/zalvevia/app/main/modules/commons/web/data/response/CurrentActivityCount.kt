/*
 * Holds the caller's like and dislike flags and the two totals.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

class CurrentActivityCount{
    var likedByYou: Boolean=false
    var dislikedByYou: Boolean=false
    var likeCount: Long =0
    var dislikeCount: Long =0

}
