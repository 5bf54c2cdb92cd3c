// Stand-in for a Play services maps camera listener under its short name (the maps SDK is not used
// here): a is called while the camera moves.
package i5;

public interface f {
    void a();
}
