/*
 * Builds the navigation action that leads from step 1 of adding a phone number to the
 * add-phone-number screen, carrying a required InternetValidationResponse under the key
 * "response". The constructor and setResponse both reject null, so the map always holds a non-null
 * response once the action exists. getArguments turns it into a Bundle entry when navigation runs,
 * picking Parcelable or Serializable storage from the response class.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class InternetPackageAddPhoneNumberStep1Directions {

    private InternetPackageAddPhoneNumberStep1Directions() {}

    /**
     * Throws IllegalArgumentException at once if response is null, through the private
     * constructor.
     */
    public static ActionToAddPhoneNumberFragment actionToAddPhoneNumber(InternetValidationResponse response) {
        return new ActionToAddPhoneNumberFragment(response);
    }

    public static class ActionToAddPhoneNumberFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToAddPhoneNumberFragment(InternetValidationResponse response) {
            // The check runs before the put, so a rejected call leaves no "response" entry behind.
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("response", response);
        }

        /**
         * Replaces the stored response and returns this so calls can be chained; null is rejected
         * as in the constructor and the old value is kept.
         */
        public ActionToAddPhoneNumberFragment setResponse(InternetValidationResponse response) {
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("response", response);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("response")) {
                InternetValidationResponse internetValidationResponse = (InternetValidationResponse) this.arguments.get("response");
                // Both tests are made on the class, not the instance, so the same branch is taken
                // on every call. If InternetValidationResponse implements neither interface, the
                // failure appears only when the arguments are read during navigation, not when the
                // action is built.
                if (Parcelable.class.isAssignableFrom(InternetValidationResponse.class) || internetValidationResponse == null) {
                    __result.putParcelable("response", (Parcelable) Parcelable.class.cast(internetValidationResponse));
                } else if (Serializable.class.isAssignableFrom(InternetValidationResponse.class)) {
                    __result.putSerializable("response", (Serializable) Serializable.class.cast(internetValidationResponse));
                } else {
                    throw new UnsupportedOperationException(InternetValidationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // The action id is fixed, so two actions differ only in their response.
            return R.id.actionInternetPackageAddPhoneNumberStep1FragmentToInternetPackageAddPhoneNumberFragment;
        }

        public InternetValidationResponse getResponse() {
            return (InternetValidationResponse) this.arguments.get("response");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToAddPhoneNumberFragment that = (ActionToAddPhoneNumberFragment) object;
            // Key presence is compared first, then the responses through their own equals.
            if (this.arguments.containsKey("response") != that.arguments.containsKey("response")) {
                return false;
            }
            if (getResponse() != null) {
                if (!getResponse().equals(that.getResponse())) {
                    return false;
                }
            } else if (that.getResponse() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: a response whose hashCode is 5 gives result 36 and a hash of 31 * 36 +
            // actionId.
            int result = (31 * 1) + (getResponse() != null ? getResponse().hashCode() : 0);
            return (31 * result) + getActionId();
        }

        public String toString() {
            // The text uses the full action name, so it differs from the class name.
            return "ActionInternetPackageAddPhoneNumberStep1FragmentToInternetPackageAddPhoneNumberFragment(actionId=" + getActionId() + "){response=" + getResponse() + "}";
        }
    }
}
