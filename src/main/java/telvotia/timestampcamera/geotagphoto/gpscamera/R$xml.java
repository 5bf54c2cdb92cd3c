/*
 * Holds int identifiers for three XML resources, numbered consecutively from 2132082688.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera;

public final class R$xml {
    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
    public static int file_paths = 2132082690;

    private R$xml() {
    }
}
