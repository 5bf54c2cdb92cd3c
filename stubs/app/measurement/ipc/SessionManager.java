package app.measurement.ipc;

import android.os.SystemClock;

import base.Component;

/** Stand-in for measurement's session tracker: the engagement timer resumes with the app. */
public final class SessionManager extends Component {
    /** Counts engaged time from resume. */
    public static final class EngagementTracker {
        public long resumedAt;

        public void resume() {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public final EngagementTracker engagementTracker = new EngagementTracker();

    public SessionManager(ServiceHost host) {
        super(host);
    }
}
