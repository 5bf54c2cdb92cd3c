/*
 * Package-private marker interfaces, visible only inside app.map.remote. Each gives one kind of
 * listener its own type, so setters that take different listeners have distinct signatures, even
 * though every interface is empty.
 */
package app.map.remote;

/*
 * The other map listener types MapDelegate's setters take. Their stubs are never given the
 * listener, so the map has nothing to call on them and they declare no methods.
 */

interface OnMapCapabilitiesChangedListener {}

interface OnCameraChangeListener {}

interface OnCameraMoveCanceledListener {}

interface OnCircleClickListener {}

interface OnGroundOverlayClickListener {}

interface OnIndoorStateChangeListener {}

interface OnInfoWindowClickListener {}

interface OnInfoWindowCloseListener {}

interface OnInfoWindowLongClickListener {}

interface OnMapClickListener {}

interface OnMapLongClickListener {}

interface OnMarkerClickListener {}

interface OnMarkerDragListener {}

interface OnMyLocationButtonClickListener {}

interface OnMyLocationChangeListener {}

interface OnMyLocationClickListener {}

interface OnPoiClickListener {}

interface OnPolygonClickListener {}

interface OnPolylineClickListener {}
