/*
 * Lists the ten statuses of a car service request, covering inquiry, owner verification, payment
 * and expiry. getEntries returns a list created once from values(), in declaration order.
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CarServiceRequestStatusType {
    EXPIRED,
    INQUIRY_FAILED,
    INQUIRY_PAYMENT,
    INQUIRY_SUCCESSFUL,
    OWNER_VERIFICATION,
    PAYMENT_FAILED,
    PAYMENT_PARTIAL_SUCCESSFUL,
    PAYMENT_SUCCESSFUL,
    WAIT_FOR_INQUIRY,
    WAIT_FOR_PAYMENT;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
