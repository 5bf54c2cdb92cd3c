/*
 * A text view that adds nothing to AppCompatTextView; its three constructors chain down to the
 * three-argument super call, so layouts and code can create it with default style 0.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.autotext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AutoFitImageTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


}
