/*
 * Pairs a content type with its untyped payload, which may be null.
 */
package com.zalvevia.app.main.modules.hmi.vm

class HmiStreamItem(val type: HmiStreamContentType, val data: Any?)
