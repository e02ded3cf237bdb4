/*
 * Serializable video post model, built from a web VideoPost, that carries everything the video
 * screens need to show, like and share one video.
 */
package com.zalvevia.app.main.modules.videos.model

import com.zalvevia.app.main.modules.commons.web.data.VideoPost
import java.io.Serializable

class YoutubeVideo(var URL:String, var thumbnail:String, var name : String, var likeCount: String , var commentCount: String, var reference: String, var youtubeVideoId: String, var likedByMe:Boolean, var source: String, var postedOn: String): Serializable{
    companion object {
        /**
         * Like and comment counts become strings, and reference takes the post's videoIdentifier,
         * while the separate youtubeVideoId is what the player loads.
         */
        fun convert(videoPost: VideoPost) : YoutubeVideo {
            return YoutubeVideo(videoPost.url, videoPost.thumbnail, videoPost.title, videoPost.likeCount.toString(),
                videoPost.commentCount.toString(), videoPost.videoIdentifier, videoPost.youtubeVideoId,
                videoPost.likedByYou, videoPost.source,videoPost.postedOn)
        }
    }

}
