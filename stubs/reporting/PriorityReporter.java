package reporting;

/** Stand-in for datatransport's ForcedSender job: the transport it forces to upload. */
public final class PriorityReporter {
    public final Object transport;

    public PriorityReporter(Object transport) {
        this.transport = transport;
    }
}
