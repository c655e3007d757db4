/*
 * Shared collateral constants: two integers and three string keys whose values match their names,
 * the keys marked @Keep so code shrinking leaves them.
 */
package digital.neobank.features.collatral;

import androidx.annotation.Keep;

public final class CollateralsEntitiesKt {
    public static final int DEFAULT_INDEX = 0;
    public static final int ITEMS_PER_PAGE = 30;

    @Keep
    public static final String DETAILS_OF_EPN = "DETAILS_OF_EPN";

    @Keep
    public static final String IS_FROM_EPN_NAVIGATION = "IS_FROM_EPN_NAVIGATION";

    @Keep
    public static final String VAMINO_NOT_COMPLETED = "VAMINO_NOT_COMPLETED";
}
