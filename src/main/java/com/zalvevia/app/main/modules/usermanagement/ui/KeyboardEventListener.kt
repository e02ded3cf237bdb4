/*
 * Watches global layout passes of the activity's content view and compares the window's visible
 * frame with the root view's height. lastState starts as null, so the first pass always reports,
 * and later passes report only when the state flips. Construction registers the layout listener
 * and the lifecycle observer together, and the first pause removes both.
 */
package com.zalvevia.app.main.modules.usermanagement.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells the callback whether the soft keyboard is open, each time that changes. The keyboard
 * counts as open when it hides more than 15% of the window. The listener removes itself when the
 * activity pauses, so the activity makes a new one on every resume.
 */
class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val callback: (isOpen: Boolean) -> Unit
) : DefaultLifecycleObserver {

    private var lastState: Boolean? = null

    /**
     * Looked up on each access instead of cached, so registering and removing both use the content
     * view the activity has at that moment.
     */
    private val contentView: View
        get() = activity.findViewById(android.R.id.content)

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val isOpen = isKeyboardOpen()
        if (isOpen != lastState) {
            lastState = isOpen
            callback(isOpen)
        }
    }

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Observing the lifecycle is what lets onPause undo the layout registration.
        activity.lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        // Once removed, the instance gets no further callbacks and stays unused.
        activity.lifecycle.removeObserver(this)
    }

    private fun isKeyboardOpen(): Boolean {
        val visibleFrame = Rect()
        val rootView = contentView.rootView
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        // The height hidden below the visible frame; with a 2000 px root and a visible bottom of
        // 1200, 800 exceeds the 300 px threshold and counts as open, while a 100 px navigation bar
        // alone stays closed.
        val hiddenHeight = rootView.height - visibleFrame.bottom
        return hiddenHeight > rootView.height * 0.15
    }
}
