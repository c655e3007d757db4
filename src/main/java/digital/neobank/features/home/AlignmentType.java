/*
 * Enumerates three alignment constants, and @Keep stops shrinking from removing or renaming them.
 */
package digital.neobank.features.home;

import androidx.annotation.Keep;

@Keep
public enum AlignmentType {

    CENTER,
    LEFT,
    RIGHT
}
