/*
 * Callback that reports a Box together with its new checked state.
 */
package digital.neobank.features.chargePackage.adapter;

import digital.neobank.features.chargePackage.Box;

public interface BoxCheckListener {
    void onBoxChecked(Box box, boolean isChecked);
}
