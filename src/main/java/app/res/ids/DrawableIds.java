/*
 * Holds the drawable resource ids from the app's generated R class as named static ints, so other
 * code can refer to them through one holder. Every field is copied from R once, when the class is
 * initialized.
 */
package app.res.ids;

import digital.neobank.R;

/**
 * The fields are public and not final, so a read returns whatever was last assigned, which by
 * default is the R id copied at class load. gradientBackgroud and gradientBackground point at two
 * separate drawable resources.
 */
public final class DrawableIds {
    public static int ageFlower = R.drawable.age_flower;
    public static int sadadLogo = R.drawable.sadad_logo;
    public static int biometricFlower = R.drawable.biometric_flower;
    public static int fingerPrintShape = R.drawable.finger_print_shape;
    public static int gradientBackgroud = R.drawable.gradient_backgroud;
    public static int missingFlower = R.drawable.missing_flower;
    public static int neobankNoBg = R.drawable.neobank_no_bg;
    public static int progressDrawable = R.drawable.progress_drawable;
    public static int selectorFingerprintRipple = R.drawable.selector_fingerprint_ripple;
    public static int permissionPushNotification = R.drawable.permission_push_notification;
    public static int appIconForeground = R.drawable.app_icon_foreground;
    public static int appIconForegroundKs = R.drawable.app_icon_foreground_ks;
    public static int iconLod = R.drawable.icon_lod;
    public static int brush = R.drawable.brush;
    public static int outlineWhiteButton = R.drawable.outline_white_button;
    public static int permissionCp = R.drawable.permission_cp;
    public static int permissionSmp = R.drawable.permission_smp;
    public static int payloadBorder = R.drawable.payload_border;
    public static int icNotification = R.drawable.ic_notification;
    public static int gradientBackground = R.drawable.gradient_background;
    public static int permissionSmm = R.drawable.permission_smm;

    /**
     * The private constructor keeps the holder from being instantiated, so callers only read its
     * static fields.
     */
    private DrawableIds() {
    }
}
