/*
 * Adds no behaviour to ListenerStub; implementing CapabilitiesListenerHandle lets the same object
 * serve as the handle.
 */
package app.map.remote;

import mapinternal.CapabilitiesListenerHandle;

/** The binder sent for a map-capabilities listener; kept so the same one can be removed again. */
public final class CapabilitiesChangedStub extends ListenerStub implements CapabilitiesListenerHandle {
    public CapabilitiesChangedStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
