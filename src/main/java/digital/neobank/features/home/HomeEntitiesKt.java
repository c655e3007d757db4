/*
 * Holds shared constants for the home feature: a custom-scheme URI string and three integer
 * request codes.
 */
package digital.neobank.features.home;

import androidx.annotation.Keep;

public final class HomeEntitiesKt {

    @Keep
    public static final String LOAN_PRODUCT = "bankino://loan-product";

    @Keep
    public static final int TRANSFER_SEND_CONTACT_REQUEST_CODE = 352;

    @Keep
    public static final int TRANSFER_RECEIVE_CONTACT_REQUEST_CODE = 241;
    public static final int DEFAULT_REQUEST_CODE = 938;
}
