/*
 * Builds the navigation actions that leave the internet package phone-number screen. Two actions
 * carry no arguments. Three action classes hold their arguments in a private map and write them
 * into a fresh Bundle when the navigation library asks. Those classes have private constructors,
 * so the static factories here are the only way to create them, and each setter returns the same
 * object so calls can be chained. Equality and hashing cover the stored arguments plus the action
 * id, so two actions built with the same values compare equal.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class InternetPackageDirections {
    /**
     * Private so that the class is only used through its static factory methods.
     */
    private InternetPackageDirections() {
    }

    /**
     * No arguments travel with this action; the resource id alone picks the destination.
     */
    public static NavDirections toInternetPackageHome() {
        return new ActionOnlyNavDirections(R.id.actionToInternetPackageHome);
    }

    /**
     * All three arguments are required. Any null one makes the action's constructor throw
     * IllegalArgumentException.
     */
    public static ToSelectInternetTypeAction toSelectInternetType(String phoneNumber, OperatorType operatorType, SimCardType simCardType) {
        return new ToSelectInternetTypeAction(phoneNumber, operatorType, simCardType);
    }

    /**
     * Unlike the other factories, this one accepts a null newPhoneNumber and stores it as is.
     */
    public static ToMyPhoneNumbersAction toMyPhoneNumbers(String newPhoneNumber) {
        return new ToMyPhoneNumbersAction(newPhoneNumber);
    }

    public static NavDirections toInternetPackageBack() {
        return new ActionOnlyNavDirections(R.id.actionToInternetPackageBack);
    }

    /**
     * The response must be non-null; it is later written into the Bundle as a Parcelable or
     * Serializable entry.
     */
    public static ToSelectOperatorAction toSelectOperator(InternetValidationResponse response) {
        return new ToSelectOperatorAction(response);
    }

    /**
     * Action toward the internet type screen carrying phoneNumber, operatorType and simCardType.
     * The map keys are reused unchanged as the Bundle keys.
     */
    public static class ToSelectInternetTypeAction implements NavDirections {
        /**
         * Untyped map from argument name to value. The constructor puts all three keys and nothing
         * removes them, so every containsKey check in this class is true.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Each argument is checked just before it is stored. For example, a null simCardType
         * throws after phoneNumber and operatorType are already in the map, but that object is
         * never returned.
         */
        private ToSelectInternetTypeAction(String phoneNumber, OperatorType operatorType, SimCardType simCardType) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phoneNumber);
            if (operatorType == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("operatorType", operatorType);
            if (simCardType == null) {
                throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("simCardType", simCardType);
        }

        /**
         * Replaces the stored phone number and returns this for chaining; null is rejected exactly
         * as in the constructor.
         */
        public ToSelectInternetTypeAction setPhoneNumber(String phoneNumber) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        public ToSelectInternetTypeAction setOperatorType(OperatorType operatorType) {
            if (operatorType == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("operatorType", operatorType);
            return this;
        }

        public ToSelectInternetTypeAction setSimCardType(SimCardType simCardType) {
            if (simCardType == null) {
                throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("simCardType", simCardType);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned Bundle does not touch
            // this action's map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("phoneNumber")) {
                __result.putString("phoneNumber", (String) arguments.get("phoneNumber"));
            }
            if (arguments.containsKey("operatorType")) {
                OperatorType operatorType = (OperatorType) arguments.get("operatorType");
                // The value goes in as a Parcelable when its class implements Parcelable,
                // otherwise as a Serializable. A null value also takes the Parcelable branch,
                // where casting null succeeds and null is stored. If the class implements neither
                // interface, the UnsupportedOperationException is thrown here, while the Bundle is
                // being built.
                if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
                    __result.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
                } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
                    __result.putSerializable("operatorType", (Serializable) Serializable.class.cast(operatorType));
                } else {
                    throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // simCardType follows the same order as operatorType: Parcelable first, then
            // Serializable, then the exception.
            if (arguments.containsKey("simCardType")) {
                SimCardType simCardType = (SimCardType) arguments.get("simCardType");
                if (Parcelable.class.isAssignableFrom(SimCardType.class) || simCardType == null) {
                    __result.putParcelable("simCardType", (Parcelable) Parcelable.class.cast(simCardType));
                } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
                    __result.putSerializable("simCardType", (Serializable) Serializable.class.cast(simCardType));
                } else {
                    throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Every instance returns this same id, yet equals and hashCode still fold it in.
            return R.id.actionToSelectInternetType;
        }

        public String getPhoneNumber() {
            return (String) arguments.get("phoneNumber");
        }

        public OperatorType getOperatorType() {
            return (OperatorType) arguments.get("operatorType");
        }

        public SimCardType getSimCardType() {
            return (SimCardType) arguments.get("simCardType");
        }

        /**
         * Equal only for the same class with, for each argument, the same key presence and equal
         * values, where null matches only null, plus the same action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectInternetTypeAction that = (ToSelectInternetTypeAction) object;
            if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
                return false;
            }
            if (arguments.containsKey("operatorType") != that.arguments.containsKey("operatorType")) {
                return false;
            }
            if (getOperatorType() != null ? !getOperatorType().equals(that.getOperatorType()) : that.getOperatorType() != null) {
                return false;
            }
            if (arguments.containsKey("simCardType") != that.arguments.containsKey("simCardType")) {
                return false;
            }
            if (getSimCardType() != null ? !getSimCardType().equals(that.getSimCardType()) : that.getSimCardType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Starts from 1, multiplies by 31 before adding each value's hash, using 0 for null,
            // and adds the action id last. Overflow wraps around, as in any Java int arithmetic.
            int result = (1 * 31) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
            return (((((result * 31) + (getOperatorType() != null ? getOperatorType().hashCode() : 0)) * 31) + (getSimCardType() != null ? getSimCardType().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionInternetPackagePhoneNumberInquiryFragmentToInternetPackageSelectInternetTypeFragment(actionId=" + getActionId() + "){phoneNumber=" + getPhoneNumber() + ", operatorType=" + getOperatorType() + ", simCardType=" + getSimCardType() + "}";
        }
    }

    /**
     * Action toward the operator selection screen carrying one required InternetValidationResponse
     * under the key "response".
     */
    public static class ToSelectOperatorAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToSelectOperatorAction(InternetValidationResponse response) {
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            arguments.put("response", response);
        }

        public ToSelectOperatorAction setResponse(InternetValidationResponse response) {
            if (response == null) {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            arguments.put("response", response);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("response")) {
                InternetValidationResponse response = (InternetValidationResponse) arguments.get("response");
                // Parcelable is tried before Serializable. A response class implementing neither
                // makes getArguments throw UnsupportedOperationException, not the constructor.
                if (Parcelable.class.isAssignableFrom(InternetValidationResponse.class) || response == null) {
                    __result.putParcelable("response", (Parcelable) Parcelable.class.cast(response));
                } else if (Serializable.class.isAssignableFrom(InternetValidationResponse.class)) {
                    __result.putSerializable("response", (Serializable) Serializable.class.cast(response));
                } else {
                    throw new UnsupportedOperationException(InternetValidationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionToSelectOperator;
        }

        public InternetValidationResponse getResponse() {
            return (InternetValidationResponse) arguments.get("response");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectOperatorAction that = (ToSelectOperatorAction) object;
            if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
                return false;
            }
            if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = (1 * 31) + (getResponse() != null ? getResponse().hashCode() : 0);
            // For a response with hash h this gives (31 + h) * 31 + actionId. Actions that differ
            // only in their response therefore usually hash differently.
            return (result * 31) + getActionId();
        }

        public String toString() {
            return "ActionInternetPackagePhoneNumberInquiryFragmentToInternetPackageSelectOperatorFragment(actionId=" + getActionId() + "){response=" + getResponse() + "}";
        }
    }

    /**
     * Action toward the saved phone numbers screen. Neither the constructor nor the setter checks
     * newPhoneNumber, so it may be null.
     */
    public static class ToMyPhoneNumbersAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMyPhoneNumbersAction(String newPhoneNumber) {
            arguments.put("newPhoneNumber", newPhoneNumber);
        }

        public ToMyPhoneNumbersAction setNewPhoneNumber(String newPhoneNumber) {
            arguments.put("newPhoneNumber", newPhoneNumber);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores this key, so the Bundle always gets a newPhoneNumber
            // entry, possibly holding null.
            if (arguments.containsKey("newPhoneNumber")) {
                __result.putString("newPhoneNumber", (String) arguments.get("newPhoneNumber"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionToMyPhoneNumbers;
        }

        public String getNewPhoneNumber() {
            return (String) arguments.get("newPhoneNumber");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMyPhoneNumbersAction that = (ToMyPhoneNumbersAction) object;
            if (arguments.containsKey("newPhoneNumber") != that.arguments.containsKey("newPhoneNumber")) {
                return false;
            }
            if (getNewPhoneNumber() != null ? !getNewPhoneNumber().equals(that.getNewPhoneNumber()) : that.getNewPhoneNumber() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // With a null number this is 31 * 31 + actionId, that is 961 + actionId. A non-null
            // number with hash h adds 31 * h on top.
            int result = (1 * 31) + (getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0);
            return (result * 31) + getActionId();
        }

        public String toString() {
            return "ActionInternetPackagePhoneNumberInquiryFragmentToInternetPackageMyPhoneNumbersFragment(actionId=" + getActionId() + "){newPhoneNumber=" + getNewPhoneNumber() + "}";
        }
    }
}
