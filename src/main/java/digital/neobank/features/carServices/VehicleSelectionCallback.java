/*
 * Single-method listener that is handed a UserVehicleResponse, so a lambda can implement it.
 */
package digital.neobank.features.carServices;

public interface VehicleSelectionCallback {
    void onVehicleSelected(UserVehicleResponse userVehicleResponse);
}
