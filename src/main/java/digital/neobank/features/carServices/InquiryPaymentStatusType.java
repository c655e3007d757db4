package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import enumsupport.EnumEntries;
import enumsupport.EnumEntriesFactory;

@Keep
public enum InquiryPaymentStatusType {
    FAILED,
    SUCCESS,
    WAITING;
    
    /**
     * Ordinals in declaration order: FAILED 0, SUCCESS 1, WAITING 2.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
