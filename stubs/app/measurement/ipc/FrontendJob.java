package app.measurement.ipc;

/** Stand-in for a front-end job run on the worker thread (kind 1: reread the TCF data). */
public final class FrontendJob implements Runnable {
    public final Frontend frontend;
    public final ServiceHost host;
    public final int kind;

    public FrontendJob(Frontend frontend, ServiceHost host, int kind) {
        this.frontend = frontend;
        this.host = host;
        this.kind = kind;
    }

    public void schedule() {
        host.scheduler.post(this);
    }

    @Override
    public void run() {
        if (kind == 1) {
            frontend.updateTcfData();
        }
    }
}
