/*
 * Picasso transformation that scales each bitmap to the current width of the target ImageView,
 * keeps its aspect ratio and then runs the onTransform callback. key() returns the same string for
 * every instance and width.
 */
package com.zalvevia.app.main.modules.commons.transformation

import android.graphics.Bitmap
import android.widget.ImageView

import com.squareup.picasso.Transformation

class FixedWidthTransformation(
    private val imageView: ImageView,
    private val onTransform: () -> Unit = {}
) :
    Transformation {
    override fun key(): String {
        return "transformation desiredWidth"
    }

    override fun transform(source: Bitmap): Bitmap {
        val aspectRatio = source.height.toDouble() / source.width.toDouble()
        val width = imageView.width
        // Example: a 1000×500 source in a 360px-wide view gives ratio 0.5 and a 360×180 result. A
        // view not yet laid out (width 0) gives 300×300 whatever the ratio.
        val height = (width.toDouble() * aspectRatio).toInt()

        val result = Bitmap.createScaledBitmap(
            source,
            if (width <= 0) 300 else width,
            if (height <= 0) 300 else height,
            false
        )
        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle()
        }
        onTransform()
        return result
    }
}
