// Stand-in for a player's track selection: its tracks, some of which may be excluded for a while.
package trackselection;

public interface TrackSelectionSet {
    /** The number of tracks in the selection. */
    int length();

    /** Whether track index is excluded at the given elapsed-realtime instant. */
    boolean isBlacklisted(int index, long nowMs);
}
