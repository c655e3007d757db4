package digital.neobank.features.intraBanksMoneyTransfer;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum FlowType {
    VIDEO,
    DOCUMENT,
    PERSON_FORM,
    ORGANIZATION_FORM;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.fromValues(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
