/*
 * Builds type-checked navigation actions that leave the enter-new-phone-number screen. The
 * argument-free action only carries an id. The action to trusted-device verification holds
 * newPhoneNumber and requestId in a map. That map is the single source for the getters, the Bundle
 * handed to the Navigation component, equality, hashing and toString. requestId must never be
 * null, and the setters enforce this again. newPhoneNumber may be null.
 */
package digital.neobank.features.register;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class SignUpEnterNewPhoneNumberDirections {
    private SignUpEnterNewPhoneNumberDirections() {}

    public static NavDirections actionToSignUpBack() {
        return new ActionOnlyNavDirections(R.id.action_signUpTrustedDevice_to_signUpChangePhoneNumber);
    }

    public static SignUpEnterNewPhoneNumberToTrustedDeviceAction actionToTrustedDeviceVerify(String newPhoneNumber, String requestId) {
        return new SignUpEnterNewPhoneNumberToTrustedDeviceAction(newPhoneNumber, requestId);
    }

    public static class SignUpEnterNewPhoneNumberToTrustedDeviceAction implements NavDirections {
        /**
         * Keys are the exact argument names the destination reads from its Bundle. Renaming a key
         * here without renaming it on the destination loses that argument.
         */
        private final HashMap arguments;

        /**
         * newPhoneNumber is stored even when null. requestId is checked first, so a null requestId
         * throws IllegalArgumentException and no action object is returned.
         */
        private SignUpEnterNewPhoneNumberToTrustedDeviceAction(String newPhoneNumber, String requestId) {
            this.arguments = new HashMap();
            this.arguments.put("newPhoneNumber", newPhoneNumber);
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestId", requestId);
        }

        /**
         * Returns this so setters can be chained. Unlike setRequestId, it accepts null.
         */
        public SignUpEnterNewPhoneNumberToTrustedDeviceAction setNewPhoneNumber(String newPhoneNumber) {
            this.arguments.put("newPhoneNumber", newPhoneNumber);
            return this;
        }

        /**
         * Repeats the constructor's null check, so no later call can clear requestId.
         */
        public SignUpEnterNewPhoneNumberToTrustedDeviceAction setRequestId(String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestId", requestId);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_signUpEnterNewPhoneNumberFragment_to_signUpTrustedDeviceVerifyPhoneNumberFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Only keys that exist are copied. The constructor always puts both keys, so in
            // practice the Bundle holds two strings, and newPhoneNumber may be a null string.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("newPhoneNumber")) {
                __result.putString("newPhoneNumber", (String) this.arguments.get("newPhoneNumber"));
            }
            if (this.arguments.containsKey("requestId")) {
                __result.putString("requestId", (String) this.arguments.get("requestId"));
            }
            return __result;
        }

        public String getNewPhoneNumber() {
            return (String) this.arguments.get("newPhoneNumber");
        }

        public String getRequestId() {
            return (String) this.arguments.get("requestId");
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SignUpEnterNewPhoneNumberToTrustedDeviceAction that = (SignUpEnterNewPhoneNumberToTrustedDeviceAction) object;
            if (this.arguments.containsKey("newPhoneNumber") != that.arguments.containsKey("newPhoneNumber")) {
                return false;
            }
            if (getNewPhoneNumber() != null) {
                if (!getNewPhoneNumber().equals(that.getNewPhoneNumber())) {
                    return false;
                }
            } else if (that.getNewPhoneNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null) {
                if (!getRequestId().equals(that.getRequestId())) {
                    return false;
                }
            } else if (that.getRequestId() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Computes ((h1 + 31) * 31 + h2) * 31 + actionId, where a null string counts as 0.
            // With both strings null this gives 29791 + actionId. Integer overflow wraps around
            // without error. Equal actions always hash the same.
            return (((((getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0) + 31) * 31) + (getRequestId() != null ? getRequestId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            // Used only for display. The value comes from the getters, so a null number prints as
            // "null".
            return "ActionSignUpEnterNewPhoneNumberFragmentToSignUpTrustedDeviceVerifyPhoneNumberFragment(actionId=" + getActionId() + "){newPhoneNumber=" + getNewPhoneNumber() + ", requestId=" + getRequestId() + "}";
        }
    }
}
