/*
 * Enumerates eight document statuses: two upload steps, a waiting state, rejection, cancellation,
 * verification, update and completion, in that declaration order.
 */
package digital.neobank.features.myAccounts;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ChangeUserDocumentStatusType {
    UPLOAD_DOCUMENT,
    UPLOAD_VIDEO,
    WAIT_FOR_VERIFY,
    REJECTED,
    CANCELED,
    VERIFIED,
    UPDATE_DOCUMENT,
    COMPLETED;

    /**
     * Shared list of all eight values, created once; its order follows the declarations above.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
