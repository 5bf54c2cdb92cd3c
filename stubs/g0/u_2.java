package g0;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/** Stand-in for Glide's fit-center transformation under the shrunk name the app's code uses (g0.u_2). */
public final class u_2 extends FitCenter {
}
