/*
 * Receives a loaded EpnTypesResponse through its single callback method.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public interface EpnTypesListener {
    void onEpnTypesLoaded(EpnTypesResponse epnTypesResponse);
}
