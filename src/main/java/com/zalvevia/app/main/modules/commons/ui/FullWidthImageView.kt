/*
 * Inflates a layout holding a full-width image and a loading placeholder, and loads a remote image
 * into it with Picasso. loadImage queues the request on the image view, scales the bitmap through
 * FixedWidthTransformation, and when that transformation calls back, hides the placeholder and
 * redraws on the main thread. Both constructors inflate the same layout, so every constructor path
 * ends up with the same child views.
 */
package com.zalvevia.app.main.modules.commons.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalvevia.app.R
import com.zalvevia.app.main.modules.commons.transformation.FixedWidthTransformation
import com.squareup.picasso.Picasso

class FullWidthImageView :FrameLayout{

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.full_width_image_view, this, true)
        this.attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.full_width_image_view, 0, 0)
            ta.recycle()
        }
        this.attrs = attrs
    }

    private var attrs: AttributeSet? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.full_width_image_view, this, true)
        this.attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.full_width_image_view, 0, 0)
            ta.recycle()
        }
        this.attrs = attrs
    }

    fun loadImage(imageUrl: String, picasso: Picasso) {
        // post queues the load behind the view's pending work, so the ImageView has been attached
        // and laid out before Picasso and the transformation receive it.
        findViewById<ImageView>(R.id.full_width_image).post {
            picasso
                .load(imageUrl)
                .placeholder(R.drawable.progress_animation)
                .error(android.R.drawable.stat_notify_error)
                .transform(
                    FixedWidthTransformation(
                        findViewById<ImageView>(R.id.full_width_image)
                    ) {
                        // The callback may run on whatever thread applies the transformation,
                        // which for Picasso is a worker thread. A Handler on the main looper moves
                        // the view changes onto the UI thread; the message code 1 is never read.
                        object: Handler(Looper.getMainLooper()) {
                            override fun handleMessage(msg: Message) {
                                // Only the placeholder is hidden here; the loaded bitmap itself is
                                // set by into() below.
                                findViewById<ImageView>(R.id.image_loading_place_holder).visibility = View.GONE
                                invalidate()
                            }
                        }.sendEmptyMessage(1)
                    }
                )
                .into(findViewById<ImageView>(R.id.full_width_image))
        }
    }
}
