package ads.client;

import android.os.Bundle;

/** Stand-in: an ad request's data (its extras). */
public final class AdRequestData {
    public final Bundle extras;

    public AdRequestData(Bundle extras) {
        this.extras = extras;
    }
}
