/*
 * Paints one drawable as a horizontal line under each child that is currently attached to the
 * list, except the bottom-most one, spanning the list's width inside its padding.
 */
package com.zalvevia.app.main.modules.hmi.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider below every row but the last, across the list's padded width. The divider's
 * intrinsic height is the line's thickness.
 */
class DividerItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    /**
     * Runs after the children are drawn, so the line sits on top of row content; a null drawable
     * draws nothing.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Counts attached children, not adapter items, so the last child on screen gets no line;
        // with zero or one child the range is empty, and 4 children get lines under indexes 0 to
        // 2.
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts just below the child's bottom margin.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
