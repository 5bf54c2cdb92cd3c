/*
 * Holds one int identifier, language_list, in a class nobody can instantiate.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera;

public final class R$array {
    public static int language_list = 0x7f030001;

    private R$array() {
    }
}
