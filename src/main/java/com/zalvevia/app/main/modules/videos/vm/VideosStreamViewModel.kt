/*
 * Actions a video stream list triggers by position: get, like, share or open a video, with like
 * counts returned through a callback.
 */
package com.zalvevia.app.main.modules.videos.vm

import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo

interface VideosStreamViewModel {
    fun getVideoAt(position: Int) : YoutubeVideo
    fun likeVideoAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit)
    fun shareVideoAt(position: Int)
    fun openVideoAt(position: Int)
}
