// Stand-in for a 360-video projection mesh: the parts it is drawn from.
package m3;

import com.google.android.gms.internal.ads.y2_2;

public final class e {
    public final y2_2[] parts;

    public e(y2_2[] parts) {
        this.parts = parts;
    }
}
