/*
 * Three installment states, kept unrenamed by @Keep for name-based mapping.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

@Keep
public enum RequestInstallmentStatus {
    PROCESSING_FOR_DISBURSEMENT, SETTLED, WAITING_FOR_SETTLEMENT
}
