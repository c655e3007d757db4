/*
 * Four flow kinds with a cached entries list; @Keep stops code shrinking from removing them.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FlowType {
    VIDEO,
    DOCUMENT,
    PERSON_FORM,
    ORGANIZATION_FORM;

    /**
     * Built once when the class loads, so getEntries returns the same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
