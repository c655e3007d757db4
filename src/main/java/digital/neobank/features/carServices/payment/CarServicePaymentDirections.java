/*
 * Builds navigation actions for the car-service payment flow. toPaymentSuccess returns an
 * argument-free action, and toInquiryDetails returns an action that carries a
 * CarServiceRequestResponse under the "details" key. The nested action keeps that value in a map,
 * setDetails can replace it, and getArguments turns it into a Bundle when navigation asks for it.
 */
package digital.neobank.features.carServices.payment;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import digital.neobank.features.carServices.CarServiceRequestResponse;

import java.io.Serializable;
import java.util.HashMap;

public class CarServicePaymentDirections {
    private CarServicePaymentDirections() {
    }

    /**
     * The 0 passed here does not affect the action; the public constructor only forwards the
     * response.
     */
    public static CarServicePaymentSuccessToInquiryDetailsAction toInquiryDetails(CarServiceRequestResponse carServiceRequestResponse) {
        return new CarServicePaymentSuccessToInquiryDetailsAction(carServiceRequestResponse, 0);
    }

    public static NavDirections toPaymentSuccess() {
        return new ActionOnlyNavDirections(R.id.actionToPaymentSuccess);
    }

    /**
     * The action id is fixed, so two instances differ only in their details value.
     */
    public static class CarServicePaymentSuccessToInquiryDetailsAction implements NavDirections {
        /**
         * Holds only the "details" key. It is put at construction and never removed, so
         * getArguments always writes that key, even when its value is null.
         */
        private final HashMap values;

        private CarServicePaymentSuccessToInquiryDetailsAction(CarServiceRequestResponse carServiceRequestResponse) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("details", carServiceRequestResponse);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("details")) {
                CarServiceRequestResponse details2 = (CarServiceRequestResponse) this.values.get("details");
                // A null details goes through putParcelable whatever the class implements, so the
                // Bundle still gets the key, with a null value.
                if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || details2 == null) {
                    bundle.putParcelable("details", (Parcelable) Parcelable.class.cast(details2));
                } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                    // Taken only when the class is Serializable but not Parcelable. If it is
                    // neither, UnsupportedOperationException is thrown when the arguments are
                    // built.
                    bundle.putSerializable("details", (Serializable) Serializable.class.cast(details2));
                } else {
                    throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionCarServicePaymentSuccessFragmentToCarServicesInquiryDetailsFragment;
        }

        public CarServiceRequestResponse getDetails() {
            return (CarServiceRequestResponse) this.values.get("details");
        }

        /**
         * Returns this so calls can be chained. It overwrites the value given to toInquiryDetails
         * and stores a null as is.
         */
        public CarServicePaymentSuccessToInquiryDetailsAction setDetails(CarServiceRequestResponse carServiceRequestResponse) {
            this.values.put("details", carServiceRequestResponse);
            return this;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CarServicePaymentSuccessToInquiryDetailsAction carServicePaymentSuccessToInquiryDetailsAction = (CarServicePaymentSuccessToInquiryDetailsAction) obj;
            if (this.values.containsKey("details") != carServicePaymentSuccessToInquiryDetailsAction.values.containsKey("details")) {
                return false;
            }
            if (getDetails() == null ? carServicePaymentSuccessToInquiryDetailsAction.getDetails() != null : !getDetails().equals(carServicePaymentSuccessToInquiryDetailsAction.getDetails())) {
                return false;
            }
            // Details are compared first with a null-safe equals, and the action ids are compared
            // after them.
            return getActionId() == carServicePaymentSuccessToInquiryDetailsAction.getActionId();
        }

        public int hashCode() {
            // Example: null details give (0 + 31) * 31 + actionId, that is 961 plus the action id.
            return ((getDetails() != null ? getDetails().hashCode() : 0) + 31) * 31 + getActionId();
        }

        public String toString() {
            return "ActionCarServicePaymentSuccessFragmentToCarServicesInquiryDetailsFragment(actionId=" + getActionId() + "){details=" + getDetails() + "}";
        }

        /**
         * Forwards only the response to the private constructor; the int has no effect on the
         * action.
         */
        public CarServicePaymentSuccessToInquiryDetailsAction(CarServiceRequestResponse carServiceRequestResponse, int i) {
            this(carServiceRequestResponse);
        }
    }
}
