/*
 * Gathers shared constants for bill payment: four ints and five transaction code strings, only
 * SELECT_CONTACT_FOR_BILL_PAYMENT being marked @Keep.
 */
package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

public final class BillPaymentEntitiesKt {
    public static final int ITEM_COUNT = 11;
    public static final int RETRY_LIMIT = 4;
    @Keep
    public static final int SELECT_CONTACT_FOR_BILL_PAYMENT = 12503;
    public static final int SLOT_INDEX = 13;
    /**
     * As compile-time constants, these values are copied into any code that reads them, so a
     * change needs that code rebuilt.
     */
    public static final String FIRST_TRANSACTION_CODE = "3501";
    public static final String SECOND_TRANSACTION_CODE = "3502";
    public static final String THIRD_TRANSACTION_CODE = "3512";
    public static final String FOURTH_TRANSACTION_CODE = "3530";
    public static final String FIFTH_TRANSACTION_CODE = "3526";
}
