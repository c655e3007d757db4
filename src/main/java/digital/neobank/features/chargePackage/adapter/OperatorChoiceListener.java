/*
 * Single-method callback that delivers one chosen Operator to its implementer.
 */
package digital.neobank.features.chargePackage.adapter;

import digital.neobank.features.chargePackage.Operator;

public interface OperatorChoiceListener {
    void onOperatorChosen(Operator operator);
}
