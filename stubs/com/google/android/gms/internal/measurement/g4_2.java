package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a measurement value holder that G fills from a map. */
public class g4_2 {
    public final Map<Object, Object> values = new HashMap<>();

    public void G(Map<?, ?> map) {
        values.putAll(map);
    }
}
