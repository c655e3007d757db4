package digital.neobank.features.chargePackage.adapter;

import digital.neobank.features.chargePackage.Operator;

/**
 * Callback with one method that passes a selected Operator on to its implementer.
 */
public interface OperatorListener {
    void onOperatorSelected(Operator operator);
}
