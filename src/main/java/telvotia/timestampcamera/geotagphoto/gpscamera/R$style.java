/*
 * Gives int identifiers to 14 style resources, sorted by name with values rising along that order.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera;

public final class R$style {
    public static int CameraZoomRatioSeekBar = 2131951903;
    public static int CustomBottomSheetDialog = 2131951907;
    public static int CustomBottomSheetStyle = 2131951908;
    public static int GoogleMapViewStyle = 2131951944;
    public static int LanguageDialogStyle = 2131951945;
    public static int StampSetColorSeekBar = 2131952059;
    public static int Theme_TelvoTia = 2131952213;
    public static int Theme_Transparent = 2131952289;
    /**
     * The six YZJ fields run consecutively from 2131952780 to 2131952785; YZJSetColor comes before
     * YZJTab because 'S' is below 'T'.
     */
    public static int YZJSetColorTabLayout = 2131952780;
    public static int YZJSetColorTabSelectedTextAppearance = 2131952781;
    public static int YZJSetColorTabTextAppearance = 2131952782;
    public static int YZJTabLayout = 2131952783;
    public static int YZJTabSelectedTextAppearance = 2131952784;
    public static int YZJTabTextAppearance = 2131952785;

    /**
     * The constructor is private, so no instance is made; all fields are static.
     */
    private R$style() {
    }
}
