/*
 * Holds two integer constants for this package, and only the first is annotated Keep.
 */
package digital.neobank.features.myCards;

import androidx.annotation.Keep;

public final class MyCardsEntitiesKt {
    @Keep
    public static final int REQUEST_UNBLOCKING_CARD_VERIFY_VIDEO_CODE = 23;

    public static final int CARD_FLOW_REQUEST_CODE = 1452;
}
