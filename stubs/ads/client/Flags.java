package ads.client;

import com.google.android.gms.internal.ads.re;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ads SDK's flag values: store gives a flag's value, its default when unset. */
public final class Flags {
    /** Flag values by key. */
    public static final class Store {
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        public Object get(re flag) {
            Object value = values.get(flag.key);
            return value != null ? value : flag.defaultValue;
        }
    }

    public static final Flags INSTANCE = new Flags();

    public final Store store = new Store();
}
