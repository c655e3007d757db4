/*
 * Builds the navigation action that carries entered owner details to the OTP verification screen.
 * A caller gets an action from the static factory, chains setters that record values in a private
 * map, and passes it to the navigation component, which reads getActionId and getArguments.
 * getArguments turns the map into a Bundle and fills unset keys with defaults. The typed getters,
 * equals, hashCode and toString read the map directly, so they see only the values that were
 * actually set.
 */
package digital.neobank.features.carServices.inquiry;

import digital.neobank.R;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CarServicesInquiryEnterDetailFragmentDirections {

    private CarServicesInquiryEnterDetailFragmentDirections() {
    }

    /**
     * Each call returns a new action with an empty map, so values set on one action never leak
     * into another.
     */
    public static ActionToCarServicesInquiryOtpVerificationFragment actionToCarServicesInquiryOtpVerificationFragment() {
        return new ActionToCarServicesInquiryOtpVerificationFragment();
    }

    public static class ActionToCarServicesInquiryOtpVerificationFragment implements NavDirections {

        /**
         * Holds only the values whose setters were called, keyed by argument name. A key's absence
         * is how getArguments, equals and the getters tell "never set" apart from a set value.
         */
        private final HashMap arguments = new HashMap();

        private ActionToCarServicesInquiryOtpVerificationFragment() {
        }

        @NonNull
        public ActionToCarServicesInquiryOtpVerificationFragment setOwnerNationalCode(@NonNull String ownerNationalCode) {
            // Rejects null at the point of setting, so a key that is present always maps to a
            // non-null String.
            if (ownerNationalCode == null) {
                throw new IllegalArgumentException("Argument \"ownerNationalCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ownerNationalCode", ownerNationalCode);
            return this;
        }

        @NonNull
        public ActionToCarServicesInquiryOtpVerificationFragment setOtpExpirationInSeconds(@NonNull String otpExpirationInSeconds) {
            if (otpExpirationInSeconds == null) {
                throw new IllegalArgumentException("Argument \"otpExpirationInSeconds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otpExpirationInSeconds", otpExpirationInSeconds);
            return this;
        }

        @NonNull
        public ActionToCarServicesInquiryOtpVerificationFragment setRequestId(@NonNull String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestId", requestId);
            return this;
        }

        @NonNull
        public ActionToCarServicesInquiryOtpVerificationFragment setOwnerPhoneNumber(@NonNull String ownerPhoneNumber) {
            if (ownerPhoneNumber == null) {
                throw new IllegalArgumentException("Argument \"ownerPhoneNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ownerPhoneNumber", ownerPhoneNumber);
            return this;
        }

        @NonNull
        public ActionToCarServicesInquiryOtpVerificationFragment setIsOwnedByUser(boolean isOwnedByUser) {
            // Stored as a boxed Boolean. getIsOwnedByUser later unboxes it.
            this.arguments.put("isOwnedByUser", isOwnedByUser);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Always writes all five keys. A string that was never set becomes "" and
            // isOwnedByUser becomes false, so the destination receives a value for every argument.
            // For example, an action with only setRequestId("r1") yields requestId "r1", the other
            // three strings "" and isOwnedByUser false.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ownerNationalCode")) {
                String ownerNationalCode = (String) arguments.get("ownerNationalCode");
                __outBundle.putString("ownerNationalCode", ownerNationalCode);
            } else {
                __outBundle.putString("ownerNationalCode", "");
            }
            if (arguments.containsKey("otpExpirationInSeconds")) {
                String otpExpirationInSeconds = (String) arguments.get("otpExpirationInSeconds");
                __outBundle.putString("otpExpirationInSeconds", otpExpirationInSeconds);
            } else {
                __outBundle.putString("otpExpirationInSeconds", "");
            }
            if (arguments.containsKey("requestId")) {
                String requestId = (String) arguments.get("requestId");
                __outBundle.putString("requestId", requestId);
            } else {
                __outBundle.putString("requestId", "");
            }
            if (arguments.containsKey("ownerPhoneNumber")) {
                String ownerPhoneNumber = (String) arguments.get("ownerPhoneNumber");
                __outBundle.putString("ownerPhoneNumber", ownerPhoneNumber);
            } else {
                __outBundle.putString("ownerPhoneNumber", "");
            }
            if (arguments.containsKey("isOwnedByUser")) {
                boolean isOwnedByUser = (boolean) arguments.get("isOwnedByUser");
                __outBundle.putBoolean("isOwnedByUser", isOwnedByUser);
            } else {
                __outBundle.putBoolean("isOwnedByUser", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Ties this action to the navigation graph entry it triggers. equals and hashCode
            // include it as well.
            return R.id.action_carServicesInquiryEnterDetailFragment_to_carServicesInquiryOtpVerificationFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOwnerNationalCode() {
            return (String) arguments.get("ownerNationalCode");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOtpExpirationInSeconds() {
            return (String) arguments.get("otpExpirationInSeconds");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRequestId() {
            return (String) arguments.get("requestId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOwnerPhoneNumber() {
            return (String) arguments.get("ownerPhoneNumber");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsOwnedByUser() {
            // Call setIsOwnedByUser first. Casting a missing (null) map value to boolean throws
            // NullPointerException, and equals, hashCode and toString all call this getter.
            return (boolean) arguments.get("isOwnedByUser");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServicesInquiryOtpVerificationFragment that = (ActionToCarServicesInquiryOtpVerificationFragment) object;
            // Compares whether each key is present before comparing its value. An action with
            // requestId set to "" is therefore not equal to one where requestId was never set,
            // even though both produce "" in their Bundles.
            if (arguments.containsKey("ownerNationalCode") != that.arguments.containsKey("ownerNationalCode")) {
                return false;
            }
            if (getOwnerNationalCode() != null ? !getOwnerNationalCode().equals(that.getOwnerNationalCode()) : that.getOwnerNationalCode() != null) {
                return false;
            }
            if (arguments.containsKey("otpExpirationInSeconds") != that.arguments.containsKey("otpExpirationInSeconds")) {
                return false;
            }
            if (getOtpExpirationInSeconds() != null ? !getOtpExpirationInSeconds().equals(that.getOtpExpirationInSeconds()) : that.getOtpExpirationInSeconds() != null) {
                return false;
            }
            if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
                return false;
            }
            if (arguments.containsKey("ownerPhoneNumber") != that.arguments.containsKey("ownerPhoneNumber")) {
                return false;
            }
            if (getOwnerPhoneNumber() != null ? !getOwnerPhoneNumber().equals(that.getOwnerPhoneNumber()) : that.getOwnerPhoneNumber() != null) {
                return false;
            }
            if (arguments.containsKey("isOwnedByUser") != that.arguments.containsKey("isOwnedByUser")) {
                return false;
            }
            if (getIsOwnedByUser() != that.getIsOwnedByUser()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the values with the usual multiply-by-31 scheme. An unset string and "" both
            // add 0 here, so such actions may share a hash while equals still tells them apart.
            int result = 1;
            result = 31 * result + (getOwnerNationalCode() != null ? getOwnerNationalCode().hashCode() : 0);
            result = 31 * result + (getOtpExpirationInSeconds() != null ? getOtpExpirationInSeconds().hashCode() : 0);
            result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
            result = 31 * result + (getOwnerPhoneNumber() != null ? getOwnerPhoneNumber().hashCode() : 0);
            result = 31 * result + (getIsOwnedByUser() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Strings that were never set print as "null", since this reads the map rather than
            // the Bundle.
            return "ActionCarServicesInquiryEnterDetailFragmentToCarServicesInquiryOtpVerificationFragment(actionId=" + getActionId() + "){"
                    + "ownerNationalCode=" + getOwnerNationalCode()
                    + ", otpExpirationInSeconds=" + getOtpExpirationInSeconds()
                    + ", requestId=" + getRequestId()
                    + ", ownerPhoneNumber=" + getOwnerPhoneNumber()
                    + ", isOwnedByUser=" + getIsOwnedByUser()
                    + "}";
        }
    }
}
