/*
 * Defines two selectable charge kinds; @Keep preserves the constant names under code shrinking.
 */
package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

@Keep
public enum SelectionChargeType {

    NORMAL,
    AMAZING;

}
