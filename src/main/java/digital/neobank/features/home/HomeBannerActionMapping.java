/*
 * Fills a table once, during class initialization, placing the values 1 to 4 at the ordinal
 * positions of NONE, WEBSITE, INFO_PAGE and SERVICE; every other BannerActionType constant reads
 * 0. A switch that branches on these fixed numbers keeps working if the enum's constants are
 * reordered.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BannerActionType;

public abstract class HomeBannerActionMapping {

    // Maps BannerActionType ordinals to switch case labels
    public static final int[] $SwitchMap$digital$neobank$core$util$BannerActionType;

    static {
        int[] mapping = new int[BannerActionType.values().length];
        // Each entry sits in its own try, so a constant that no longer exists at run time only
        // leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[BannerActionType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerActionType.WEBSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerActionType.INFO_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BannerActionType.SERVICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$core$util$BannerActionType = mapping;
    }

}
