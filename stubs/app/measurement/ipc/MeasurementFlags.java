package app.measurement.ipc;

/** Stand-in for measurement's flag registry (shortened fields), with the flags the start-up reads. */
public final class MeasurementFlags {
    private MeasurementFlags() {
    }

    /** Trigger URIs are supported. */
    public static final Flag A0 = new Flag("measurement.rb.attribution.enable_trigger_redaction", false);
    /** Registering trigger URIs is on. */
    public static final Flag F0 = new Flag("measurement.rb.attribution.client.register_trigger", false);
    /** Consent defaults come as tri-state manifest values. */
    public static final Flag Q0 = new Flag("measurement.consent.manifest_tri_state", true);
    /** Consent changes are stored at once. */
    public static final Flag T0 = new Flag("measurement.consent.store_immediately", true);
}
