/*
 * Row kinds a video stream can hold: video, two ad kinds, loading.
 */
package com.zalvevia.app.main.modules.videos.model

enum class VideoStreamType{
    VIDEO_ITEM, LOCAL_AD, UNIFIED_NATIVE_AD, LOADING
}
