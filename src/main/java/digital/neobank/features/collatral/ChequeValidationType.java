/*
 * Twenty-two constants for cheque validation outcomes, covering status, holder, issuer, amount,
 * date and inquiry cases, marked @Keep so code shrinking leaves their names as written.
 */
package digital.neobank.features.collatral;

import androidx.annotation.Keep;

@Keep
public enum ChequeValidationType {
    BLOCK_STATUS,
    CASHING_INQUIRY_FAILED,
    CHEQUE_MEDIA,
    CHEQUE_STATUS,
    CHEQUE_TYPE,
    DATA_NOT_COMPLETE,
    DUE_DATE,
    EXISTING_COMPLETED_REQUEST_FOR_USER,
    EXISTS_COMPLETED_REQUEST_FOR_OTHER_USER,
    GUARANTEE_STATUS,
    HAS_TRANSFER_CHAIN,
    HOLDER_NOT_MEB,
    INQUIRY_FAILED,
    ISSUER_NOT_MATCH,
    LOCKED_STATUS,
    MINIMUM_AMOUNT,
    MULTIPLE_HOLDER,
    MULTIPLE_ISSUER,
    NOT_IN_MEB_CARTABLE,
    REASON_LOAN,
    SAYAD_ID_INVALID,
    SERVICE_UNAVAILABLE;

    /**
     * Built once when the class loads, from values(), so the list order matches declaration order
     * and ordinal.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
