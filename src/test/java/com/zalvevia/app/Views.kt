/*
 * Test helpers that read the texts a screen shows and drive RecyclerView and SwipeRefreshLayout
 * under Robolectric's paused main looper, where nothing lays out or runs until the looper is
 * idled.
 */
package com.zalvevia.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts a user sees under this view, in layout order. */
fun View.texts(): List<String> = when {
    // Any visibility but VISIBLE, INVISIBLE included, drops the view together with its whole
    // subtree.
    visibility != View.VISIBLE -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    // A TextView's text is taken as it is, so blank texts are kept in the list.
    this is TextView -> listOf(text.toString())
    else -> emptyList()
}

/** Lets layout and scrolling run, the way frames do on a device. */
fun idleFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** The row at [position], scrolled on screen first; again if an image that arrived meanwhile pushed it off. */
fun RecyclerView.rowAt(position: Int): View {
    // Makes up to five rounds of scroll plus half a second of idle. The first round that finds a
    // view holder returns its row, and after five misses the call fails.
    repeat(5) {
        scrollToPosition(position)
        idleFrames()
        findViewHolderForAdapterPosition(position)?.let { return it.itemView }
    }
    error("row $position is not shown")
}

/** Every text the row at [position] shows. */
fun RecyclerView.textsAt(position: Int): List<String> = rowAt(position).texts()

/** Lays the list out on a phone-sized screen and gives each row's texts. */
fun rows(recycler: RecyclerView): List<List<String>> {
    // Measures and lays out directly at 1080 by 1920 so rows exist without waiting for a frame.
    // Only the children attached by this layout are read, so rows past the screen's height are not
    // in the result.
    recycler.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    recycler.layout(0, 0, 1080, 1920)
    return (0 until recycler.childCount).map { recycler.getChildAt(it).texts() }
}

/**
 * What SwipeRefreshLayout does when the user pulls it down past its trigger distance. It calls its
 * listener at the end of the spinner animation, which does not run on this host, so the listener is
 * called directly.
 */
fun SwipeRefreshLayout.pullToRefresh() {
    // Reads the private mListener field by reflection. Setting isRefreshing first leaves the
    // spinner in the state the real gesture leaves while the listener runs.
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener
    isRefreshing = true
    listener.onRefresh()
}
