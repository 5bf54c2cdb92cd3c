package ui;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a process-wide first-draw flag (drawn turns true once the first frame is drawn). */
public final class FirstDrawFlag {
    private static final FirstDrawFlag INSTANCE = new FirstDrawFlag();

    public final AtomicBoolean drawn = new AtomicBoolean();

    public static FirstDrawFlag getInstance() {
        return INSTANCE;
    }
}
