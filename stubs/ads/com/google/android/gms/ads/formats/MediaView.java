// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.MediaView (19.x API): an
// empty frame, as no ad media is ever served.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
