/*
 * Enumerates three weight styles, and @Keep stops shrinking from removing or renaming them.
 */
package digital.neobank.features.home;

import androidx.annotation.Keep;

@Keep
public enum BoldType {

    BOLD,
    NORMAL,
    NUMBERS_BOLD
}
