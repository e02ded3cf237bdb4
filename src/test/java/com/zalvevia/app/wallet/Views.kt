package com.zalvevia.app.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The texts a user sees under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Lays the list out on a phone-sized screen and gives each row's texts. */
fun rows(recycler: RecyclerView): List<List<String>> {
    recycler.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    recycler.layout(0, 0, 1080, 1920)
    return (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }
}
