/*
 * Empty response type with no fields; @Keep holds it through code shrinking.
 */
package digital.neobank.features.bankCardPayment;

import androidx.annotation.Keep;

@Keep
public final class RequestPaymentResponse {
}
