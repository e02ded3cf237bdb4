// Replacement for com.dinuscxj's EllipsizeTextView: a text view that cuts text too long for its
// lines with an ellipsis at the end.
package com.dinuscxj.ellipsize;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Only the platform END ellipsis here, without the library's custom ellipsis text options.
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        super(context);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
