// Stand-in for Play services' OnFailureListener under its short name (the tasks SDK is not used
// here): z is onFailure.
package q5;

public interface e {
    void z(Exception exception);
}
