/*
 * Five serializable flow kinds passed as fromWhere to the navigator's collateral and credit-score
 * screens; ENTRIES caches the constants once, in declaration order.
 */
package digital.neobank.navigation;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlowType2 implements Serializable {
    INSTALLMENTLOANFLOW,
    MY_COLLATERAL,
    GUARANTOR,
    VAMINO,
    COLLATERAL;

    private static final EnumEntries<FlowType2> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FlowType2> getEntries() {
        return ENTRIES;
    }
}
