// Stand-in for a Play services maps camera listener under its short name (the maps SDK is not used
// here): a is called when the camera comes to rest.
package i5;

public interface c_2 {
    void a();
}
