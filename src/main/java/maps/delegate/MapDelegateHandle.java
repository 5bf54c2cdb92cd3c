/*
 * Adds only a typed name, inheriting remote equality and hashing.
 */
package maps.delegate;

public final class MapDelegateHandle extends DelegateWrapper {
    public MapDelegateHandle(com.google.android.gms.internal.maps.d delegate) {
        super(delegate);
    }
}
