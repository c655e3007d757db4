/*
 * Two request categories; @Keep stops code shrinking from renaming these constants.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

@Keep
public enum RequestCategory {
    VAMINO, NON_VAMINO;
}
