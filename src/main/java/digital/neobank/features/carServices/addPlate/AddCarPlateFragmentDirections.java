/*
 * Supplies the navigation action from the car plate screen to the types screen, carrying one
 * optional vehicleId string. Callers take a fresh action from the static factory and may chain
 * setVehicleId. Navigation then reads getActionId and getArguments. The arguments live in a map,
 * so an unset vehicleId can be told apart from one that was set.
 */
package digital.neobank.features.carServices.addPlate;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AddCarPlateFragmentDirections {
    private AddCarPlateFragmentDirections() {
    }

    public static ActionAddCarPlateToTypes actionAddCarPlateToTypes() {
        // The int argument is ignored; it only reaches the public constructor, which delegates to
        // the private one.
        return new ActionAddCarPlateToTypes(0);
    }

    public static class ActionAddCarPlateToTypes implements NavDirections {
        /**
         * Holds only keys that were explicitly set; a missing key means vehicleId was never given.
         */
        private final HashMap arguments = new HashMap();

        // Delegates to the private no-argument constructor.
        public ActionAddCarPlateToTypes(int i) {
            this();
        }

        @Override
        public int getActionId() {
            return R.id.actionAddCarPlateToTypes;
        }

        public ActionAddCarPlateToTypes setVehicleId(String string) {
            // Rejecting null keeps the map free of null values; returning this allows chained
            // calls.
            if (string != null) {
                this.arguments.put("vehicleId", string);
                return this;
            }
            throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
        }

        public String getVehicleId() {
            return (String) this.arguments.get("vehicleId");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // An unset vehicleId is still written, as the empty string, so the bundle always holds
            // the key.
            if (this.arguments.containsKey("vehicleId")) {
                bundle.putString("vehicleId", (String) this.arguments.get("vehicleId"));
            } else {
                bundle.putString("vehicleId", "");
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionAddCarPlateToTypes actionAddCarPlateToTypes = (ActionAddCarPlateToTypes) obj;
                // Two actions are equal only if both agree on whether vehicleId was set, then on
                // its value, and then on the action id.
                if (this.arguments.containsKey("vehicleId") != actionAddCarPlateToTypes.arguments.containsKey("vehicleId")) {
                    return false;
                }
                if (getVehicleId() != null ? !getVehicleId().equals(actionAddCarPlateToTypes.getVehicleId()) : actionAddCarPlateToTypes.getVehicleId() != null) {
                    return false;
                }
                return getActionId() == actionAddCarPlateToTypes.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A null vehicleId hashes as 0, so an unset action gives (31 + 0) * 31 + action id,
            // which is 961 plus the id.
            return ((31 + (getVehicleId() != null ? getVehicleId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionAddCarPlateFragmentToCarServicesTypesFragment(actionId=" + getActionId() + "){vehicleId=" + getVehicleId() + "}";
        }

        private ActionAddCarPlateToTypes() {
        }
    }
}
