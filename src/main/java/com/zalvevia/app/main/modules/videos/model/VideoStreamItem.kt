/*
 * Pairs a stream row kind with an untyped payload that callers cast according to type.
 */
package com.zalvevia.app.main.modules.videos.model

class VideoStreamItem(var type: VideoStreamType, var data : Any){
}
