package com.google.common.collect;

/** Stand-in for a shortened ImmutableList builder: I adds a line, L builds the list. */
public final class j0 {
    private final ImmutableList.Builder<String> builder = ImmutableList.builder();

    public j0 I(String line) {
        builder.add(line);
        return this;
    }

    public ImmutableList<String> L() {
        return builder.build();
    }
}
