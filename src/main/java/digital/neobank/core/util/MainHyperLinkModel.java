/*
 * Empty class with no fields or methods. @Keep stops code shrinking from removing it.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

@Keep
public class MainHyperLinkModel {

}
