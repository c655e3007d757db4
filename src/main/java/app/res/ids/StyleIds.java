/*
 * Mirrors the style and theme resource ids from the generated R class as named static ints. Dotted
 * style names such as AppTheme.Ks.Default appear in R with underscores, so each field reads an
 * underscored R.style entry.
 */
package app.res.ids;

import digital.neobank.R;

/**
 * As in the drawable holder, these are mutable statics set once at class initialization and read
 * directly by callers.
 */
public final class StyleIds {
    public static int alertDialog = R.style.AlertDialog;
    public static int appThemeDialog = R.style.AppTheme_Dialog;
    public static int appThemeKsDefault = R.style.AppTheme_Ks_Default;
    public static int appThemeNeobankDefault = R.style.AppTheme_Neobank_Default;
    public static int qrMaterialProgressStyle = R.style.QrMaterialProgressStyle;
    public static int appThemeBottomSheetDialog = R.style.AppThemeBottomSheetDialog;
    public static int scrollBarStyle = R.style.ScrollBarStyle;
    public static int shapeAppearanceShapedImageViewCorner = R.style.ShapeAppearance_ShapedImageView_Corner;
    public static int themeAppSplash = R.style.Theme_App_Splash;
    public static int themeKsMain = R.style.Theme_Ks_Main;
    public static int themeKsStaticContentParent = R.style.Theme_Ks_StaticContentParent;
    public static int themeSplit = R.style.Theme_Split;
    public static int themeStaticContentParent = R.style.Theme_StaticContentParent;
    public static int themeStaticContentParentModal = R.style.Theme_StaticContentParent_Modal;
    public static int themeStaticContentParentModalAppCompat = R.style.Theme_StaticContentParent_Modal_AppCompat;
    public static int themeStaticContentParentModalAppCompatLight = R.style.Theme_StaticContentParent_Modal_AppCompat_Light;
    public static int themeStaticContentParentModalLight = R.style.Theme_StaticContentParent_Modal_Light;

    /**
     * The private constructor prevents instances; only the static fields are meant to be used.
     */
    private StyleIds() {
    }
}
