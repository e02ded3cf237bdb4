/*
 * Holds one meme in the app's own form, built from the web layer's Meme by convert. Like and
 * comment counts are kept as strings, ready for display. It is Serializable, so a whole meme can
 * be written with Java serialization.
 */
package com.zalvevia.app.main.modules.memes.model

import com.zalvevia.app.main.modules.commons.web.data.Meme
import java.io.Serializable

class ZalveViaMeme(
    var reference:String,
    var type: MemeType,
    var title:String,
    var imageURL:String?,
    var likeCount:String,
    var commentCount:String,
    var description:String,
    var postedOn: String,
    var likedByMe: Boolean
):Serializable {

    val formattedDescription: String
        get() = if (description == "undefined") "" else description

    companion object {

        fun convert(meme: Meme): ZalveViaMeme {

            // Only the web IMAGE type maps to IMAGE; every other web type becomes TEXT.
            val type: MemeType = if (meme.type == com.zalvevia.app.main.modules.commons.web.data.MemeType.IMAGE) {
                MemeType.IMAGE
            } else {
                MemeType.TEXT
            }

            return ZalveViaMeme(
                meme.memeIdentifier,
                type,
                meme.title,
                meme.mediaUrl,
                meme.likeCount.toString(),
                meme.commentCount.toString(),
                meme.description,
                meme.postedOn,
                meme.likedByYou
            )
        }
    }
}
