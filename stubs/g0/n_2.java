package g0;

import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Stand-in for the shortened text helper that app.text.AutoSizeLayoutListener calls on Android O
 * and later (a TextViewCompat-style auto-size switch). Only the member called is here.
 */
public final class n_2 {
    private n_2() {
    }

    /**
     * Turns on uniform auto-size for the view, from 1 px up to maxTextSizePx in 1 px steps, so the
     * platform shrinks the text until it fits.
     */
    public static void z(TextView textView, int maxTextSizePx) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        int max = Math.max(2, maxTextSizePx);
        textView.setAutoSizeTextTypeUniformWithConfiguration(1, max, 1, TypedValue.COMPLEX_UNIT_PX);
    }
}
