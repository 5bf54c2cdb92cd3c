package app.measurement.ipc;

/** Stand-in for a front-end task on its own thread (kind 0: register the pending triggers). */
public final class FrontendTask implements Runnable {
    public final int kind;
    public Frontend frontend;

    public FrontendTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && frontend != null) {
            ((ServiceHost) frontend.host).scheduler.post(frontend::registerPendingTriggers);
        }
    }
}
