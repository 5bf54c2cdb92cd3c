package ui;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a process-wide first-draw flag (drawn turns true once the first frame is drawn). */
public final class StyleItemClickListener {
    private static final StyleItemClickListener INSTANCE = new StyleItemClickListener();

    public final AtomicBoolean drawn = new AtomicBoolean();

    public static StyleItemClickListener getInstance() {
        return INSTANCE;
    }
}
