// Stand-in for the Play services internal connection-failed listener taken by a client builder.
package m4;

public interface k_2 {
}
