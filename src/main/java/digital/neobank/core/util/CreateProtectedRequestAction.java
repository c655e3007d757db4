/*
 * Names seven kinds of protected request, in declaration order. getEntries returns a list built
 * once from values() at class load.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CreateProtectedRequestAction {
    FORGOT_PASSWORD,
    RESET_TRANSACTION_PIN,
    RENEW_CARD,
    CLOSE_ACCOUNT,
    REACTIVATE_DORMANT_ACCOUNT,
    CHANGE_DISABILITY_DEAF,
    CHANGE_DISABILITY_NOT_DEAF;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
