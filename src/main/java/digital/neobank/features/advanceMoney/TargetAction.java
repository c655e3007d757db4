/*
 * Two target actions; @Keep stops shrinking from renaming them.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

@Keep
public enum TargetAction {
    GUARANTEE, REQUEST_LOAN
}
