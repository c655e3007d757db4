/*
 * Callback interface that receives a boolean value each time it is reported as changed.
 */
package digital.neobank.features.carServices.transactions;

public interface BooleanCallback {
   void onValueChanged(boolean value);
}
