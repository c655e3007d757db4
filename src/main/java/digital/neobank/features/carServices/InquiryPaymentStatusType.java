/*
 * Lists the three inquiry payment outcomes, FAILED, SUCCESS and WAITING; getEntries returns a list
 * built once from values().
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InquiryPaymentStatusType {
    FAILED,
    SUCCESS,
    WAITING;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
