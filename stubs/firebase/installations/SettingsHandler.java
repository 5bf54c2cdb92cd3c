package firebase.installations;

import com.google.firebase.crashlytics.internal.settings.a_2;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Crashlytics' settings controller: apply makes fetched settings current. */
public class SettingsHandler {
    public final AtomicReference<a_2> settings = new AtomicReference<>();

    public static void apply(SettingsHandler handler, a_2 fetched) {
        handler.settings.set(fetched);
    }
}
