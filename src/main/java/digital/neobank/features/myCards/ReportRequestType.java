package digital.neobank.features.myCards;

import enumsupport.EnumConstantList;
import enumsupport.EnumConstantLists;

/**
 * Kinds of report request. The declaration order sets the ordinals, so reordering changes any
 * stored ordinal.
 */
public enum ReportRequestType {

    ACCOUNT_TRANSACTION_REPORT,
    ACCOUNT_TRANSACTION_REPORT_RETURNED,
    OPEN_ACCOUNT,
    RENEW_CARD_RETURNED,
    RENEW_CARD;

    /**
     * Built once from values(), so the list follows the declaration order.
     */
    private static final EnumConstantList entries = EnumConstantLists.from(values());

    public static EnumConstantList getEntries() {
        return entries;
    }
}
