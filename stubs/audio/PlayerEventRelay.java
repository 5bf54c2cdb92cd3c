package audio;

import com.google.android.exoplayer2.b0_2;

/** Stand-in: relays renderer events to the player through its component listener. */
public final class PlayerEventRelay {
    public final b0_2 listener;

    public PlayerEventRelay(b0_2 listener) {
        this.listener = listener;
    }
}
