/*
 * Builds the navigation action from the car-services inquiry OTP verification screen to the
 * payment screen. The static factory requires the request id up front. An optional stage and
 * group-payment flag are added through chainable setters on the returned action. getArguments then
 * turns the collected values into the bundle the navigation library passes to the destination,
 * under the keys requestID, stage and isGroupPayment, which are the names
 * CarServicesPaymentFragmentArgs reads.
 */
package digital.neobank.features.carServices.inquiry;

import digital.neobank.R;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CarServicesInquiryOtpVerificationFragmentDirections {
    private CarServicesInquiryOtpVerificationFragmentDirections() {
    }

    /**
     * Creates the action with its mandatory request id. A null id throws IllegalArgumentException
     * from the constructor, so an action without an id is never returned.
     */
    @NonNull
    public static ActionToCarServicesInquiryPaymentFragment actionToCarServicesInquiryPaymentFragment(@NonNull String str) {
        return new ActionToCarServicesInquiryPaymentFragment(str);
    }

    public static class ActionToCarServicesInquiryPaymentFragment implements NavDirections {
        /**
         * Holds only the arguments set so far: requestID from the constructor, and stage and
         * isGroupPayment only after their setters run.
         */
        private final HashMap arguments;

        private ActionToCarServicesInquiryPaymentFragment(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("requestID", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
        }

        /**
         * Identifies the navigation action this object triggers, taken from the generated resource
         * ids.
         */
        @Override
        public int getActionId() {
            return R.id.actionToPaymentFragment;
        }

        public boolean getIsGroupPayment() {
            return ((Boolean) this.arguments.get("isGroupPayment")).booleanValue();
        }

        @NonNull
        public String getRequestID() {
            return (String) this.arguments.get("requestID");
        }

        @NonNull
        public String getStage() {
            return (String) this.arguments.get("stage");
        }

        /**
         * Equal only when both actions agree, key by key, on the presence and value of requestID,
         * stage and isGroupPayment, and also on the action id. Checking stops at the first
         * difference.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServicesInquiryPaymentFragment actionToCarServicesInquiryPaymentFragment = (ActionToCarServicesInquiryPaymentFragment) object;
            if (this.arguments.containsKey("requestID") != actionToCarServicesInquiryPaymentFragment.arguments.containsKey("requestID")) {
                return false;
            }
            if (getRequestID() == null ? actionToCarServicesInquiryPaymentFragment.getRequestID() != null : !getRequestID().equals(actionToCarServicesInquiryPaymentFragment.getRequestID())) {
                return false;
            }
            if (this.arguments.containsKey("stage") != actionToCarServicesInquiryPaymentFragment.arguments.containsKey("stage")) {
                return false;
            }
            if (getStage() == null ? actionToCarServicesInquiryPaymentFragment.getStage() == null : getStage().equals(actionToCarServicesInquiryPaymentFragment.getStage())) {
                return this.arguments.containsKey("isGroupPayment") == actionToCarServicesInquiryPaymentFragment.arguments.containsKey("isGroupPayment") && getIsGroupPayment() == actionToCarServicesInquiryPaymentFragment.getIsGroupPayment() && getActionId() == actionToCarServicesInquiryPaymentFragment.getActionId();
            }
            return false;
        }

        /**
         * Combines requestID, stage, the flag as 1 or 0, and the action id with multiplier 31.
         * With both strings hashing to 0 and the flag false, this gives 31 to the fourth power,
         * 923521, plus the action id.
         */
        @Override
        public int hashCode() {
            return (((((((getRequestID() != null ? getRequestID().hashCode() : 0) + 31) * 31) + (getStage() != null ? getStage().hashCode() : 0)) * 31) + (getIsGroupPayment() ? 1 : 0)) * 31) + getActionId();
        }

        /**
         * Stores the flag and returns this same action so calls can be chained, as in
         * actionToCarServicesInquiryPaymentFragment(id).setStage(s).setIsGroupPayment(true).
         */
        @NonNull
        public ActionToCarServicesInquiryPaymentFragment setIsGroupPayment(boolean z3) {
            this.arguments.put("isGroupPayment", Boolean.valueOf(z3));
            return this;
        }

        /**
         * Replaces the request id given to the factory, with the same null rejection as the
         * constructor.
         */
        @NonNull
        public ActionToCarServicesInquiryPaymentFragment setRequestID(@NonNull String str) {
            if (str != null) {
                this.arguments.put("requestID", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionToCarServicesInquiryPaymentFragment setStage(@NonNull String str) {
            if (str != null) {
                this.arguments.put("stage", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.");
        }

        /**
         * requestID is copied only when present, which the constructor guarantees, so the
         * destination's required requestID is always there. A stage that was never set is written
         * as an empty string and an unset flag as false, the same defaults
         * CarServicesPaymentFragmentArgs uses when a key is missing.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("requestID")) {
                bundle.putString("requestID", (String) this.arguments.get("requestID"));
            }
            if (this.arguments.containsKey("stage")) {
                bundle.putString("stage", (String) this.arguments.get("stage"));
            } else {
                bundle.putString("stage", "");
            }
            if (this.arguments.containsKey("isGroupPayment")) {
                bundle.putBoolean("isGroupPayment", ((Boolean) this.arguments.get("isGroupPayment")).booleanValue());
                return bundle;
            }
            bundle.putBoolean("isGroupPayment", false);
            return bundle;
        }

        @Override
        public String toString() {
            return "ActionCarServicesInquiryOtpVerificationFragmentToCarServicesInquiryPaymentFragment(actionId=" + getActionId() + "){requestID=" + getRequestID() + ", stage=" + getStage() + ", isGroupPayment=" + getIsGroupPayment() + "}";
        }
    }
}
