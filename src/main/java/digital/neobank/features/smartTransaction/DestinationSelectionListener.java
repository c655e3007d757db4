/*
 * Callback contract that reports a chosen destination PAN together with its destination type.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.DestinationType;

public interface DestinationSelectionListener {
    void onDestinationSelected(String pan, DestinationType destinationType);
}
