/*
 * Five status values; @Keep preserves the constant names from shrinking.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

@Keep
public enum StatusType {
    NOT_EXIST, WAIT_FOR_ASSESSMENT, REJECTED, CONFIRMED, EXPIRED
}
