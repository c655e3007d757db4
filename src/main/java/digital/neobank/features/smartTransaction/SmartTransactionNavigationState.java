/*
 * Lists the four points a smart-transaction flow can be reached from. @Keep marks the enum to be
 * kept by code shrinking.
 */
package digital.neobank.features.smartTransaction;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SmartTransactionNavigationState {
    FROM_SUMMERY,
    FROM_OTP_AND_CVV2,
    FROM_SATNA_PLUS,
    FROM_SATNA_PLUS_ULTRA;


    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
