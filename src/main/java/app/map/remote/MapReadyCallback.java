/*
 * Single-method interface through which a MapDelegate is handed over.
 */
package app.map.remote;

public interface MapReadyCallback {
    void onMapReady(MapDelegate map);
}
