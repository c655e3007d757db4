/*
 * Creates the navigation requests for the destinations reachable from the car-services inquiry
 * details screen. Static factories return one direction object per destination, and each object
 * pairs a fixed action id with its arguments. Each inner direction class keeps its argument values
 * in a private raw HashMap keyed by argument name. Required values go into the map in the
 * constructor, and optional ones are added later through chainable setters. When the navigator
 * asks, getArguments copies the map into a new Bundle and writes a default ("" or false) for any
 * optional argument that was never set. equals, hashCode and toString read the same map plus the
 * action id.
 */
package digital.neobank.features.carServices.inquiry;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.features.carServices.CarServiceRequestResponse;
import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds no state of its own. Each factory returns a new direction object, so setters chained on
 * one navigation never affect another.
 */
public class CarServicesInquiryDetailsDirections {
    /**
     * Private, so the class is only reached through its static factory methods.
     */
    private CarServicesInquiryDetailsDirections() {
    }

    /**
     * Takes no parameters because every OTP argument is optional. Callers chain
     * setOwnerNationalCode, setRequestId and the other setters before navigating. Any setter they
     * skip reaches the destination as an empty string, or as false for the flag.
     */
    @NonNull
    public static ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment actionToOtpVerification() {
        return new ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment();
    }

    /**
     * Returns a plain action with no arguments, so the destination receives an empty Bundle. No
     * inner class is needed because there is nothing to store, default or compare.
     */
    @NonNull
    public static NavDirections actionToCarServices() {
        return new ActionOnlyNavDirections(R.id.action_carServicesInquiryDetailsFragment_to_carServicesFragment);
    }

    /**
     * Both values are required and are passed to the constructor, which stores them in the new
     * object's map. Only hintMessage is checked for null there; items is stored as given.
     */
    @NonNull
    public static CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment actionToInquiryItems(@NonNull ListCarServicesDtoCarServiceItem[] items,
                                                                                                                                                   @NonNull String hintMessage) {
        return new ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment(items, hintMessage);
    }

    /**
     * requestId is a primitive long, so it cannot be null and needs no check. It is boxed to a
     * Long when it is put into the map.
     */
    @NonNull
    public static CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment actionToBillDetails(long requestId) {
        return new ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment(requestId);
    }

    /**
     * Only requestID is required; stage and isGroupPayment are set afterwards or take defaults.
     * The key is spelled requestID and holds a String, while the bill-details action uses
     * requestId for a long, so each destination must read its own key.
     */
    @NonNull
    public static CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment actionToPayment(@NonNull String requestID) {
        return new ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment(requestID);
    }

    /**
     * details is required and isFromProcessing is optional. Whether details travels as a
     * Parcelable or a Serializable is decided in getArguments from the declared type
     * CarServiceRequestResponse.
     */
    @NonNull
    public static CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment actionToPartialPayment(@NonNull CarServiceRequestResponse details) {
        return new ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment(details);
    }

    /**
     * None of the four arguments of this action is required, so the factory takes none. Unset
     * strings arrive as "" and the unset flag arrives as false.
     */
    @NonNull
    public static CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment actionToProcessing() {
        return new ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment();
    }

    /**
     * Carries an array of service items and a hint text. The array is placed in the Bundle as a
     * Parcelable array.
     */
    public static class ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. It is the only store read by getArguments,
         * the getters, equals, hashCode and toString, so a new argument key must be handled in all
         * of them.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment(@NonNull ListCarServicesDtoCarServiceItem[] items, @NonNull String hintMessage) {
            // items is stored without a null check. A null array stays in the map and is written
            // to the Bundle as a null Parcelable array.
            arguments.put("items", items);
            // The exception is thrown after items has already been put, but the half-filled object
            // is never returned because the constructor does not complete.
            if (hintMessage == null) {
                throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
            }
            arguments.put("hintMessage", hintMessage);
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment setItems(@NonNull ListCarServicesDtoCarServiceItem[] items) {
            this.arguments.put("items", items);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment setHintMessage(@NonNull String hintMessage) {
            if (hintMessage == null) {
                throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("hintMessage", hintMessage);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call and nothing is cached. A setter called after
            // getArguments does not change a Bundle that was already handed out.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("items")) {
                ListCarServicesDtoCarServiceItem[] items = (ListCarServicesDtoCarServiceItem[]) this.arguments.get("items");
                // The cast to Parcelable[] is checked at run time against the array's actual
                // component type. It succeeds only if that type is Parcelable; otherwise it throws
                // ClassCastException while the Bundle is being built.
                __result.putParcelableArray("items", ((Parcelable[]) items));
            }

            // There is no else branch because the constructor always stores hintMessage, so no
            // default is ever needed.
            if (this.arguments.containsKey("hintMessage")) {
                String hintMessage = (String) this.arguments.get("hintMessage");
                __result.putString("hintMessage", hintMessage);
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ListCarServicesDtoCarServiceItem[] getItems() {
            // Returns the stored array reference itself, not a copy.
            return (ListCarServicesDtoCarServiceItem[]) this.arguments.get("items");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getHintMessage() {
            return (String) this.arguments.get("hintMessage");
        }

        @Override
        public int getActionId() {
            return R.id.action_carServicesInquiryDetailsFragment_to_carServicesInquiryItemsFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment that = (CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment) object;
            if (this.arguments.containsKey("items") != that.arguments.containsKey("items")) {
                return false;
            }

            // Arrays are compared with Object.equals, which for arrays means reference identity.
            // Two actions holding different array instances with the same elements are therefore
            // not equal.
            if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
                return false;
            }

            if (this.arguments.containsKey("hintMessage") != that.arguments.containsKey("hintMessage")) {
                return false;
            }

            if (getHintMessage() != null ? !getHintMessage().equals(that.getHintMessage()) : that.getHintMessage() != null) {
                return false;
            }

            // The action id is a per-class constant and getClass has already matched, so this
            // check passes for any pair that gets this far.
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Arrays.hashCode hashes the element contents and gives 0 for a null array. Because
            // equals requires the same array instance, equal objects still always get equal
            // hashes.
            result = 31 * result + Arrays.hashCode(getItems());

            result = 31 * result + (getHintMessage() != null ? getHintMessage().hashCode() : 0);

            result = 31 * result + getActionId();

            return result;
        }

        @Override
        public String toString() {
            // The array is concatenated with its default toString, so items prints as a
            // type-and-hash token rather than its elements.
            return "ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryItemsFragment(actionId="
                    + getActionId() + "){" + "items=" + getItems() + ", " + "hintMessage=" + getHintMessage() + "}";
        }
    }

    /**
     * Carries a single numeric request id as a long.
     */
    public static class ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment(long requestId) {
            // The long is autoboxed to Long in the raw map. The (long) casts in getArguments and
            // getRequestId unbox it again.
            this.arguments.put("requestId", requestId);
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment setRequestId(long requestId) {
            this.arguments.put("requestId", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores requestId, so this branch is always taken.
            if (this.arguments.containsKey("requestId")) {
                long requestId = (long) this.arguments.get("requestId");
                __result.putLong("requestId", requestId);
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        public long getRequestId() {
            // Casting Object to long first checks for a Long and then unboxes it. A value of any
            // other boxed type would throw ClassCastException.
            return (long) this.arguments.get("requestId");
        }

        @Override
        public int getActionId() {
            return R.id.action_carServicesInquiryDetailsFragment_to_carServicesBillDetailsFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment that = (CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment) object;
            if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }

            if (getRequestId() != that.getRequestId()) {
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
            // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as
            // Long.hashCode does. For requestId 5 this yields 5, so result becomes 31 + 5 = 36,
            // and the next step gives 36 * 31 + actionId.
            result = 31 * result + (int) (getRequestId() ^ (getRequestId() >>> 32));

            result = 31 * result + getActionId();

            return result;
        }

        @Override
        public String toString() {
            return "ActionCarServicesInquiryDetailsFragmentToCarServicesBillDetailsFragment(actionId="
                    + getActionId() + "){" + "requestId=" + getRequestId() + "}";
        }
    }

    /**
     * Carries a String request id plus an optional stage text and group-payment flag.
     */
    public static class ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment(@NonNull String requestID) {
            // The check runs before the put, so a null requestID never enters the map.
            if (requestID == null) {
                throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
            }

            arguments.put("requestID", requestID);
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment setRequestID(@NonNull String requestID) {
            if (requestID == null) {
                throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestID", requestID);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment setStage(@NonNull String stage) {
            if (stage == null) {
                throw new IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stage", stage);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment setIsGroupPayment(boolean isGroupPayment) {
            this.arguments.put("isGroupPayment", isGroupPayment);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("requestID")) {
                String requestID = (String) this.arguments.get("requestID");
                __result.putString("requestID", requestID);
            }

            // An unset stage becomes "" in the Bundle, so the destination always finds the key.
            // getStage reads only the map and does not see this default.
            if (this.arguments.containsKey("stage")) {
                String stage = (String) this.arguments.get("stage");
                __result.putString("stage", stage);
            } else {
                __result.putString("stage", "");
            }
            // An unset isGroupPayment is written as false, giving the destination a value in every
            // case.
            if (this.arguments.containsKey("isGroupPayment")) {
                boolean isGroupPayment = (boolean) this.arguments.get("isGroupPayment");
                __result.putBoolean("isGroupPayment", isGroupPayment);
            } else {
                __result.putBoolean("isGroupPayment", false);
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRequestID() {
            return (String) this.arguments.get("requestID");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getStage() {
            return (String) this.arguments.get("stage");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsGroupPayment() {
            return (boolean) this.arguments.get("isGroupPayment");
        }

        @Override
        public int getActionId() {
            return R.id.action_carServicesInquiryDetailsFragment_to_carServicesInquiryPaymentFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment that = (CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment) object;
            // Presence is compared before value for each key. An action with stage explicitly set
            // to "" therefore differs from one where stage was never set, even though both produce
            // the same Bundle.
            if (this.arguments.containsKey("requestID") != that.arguments.containsKey("requestID")) {
                return false;
            }

            if (getRequestID() != null ? !getRequestID().equals(that.getRequestID()) : that.getRequestID() != null) {
                return false;
            }

            if (this.arguments.containsKey("stage") != that.arguments.containsKey("stage")) {
                return false;
            }

            if (getStage() != null ? !getStage().equals(that.getStage()) : that.getStage() != null) {
                return false;
            }

            if (this.arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
                return false;
            }

            if (getIsGroupPayment() != that.getIsGroupPayment()) {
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
            // Each field is folded in with multiplier 31 starting from 1, with a null string
            // counting as 0. For the flag, true adds 1 and false adds 0.
            result = 31 * result + (getRequestID() != null ? getRequestID().hashCode() : 0);

            result = 31 * result + (getStage() != null ? getStage().hashCode() : 0);

            result = 31 * result + (getIsGroupPayment() ? 1 : 0);

            result = 31 * result + getActionId();

            return result;
        }

        @Override
        public String toString() {
            return "ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryPaymentFragment(actionId="
                    + getActionId() + "){" + "requestID=" + getRequestID() + ", " + "stage=" + getStage() + ", " + "isGroupPayment=" + getIsGroupPayment() + "}";
        }
    }

    /**
     * Carries a CarServiceRequestResponse object and an optional flag.
     */
    public static class ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment(@NonNull CarServiceRequestResponse details) {
            // details is stored without a null check. A null value is later written to the Bundle
            // as a null Parcelable.
            arguments.put("details", details);
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment setDetails(@NonNull CarServiceRequestResponse details) {
            this.arguments.put("details", details);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment setIsFromProcessing(boolean isFromProcessing) {
            this.arguments.put("isFromProcessing", isFromProcessing);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("details")) {
                CarServiceRequestResponse details = (CarServiceRequestResponse) this.arguments.get("details");
                // The branch is chosen from the declared class, not from the runtime object. A
                // null value always takes the Parcelable branch because casting null succeeds, so
                // null never reaches the exception below.
                if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || details == null) {
                    __result.putParcelable("details", Parcelable.class.cast(details));
                } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                    // Serializable is used only when the declared class does not implement
                    // Parcelable.
                    __result.putSerializable("details", Serializable.class.cast(details));
                } else {
                    // Reached only when the class implements neither interface. The failure
                    // surfaces when the Bundle is built, not when the action is created.
                    throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must" + " be an Enum.");
                }
            }
            if (this.arguments.containsKey("isFromProcessing")) {
                boolean isFromProcessing = (boolean) this.arguments.get("isFromProcessing");
                __result.putBoolean("isFromProcessing", isFromProcessing);
            } else {
                __result.putBoolean("isFromProcessing", false);
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CarServiceRequestResponse getDetails() {
            // Returns the stored object reference; the Bundle holds that same object rather than a
            // copy made here.
            return (CarServiceRequestResponse) this.arguments.get("details");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromProcessing() {
            return (boolean) this.arguments.get("isFromProcessing");
        }

        @Override
        public int getActionId() {
            return R.id.action_carServicesInquiryDetailsFragment_to_carServicePartialPaymentFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment that = (CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment) object;
            if (this.arguments.containsKey("details") != that.arguments.containsKey("details")) {
                return false;
            }

            // Equality of details delegates to CarServiceRequestResponse.equals, so it compares
            // values only if that class overrides equals.
            if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
                return false;
            }

            if (this.arguments.containsKey("isFromProcessing") != that.arguments.containsKey("isFromProcessing")) {
                return false;
            }

            if (getIsFromProcessing() != that.getIsFromProcessing()) {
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
            // Uses the details object's own hashCode, so it stays consistent with the equals
            // comparison above.
            result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);

            result = 31 * result + (getIsFromProcessing() ? 1 : 0);

            result = 31 * result + getActionId();

            return result;
        }

        @Override
        public String toString() {
            return "ActionCarServicesInquiryDetailsFragmentToCarServicePartialPaymentFragment(actionId="
                    + getActionId() + "){" + "details=" + getDetails() + ", " + "isFromProcessing=" + getIsFromProcessing() + "}";
        }
    }

    /**
     * Carries a group-payment flag, a payment request id and two display texts, all of them
     * optional.
     */
    public static class ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Leaves the map empty, so a freshly created action yields a Bundle made only of defaults.
         */
        @SuppressWarnings("unchecked")
        private ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment() {
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment setIsGroupPayment(boolean isGroupPayment) {
            this.arguments.put("isGroupPayment", isGroupPayment);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment setWaitForInquiryStatusTitle(@NonNull String waitForInquiryStatusTitle) {
            if (waitForInquiryStatusTitle == null) {
                throw new IllegalArgumentException("Argument \"waitForInquiryStatusTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment setPaymentRequestId(@NonNull String paymentRequestId) {
            if (paymentRequestId == null) {
                throw new IllegalArgumentException("Argument \"paymentRequestId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentRequestId", paymentRequestId);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment setWaitForInquiryCountDescription(@NonNull String waitForInquiryCountDescription) {
            if (waitForInquiryCountDescription == null) {
                throw new IllegalArgumentException("Argument \"waitForInquiryCountDescription\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("waitForInquiryCountDescription", waitForInquiryCountDescription);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Every key is written whether or not it was set, so the destination can read all four
            // without checking for presence.
            if (this.arguments.containsKey("isGroupPayment")) {
                boolean isGroupPayment = (boolean) this.arguments.get("isGroupPayment");
                __result.putBoolean("isGroupPayment", isGroupPayment);
            } else {
                __result.putBoolean("isGroupPayment", false);
            }
            if (this.arguments.containsKey("waitForInquiryStatusTitle")) {
                String waitForInquiryStatusTitle = (String) this.arguments.get("waitForInquiryStatusTitle");
                __result.putString("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
            } else {
                __result.putString("waitForInquiryStatusTitle", "");
            }
            if (this.arguments.containsKey("paymentRequestId")) {
                String paymentRequestId = (String) this.arguments.get("paymentRequestId");
                __result.putString("paymentRequestId", paymentRequestId);
            } else {
                __result.putString("paymentRequestId", "");
            }
            if (this.arguments.containsKey("waitForInquiryCountDescription")) {
                String waitForInquiryCountDescription = (String) this.arguments.get("waitForInquiryCountDescription");
                __result.putString("waitForInquiryCountDescription", waitForInquiryCountDescription);
            } else {
                __result.putString("waitForInquiryCountDescription", "");
            }

            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsGroupPayment() {
            return (boolean) this.arguments.get("isGroupPayment");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getWaitForInquiryStatusTitle() {
            return (String) this.arguments.get("waitForInquiryStatusTitle");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPaymentRequestId() {
            return (String) this.arguments.get("paymentRequestId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getWaitForInquiryCountDescription() {
            return (String) this.arguments.get("waitForInquiryCountDescription");
        }

        @Override
        public int getActionId() {
            return R.id.action_carServicesInquiryDetailsFragment_to_carServiceProcessingFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment that = (CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment) object;
            // Presence and then value is checked for each field. An explicitly set "" or false
            // differs from an unset one, although their Bundles match.
            if (this.arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
                return false;
            }
            if (getIsGroupPayment() != that.getIsGroupPayment()) {
                return false;
            }
            if (this.arguments.containsKey("waitForInquiryStatusTitle") != that.arguments.containsKey("waitForInquiryStatusTitle")) {
                return false;
            }
            if (getWaitForInquiryStatusTitle() != null ? !getWaitForInquiryStatusTitle().equals(that.getWaitForInquiryStatusTitle()) : that.getWaitForInquiryStatusTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("paymentRequestId") != that.arguments.containsKey("paymentRequestId")) {
                return false;
            }
            if (getPaymentRequestId() != null ? !getPaymentRequestId().equals(that.getPaymentRequestId()) : that.getPaymentRequestId() != null) {
                return false;
            }
            if (this.arguments.containsKey("waitForInquiryCountDescription") != that.arguments.containsKey("waitForInquiryCountDescription")) {
                return false;
            }
            if (getWaitForInquiryCountDescription() != null ? !getWaitForInquiryCountDescription().equals(that.getWaitForInquiryCountDescription()) : that.getWaitForInquiryCountDescription() != null) {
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
            result = 31 * result + (getIsGroupPayment() ? 1 : 0);
            // Null strings count as 0 in the 31-based fold, matching the null-tolerant comparisons
            // in equals.
            result = 31 * result + (getWaitForInquiryStatusTitle() != null ? getWaitForInquiryStatusTitle().hashCode() : 0);
            result = 31 * result + (getPaymentRequestId() != null ? getPaymentRequestId().hashCode() : 0);
            result = 31 * result + (getWaitForInquiryCountDescription() != null ? getWaitForInquiryCountDescription().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCarServicesInquiryDetailsFragmentToCarServiceProcessingFragment(" + "actionId="
                    + getActionId() + "){" + "isGroupPayment=" + getIsGroupPayment()
                    + ", " + "waitForInquiryStatusTitle=" + getWaitForInquiryStatusTitle()
                    + ", " + "paymentRequestId=" + getPaymentRequestId()
                    + ", " + "waitForInquiryCountDescription=" + getWaitForInquiryCountDescription() + "}";
        }
    }

    /**
     * Carries owner details, an OTP expiry, a request id and an ownership flag, all of them
     * optional.
     */
    public static class ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();


        /**
         * Leaves the map empty; all values arrive through setters or fall back to defaults in
         * getArguments.
         */
        @SuppressWarnings("unchecked")
        private ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment() {
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment setOwnerNationalCode(@NonNull String ownerNationalCode) {
            if (ownerNationalCode == null) {
                throw new IllegalArgumentException("Argument \"ownerNationalCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ownerNationalCode", ownerNationalCode);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment setOtpExpirationInSeconds(@NonNull String otpExpirationInSeconds) {
            if (otpExpirationInSeconds == null) {
                throw new IllegalArgumentException("Argument \"otpExpirationInSeconds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otpExpirationInSeconds", otpExpirationInSeconds);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment setRequestId(@NonNull String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestId", requestId);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment setOwnerPhoneNumber(@NonNull String ownerPhoneNumber) {
            if (ownerPhoneNumber == null) {
                throw new IllegalArgumentException("Argument \"ownerPhoneNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ownerPhoneNumber", ownerPhoneNumber);
            return this;
        }

        @NonNull
        public CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment setIsOwnedByUser(boolean isOwnedByUser) {
            this.arguments.put("isOwnedByUser", isOwnedByUser);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Writes all five keys unconditionally, using "" for each missing string and false for
            // the missing flag.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("ownerNationalCode")) {
                String ownerNationalCode = (String) this.arguments.get("ownerNationalCode");
                __result.putString("ownerNationalCode", ownerNationalCode);
            } else{
                __result.putString("ownerNationalCode","");
            }
            if (this.arguments.containsKey("otpExpirationInSeconds")) {
                String otpExpirationInSeconds = (String) this.arguments.get("otpExpirationInSeconds");
                __result.putString("otpExpirationInSeconds", otpExpirationInSeconds);
            }else{
                __result.putString("otpExpirationInSeconds","");
            }
            if (this.arguments.containsKey("requestId")) {
                String requestId = (String) this.arguments.get("requestId");
                __result.putString("requestId", requestId);
            }else{
                __result.putString("requestId","");
            }
            if (this.arguments.containsKey("ownerPhoneNumber")) {
                String ownerPhoneNumber = (String) this.arguments.get("ownerPhoneNumber");
                __result.putString("ownerPhoneNumber", ownerPhoneNumber);
            }else{
                __result.putString("ownerPhoneNumber","");
            }
            if (this.arguments.containsKey("isOwnedByUser")) {
                boolean isOwnedByUser = (boolean) this.arguments.get("isOwnedByUser");
                __result.putBoolean("isOwnedByUser", isOwnedByUser);
            } else{
                __result.putBoolean("isOwnedByUser", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOwnerNationalCode() {
            return (String) this.arguments.get("ownerNationalCode");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOtpExpirationInSeconds() {
            return (String) this.arguments.get("otpExpirationInSeconds");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRequestId() {
            return (String) this.arguments.get("requestId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOwnerPhoneNumber() {
            return (String) this.arguments.get("ownerPhoneNumber");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsOwnedByUser() {
            return (boolean) this.arguments.get("isOwnedByUser");
        }

        @Override
        public int getActionId() {
            return R.id.action_carServicesInquiryDetailsFragment_to_carServicesInquiryOtpVerificationFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment that = (CarServicesInquiryDetailsDirections.ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment) object;
            // The same presence-then-value pattern applies to each field, with the action id
            // compared last.
            if (this.arguments.containsKey("ownerNationalCode") != that.arguments.containsKey("ownerNationalCode")) {
                return false;
            }
            if (getOwnerNationalCode() != null ? !getOwnerNationalCode().equals(that.getOwnerNationalCode()) : that.getOwnerNationalCode() != null) {
                return false;
            }
            if (this.arguments.containsKey("otpExpirationInSeconds") != that.arguments.containsKey("otpExpirationInSeconds")) {
                return false;
            }
            if (getOtpExpirationInSeconds() != null ? !getOtpExpirationInSeconds().equals(that.getOtpExpirationInSeconds()) : that.getOtpExpirationInSeconds() != null) {
                return false;
            }
            if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
                return false;
            }
            if (this.arguments.containsKey("ownerPhoneNumber") != that.arguments.containsKey("ownerPhoneNumber")) {
                return false;
            }
            if (getOwnerPhoneNumber() != null ? !getOwnerPhoneNumber().equals(that.getOwnerPhoneNumber()) : that.getOwnerPhoneNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("isOwnedByUser") != that.arguments.containsKey("isOwnedByUser")) {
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
            int result = 1;
            // Fields are mixed in the same order in which equals compares them, starting from 1
            // with multiplier 31.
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
            return "ActionCarServicesInquiryDetailsFragmentToCarServicesInquiryOtpVerificationFragment(" + "actionId=" + getActionId() + "){" + "ownerNationalCode=" + getOwnerNationalCode() + ", " + "otpExpirationInSeconds=" + getOtpExpirationInSeconds() + ", " + "requestId=" + getRequestId() + ", " + "ownerPhoneNumber=" + getOwnerPhoneNumber() + ", " + "isOwnedByUser=" + getIsOwnedByUser() + "}";
        }
    }
}
