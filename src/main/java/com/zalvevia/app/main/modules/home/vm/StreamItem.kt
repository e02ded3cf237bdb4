/*
 * Wraps any stream payload with its StreamContentType, so readers must cast data according to
 * type.
 */
package com.zalvevia.app.main.modules.home.vm

import com.zalvevia.app.main.modules.home.model.StreamContentType

class StreamItem(var data: Any, var type: StreamContentType)
