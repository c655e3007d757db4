/*
 * A single-method listener that receives a chosen position as an int.
 */
package digital.neobank.features.profile.document.drugStore;

public interface IndexCallback {

    void onIndexSelected(int index);

}
