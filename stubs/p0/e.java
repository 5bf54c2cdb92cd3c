package p0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for Glide's request options under the shrunk name the app's code uses (p0.e), with the
 * call that sets a downsample strategy and its bitmap transformation together.
 */
public class e extends RequestOptions {

    /** Downsamples by the strategy and transforms by the transformation (only if it applies, when not required). */
    public RequestOptions l(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        RequestOptions options = downsample(strategy);
        return required ? options.transform(transformation) : options.optionalTransform(transformation);
    }
}
