package digital.neobank.core.util;

import androidx.annotation.Keep;
import V3.a_2;
import V3.b_2;

/**
 * Keep stops shrinking from renaming constants, whose names may be matched by string.
 */
@Keep
public enum AccountReadType {
    SHEBA,
    BANK_ACCOUNT,
    CARD_NUMBER;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final a_2 $ENTRIES = b_2.c(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
