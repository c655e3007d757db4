/*
 * Names the kinds that BrokerApi.getRequestReceipt sends as its requestType query; @Keep stops
 * shrinking from renaming them.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReceiptRequestType {
    ISSUE,
    CANCEL,
    FUND_COLLATERAL_REQUEST;

    private static final EnumEntries<ReceiptRequestType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReceiptRequestType> getEntries() {
        return $ENTRIES;
    }
}
