package app.measurement.ipc;

/** Stand-in for a measurement flag: its name and default. */
public final class Flag {
    public final String name;
    public final boolean defaultValue;

    public Flag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
