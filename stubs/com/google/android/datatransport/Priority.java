package com.google.android.datatransport;

/** Stand-in for Google's datatransport Priority (not on the class path). */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
