package app.measurement.ipc;

/** Stand-in for a service-client task (kind 0: send the consent to the service). */
public final class ClientTask implements Runnable {
    public final int kind;
    public ServiceClient client;

    public ClientTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && client != null) {
            client.updateConsent(true);
            client.recordActivity();
        }
    }
}
