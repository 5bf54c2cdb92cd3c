package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.Iterator;

/** Stand-in for a shortened string joiner (Guava Joiner-like): c joins the parts with the separator. */
public final class k_2 {
    private final String separator;

    public k_2(String separator) {
        this.separator = separator;
    }

    /**
     * Nulls print as "null"; Guava's Joiner throws NullPointerException.
     */
    public String c(Iterable<?> parts) {
        StringBuilder out = new StringBuilder();
        Iterator<?> iterator = parts.iterator();
        while (iterator.hasNext()) {
            out.append(iterator.next());
            if (iterator.hasNext()) {
                out.append(separator);
            }
        }
        return out.toString();
    }
}
