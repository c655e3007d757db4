/*
 * Builds the navigation action from the motorcycle plate screen to the types screen, with an
 * optional vehicleId string. The factory returns a new action each time, setVehicleId may be
 * chained onto it, and navigation consumes getActionId and getArguments. Storing arguments in a
 * map records whether vehicleId was supplied at all.
 */
package digital.neobank.features.carServices.addPlate;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AddMotorCyclePlateDirections {
    private AddMotorCyclePlateDirections() {
    }

    public static ActionAddMotorCyclePlateToTypes actionAddMotorCyclePlateToTypes() {
        // The 0 passed here carries no meaning; the constructor discards it.
        return new ActionAddMotorCyclePlateToTypes(0);
    }

    public static class ActionAddMotorCyclePlateToTypes implements NavDirections {
        /**
         * Contains vehicleId only after setVehicleId has run.
         */
        private final HashMap arguments = new HashMap();

        // Delegates to the private no-argument constructor.
        public ActionAddMotorCyclePlateToTypes(int i) {
            this();
        }

        @Override
        public int getActionId() {
            return R.id.actionAddMotorCyclePlateToTypes;
        }

        public ActionAddMotorCyclePlateToTypes setVehicleId(String string) {
            // A null id throws at once, so getVehicleId returns null only when no id was ever set.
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
            // When vehicleId was never set, the bundle gets the empty string, so readers always
            // find the key.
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
                ActionAddMotorCyclePlateToTypes actionAddMotorCyclePlateToTypes = (ActionAddMotorCyclePlateToTypes) obj;
                // The check on whether vehicleId was set comes first, so an unset action never
                // equals one whose id was set.
                if (this.arguments.containsKey("vehicleId") != actionAddMotorCyclePlateToTypes.arguments.containsKey("vehicleId")) {
                    return false;
                }
                if (getVehicleId() != null ? !getVehicleId().equals(actionAddMotorCyclePlateToTypes.getVehicleId()) : actionAddMotorCyclePlateToTypes.getVehicleId() != null) {
                    return false;
                }
                return getActionId() == actionAddMotorCyclePlateToTypes.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the vehicleId hash, with 0 for none, and the action id. For example, with
            // no id the result is 961 plus the action id.
            return ((31 + (getVehicleId() != null ? getVehicleId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionAddMotorCyclePlateFragmentToCarServicesTypesFragment(actionId=" + getActionId() + "){vehicleId=" + getVehicleId() + "}";
        }

        private ActionAddMotorCyclePlateToTypes() {
        }
    }
}
