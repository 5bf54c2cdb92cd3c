/*
 * Builds a table, once at class initialization, from each LazyThreadSafetyMode ordinal to a fixed
 * code 1, 2 or 3.
 */
package app.torbetra;

import kotlin.LazyThreadSafetyMode;

public abstract class TorbeTraOrdinals {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode;

    static {
        int[] ordinals = new int[LazyThreadSafetyMode.values().length];
        try {
            // A constant absent from the runtime enum throws NoSuchFieldError, leaving its slot 0.
            ordinals[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$LazyThreadSafetyMode = ordinals;
    }
}
