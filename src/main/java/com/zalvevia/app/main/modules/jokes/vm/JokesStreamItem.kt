/*
 * Pairs a row type with an untyped payload that may be null.
 */
package com.zalvevia.app.main.modules.jokes.vm

class JokesStreamItem(
    val type: JokesStreamContentType,
    val data: Any?
)
