package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/** Stand-in for datatransport's TransportContext (not on the class path): a backend and a priority. */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /**
     * Unlike the library's context, this one has no extras to carry over.
     */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
