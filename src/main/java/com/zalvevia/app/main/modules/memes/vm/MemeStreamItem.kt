/*
 * Pairs a stream row's content type with its untyped, nullable payload.
 */
package com.zalvevia.app.main.modules.memes.vm

class MemeStreamItem(val type: MemeStreamContentType, val data: Any?)
