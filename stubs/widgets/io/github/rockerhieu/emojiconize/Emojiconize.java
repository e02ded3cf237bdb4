// Replacement for rockerhieu's Emojiconize library, which swaps an activity's text views for
// emoji-drawing ones. This one changes nothing: the activity keeps AppCompat's own views, and the
// device's fonts draw the emoji.
package io.github.rockerhieu.emojiconize;

import androidx.appcompat.app.AppCompatActivity;

public class Emojiconize {

    private Emojiconize() {
    }

    /**
     * The activity argument is ignored.
     */
    public static Emojiconize activity(AppCompatActivity activity) {
        return new Emojiconize();
    }

    public void go() {
    }
}
