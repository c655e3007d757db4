/*
 * One-constant enum; @Keep stops code shrinking from removing or renaming it.
 */
package digital.neobank.platform;

import androidx.annotation.Keep;

@Keep
public enum WhichApiShouldBeCalledAtHome {
    DigitalAccounts
}
