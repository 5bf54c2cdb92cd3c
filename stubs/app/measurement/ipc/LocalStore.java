package app.measurement.ipc;

import java.util.ArrayList;
import java.util.List;

import base.Component;

/** Stand-in for measurement's local event store: events kept until uploaded. */
public final class LocalStore extends Component {
    public final List<Object> events = new ArrayList<>();

    public LocalStore(ServiceHost host) {
        super(host);
    }

    public void initialize() {
        initialized = true;
    }

    /** Drops everything stored. */
    public void reset() {
        events.clear();
    }
}
