/*
 * Indexes UpdateLinkType ordinals to case numbers 1 to 3: DIRECT_DOWNLOAD, MARKET and
 * LANDING_PAGE. Any other slot stays 0.
 */
package digital.neobank.core.util;

import digital.neobank.features.splash.UpdateLinkType;

public abstract class UpdateLinkTypeMap {
    public static final int[] $SwitchMap$digital$neobank$features$splash$UpdateLinkType;

    static {
        int[] ordinalMap = new int[UpdateLinkType.values().length];
        // Each assignment catches NoSuchFieldError separately, so one missing constant leaves only
        // its own slot at 0.
        try {
            ordinalMap[UpdateLinkType.DIRECT_DOWNLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[UpdateLinkType.MARKET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[UpdateLinkType.LANDING_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$splash$UpdateLinkType = ordinalMap;
    }
}
