package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for datatransport's Uploader (not on the class path). There is no backend here: an
 * upload request is only remembered.
 */
public class Uploader {
    public TransportContext lastContext;
    public int lastAttempt;

    public void upload(TransportContext context, int attemptNumber) {
        lastContext = context;
        lastAttempt = attemptNumber;
    }
}
