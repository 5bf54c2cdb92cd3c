package g0;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Stand-in for a Glide class the app's code names by its shrunk name (g0.m_2): the holder of the
 * fit-center downsample strategy.
 */
public final class m_2 {
    public static final DownsampleStrategy b = DownsampleStrategy.FIT_CENTER;

    private m_2() {
    }
}
