/*
 * Builds the single navigation action from the settlement amount screen to the pre-sign screen,
 * carrying the CreateEpnActionResponse under the key "epnCreation". The static factory creates the
 * action, and the chained setter can replace the response. Navigation reads getActionId and
 * getArguments from it. Both the constructor and the setter reject null, so the stored response is
 * present and non-null on every instance.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse;

import java.io.Serializable;
import java.util.HashMap;


public class NewEpnSettlementAmountFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private NewEpnSettlementAmountFragmentDirections() {
    }

    @NonNull
    public static ActionToNewEpnSettlementPreSignFragment toNewEpnSettlementPreSignFragment(
            @NonNull CreateEpnActionResponse epnCreation) {
        return new ActionToNewEpnSettlementPreSignFragment(epnCreation);
    }

    public static class ActionToNewEpnSettlementPreSignFragment implements NavDirections {
        /**
         * Holds the single argument under "epnCreation"; getArguments writes the Bundle under that
         * same key.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToNewEpnSettlementPreSignFragment(
                @NonNull CreateEpnActionResponse epnCreation) {
            // The null check is repeated in setEpnCreation, which keeps getEpnCreation non-null
            // for the whole life of the action.
            if (epnCreation == null) {
                throw new IllegalArgumentException("Argument \"epnCreation\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnCreation", epnCreation);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToNewEpnSettlementPreSignFragment setEpnCreation(
                @NonNull CreateEpnActionResponse epnCreation) {
            if (epnCreation == null) {
                throw new IllegalArgumentException("Argument \"epnCreation\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnCreation", epnCreation);
            // Returns this so a replacement can be chained onto the factory call.
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToNewEpnSettlementPreSignFragment that = (ActionToNewEpnSettlementPreSignFragment) object;
            // The argument is compared by key presence and then by value before the action id, so
            // equal responses under different action ids are unequal.
            if (arguments.containsKey("epnCreation") != that.arguments.containsKey("epnCreation")) {
                return false;
            }
            if (getEpnCreation() != null ? !getEpnCreation().equals(that.getEpnCreation()) : that.getEpnCreation() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEpnCreation() != null ? getEpnCreation().hashCode() : 0);
            // With response hash h the result is 31*(31 + h) + actionId, i.e. 961 + 31*h +
            // actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("epnCreation")) {
                CreateEpnActionResponse epnCreation = (CreateEpnActionResponse) arguments.get("epnCreation");
                // The branch depends only on how CreateEpnActionResponse is declared; the
                // exception path runs only if it implements neither Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(CreateEpnActionResponse.class) || epnCreation == null) {
                    __result.putParcelable("epnCreation", (Parcelable) Parcelable.class.cast(epnCreation));
                } else if (Serializable.class.isAssignableFrom(CreateEpnActionResponse.class)) {
                    __result.putSerializable("epnCreation", (Serializable) Serializable.class.cast(epnCreation));
                } else {
                    throw new UnsupportedOperationException(CreateEpnActionResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Names the navigation-graph action this object triggers; it takes part in equals and
            // hashCode.
            return R.id.action_newEpnSettlementAmountFragment_to_newEpnSettlementPreSignFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CreateEpnActionResponse getEpnCreation() {
            return (CreateEpnActionResponse) arguments.get("epnCreation");
        }

        @Override
        public String toString() {
            return "ActionNewEpnSettlementAmountFragmentToNewEpnSettlementPreSignFragment(actionId=" + getActionId() + "){" +
                    "epnCreation=" + getEpnCreation() +
                    "}";
        }
    }
}
