/*
 * Builds the NavDirections objects that carry the car services screens from one destination to the
 * next, each pairing an R.id action id with a Bundle of arguments. The static factories create a
 * fresh directions object each time. Required arguments go in through the factory and optional
 * ones through chained setters, and all of them sit in that object's own HashMap until
 * getArguments copies them into a new Bundle. For every optional argument never set, getArguments
 * writes a default, while the getters read the map directly and see no default. equals and
 * hashCode compare the stored arguments together with the action id.
 */
package digital.neobank.features.carServices;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Navigation entry points for the car services screens. Each factory returns a fresh directions
 * object whose action id comes from R.id, with its arguments collected in a map until
 * getArguments builds the Bundle.
 */
public class CarServicesNavigation {

    /**
     * The private constructor leaves the static factories as the only entry points; the class
     * holds no state of its own.
     */
    private CarServicesNavigation(){

    }

    /**
     * Returns a new object with an empty argument map; all four of its arguments are optional and
     * get defaults in getArguments unless set through its setters.
     */
    public static ActionToCarServiceProcessing actionToCarServiceProcessing() {
        return new ActionToCarServiceProcessing();
    }

    /**
     * As with the processing action, no argument is required here; otpNumber, isGroupPayment,
     * title and description are each filled with a default when the Bundle is built.
     */
    public static ActionToCarServiceWaiting actionToCarServiceWaiting() {
        return new ActionToCarServiceWaiting();
    }

    /**
     * The response object is required at construction but is stored as given, with no null check.
     * How it is written to the Bundle depends on whether its type is Parcelable or Serializable.
     */
    public static ActionToCarServicesInquiryDetails actionToCarServicesInquiryDetails(
            @NonNull CarServiceRequestResponse details) {
        return new ActionToCarServicesInquiryDetails(details);
    }

    /**
     * Returns a directions object that carries only the action id; ActionOnlyNavDirections
     * supplies an empty argument Bundle, so the target receives no arguments from this call.
     */
    public static NavDirections firstPlainAction() {
        return new ActionOnlyNavDirections(R.id.firstPlainAction);
    }

    /**
     * Both arguments are required. The hint message is checked for null in the constructor and the
     * item array is stored as given, so the resulting Bundle always contains both keys.
     */
    public static ActionToCarServicesInquiryItems actionToCarServicesInquiryItems(
            @NonNull ListCarServicesDtoCarServiceItem[] items, @NonNull String hintMessage) {
        return new ActionToCarServicesInquiryItems(items, hintMessage);
    }

    /**
     * Every OTP argument is optional here and must be supplied through the chained setters; any
     * left unset reaches the Bundle as an empty string, or false for isOwnedByUser.
     */
    public static ActionToCarServicesInquiryOtpVerification actionToCarServicesInquiryOtpVerification() {
        return new ActionToCarServicesInquiryOtpVerification();
    }

    /**
     * Only the request id is required. Stage and the group payment flag can be added afterwards
     * through the returned object's setters, and otherwise get defaults in getArguments.
     */
    public static ActionToCarServicesInquiryPayment actionToCarServicesInquiryPayment(
            @NonNull String requestID) {
        return new ActionToCarServicesInquiryPayment(requestID);
    }

    /**
     * Same shape as firstPlainAction, differing only in the action id it resolves from R.id.
     */
    public static NavDirections secondPlainAction() {
        return new ActionOnlyNavDirections(R.id.secondPlainAction);
    }

    /**
     * Directions to the inquiry items screen, carrying the item array and a hint message. Both
     * keys are set by the constructor, so getArguments never needs defaults for this action.
     */
    public static class ActionToCarServicesInquiryItems implements NavDirections {

        /**
         * Maps each argument name to its value, using the same strings as the Bundle keys. Whether
         * a key is present, not just its value, is part of the state: getArguments and equals both
         * check containsKey before reading.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        private ActionToCarServicesInquiryItems(
                @NonNull ListCarServicesDtoCarServiceItem[] items,
                @NonNull String hintMessage) {


            // The array is stored before the hint is validated; if the hint is null the
            // constructor throws, so no half-built object reaches the caller.
            arguments.put("items", items);
            // The @NonNull annotation is only a static hint, so this runtime check is what rejects
            // null and throws IllegalArgumentException to the caller.
            if (hintMessage == null) {
                throw new IllegalArgumentException(
                        "Argument \"hintMessage\" is marked as non-null but was passed a null" +
                                " value.");
            }
            arguments.put("hintMessage", hintMessage);
        }

        /**
         * Replaces the stored array and returns this object so calls can be chained. There is no
         * null check, so a null array is stored and later written to the Bundle as null.
         */
        @NonNull
        public ActionToCarServicesInquiryItems setItems(
                @NonNull ListCarServicesDtoCarServiceItem[] items) {
            arguments.put("items", items);
            return this;
        }

        /**
         * Validates like the constructor does, so the hint message can never become null through
         * this object's public methods.
         */
        @NonNull
        public ActionToCarServicesInquiryItems setHintMessage(
                @NonNull String hintMessage) {
            if (hintMessage == null) {
                throw new IllegalArgumentException(
                        "Argument \"hintMessage\" is marked as non-null but was passed a null" +
                                " value.");
            }
            arguments.put("hintMessage", hintMessage);
            return this;
        }

        /**
         * Builds a new Bundle on every call from the current map, so setters called after an
         * earlier getArguments show up the next time it is requested.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            @NonNull
            Bundle __result = new Bundle();
            if (arguments.containsKey("items")) {
                ListCarServicesDtoCarServiceItem[] items =
                        (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
                // Passing the array to putParcelableArray relies on the item type being
                // Parcelable.
                __result.putParcelableArray("items", items);
            }
            if (arguments.containsKey("hintMessage")) {
                String hintMessage = (String) arguments.get("hintMessage");
                __result.putString("hintMessage", hintMessage);
            }
            return __result;
        }

        /**
         * The id is the same for every instance of this class; NavController uses it, together
         * with getArguments, to find the matching action in the navigation graph.
         */
        @Override
        public int getActionId() {
            return R.id.actionToCarServicesInquiryItems;
        }

        /**
         * Returns the stored array itself, so changes a caller makes to its elements are visible
         * through this object and in any Bundle built later.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public ListCarServicesDtoCarServiceItem[] getItems() {
            return (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getHintMessage() {
            return (String) arguments.get("hintMessage");
        }

        /**
         * Two instances match only when each argument is present in both or absent in both, the
         * present values are equal, and the action ids agree; the first difference found returns
         * false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServicesInquiryItems that = (ActionToCarServicesInquiryItems) object;
            if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
                return false;
            }
            if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
                return false;
            }
            if (arguments.containsKey("hintMessage") !=
                    that.arguments.containsKey("hintMessage")) {
                return false;
            }
            if (getHintMessage() != null ? !getHintMessage().equals(that.getHintMessage()) :
                    that.getHintMessage() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each argument into a running total with multiplier 31, in the same order that
         * equals checks them. Example: with a null array (Arrays.hashCode gives 0) and hint "a"
         * (hash 97), the result goes 1, then 31, then 31*31+97 = 1058, and finally 31*1058 +
         * actionId = 32798 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + Arrays.hashCode(getItems());
            result = 31 * result + (getHintMessage() != null ? getHintMessage().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and both arguments for logging; the array appears in Java's default
         * array form rather than element by element.
         */
        @Override
        public String toString() {
            return "ActionCarServicesTypesFragmentToCarServicesInquiryItemsFragment(actionId=" +
                    getActionId() + "){" +
                    "items=" + getItems() +
                    ", hintMessage=" + getHintMessage() +
                    "}";
        }
    }

    /**
     * Directions to the payment screen. The request id is required; stage and the group payment
     * flag are optional and receive defaults only when the Bundle is built.
     */
    public static class ActionToCarServicesInquiryPayment implements NavDirections {

        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null request id before storing it, so every instance holds a non-null
         * requestID from the start.
         */
        private ActionToCarServicesInquiryPayment(@NonNull String requestID) {


            if (requestID == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestID\" is marked as non-null but was passed a null value.");
            }
            arguments.put("requestID", requestID);
        }

        /**
         * Overwrites the request id with the same null check as the constructor and returns this
         * for chaining.
         */
        @NonNull
        public ActionToCarServicesInquiryPayment setRequestID(
                @NonNull String requestID) {
            if (requestID == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestID\" is marked as non-null but was passed a null value.");
            }
            arguments.put("requestID", requestID);
            return this;
        }

        /**
         * Stores the stage text as given after rejecting null; the value is not checked against
         * any fixed set.
         */
        @NonNull
        public ActionToCarServicesInquiryPayment setStage(@NonNull String stage) {
            if (stage == null) {
                throw new IllegalArgumentException(
                        "Argument \"stage\" is marked as non-null but was passed a null value.");
            }
            arguments.put("stage", stage);
            return this;
        }

        /**
         * The primitive is autoboxed to Boolean before it goes into the map; getArguments and
         * isGroupPayment unbox it again.
         */
        @NonNull
        public ActionToCarServicesInquiryPayment setGroupPayment(boolean isGroupPayment) {
            arguments.put("isGroupPayment", isGroupPayment);
            return this;
        }

        /**
         * Writes all three keys every time. requestID comes from the map, where the constructor
         * guarantees it; stage and isGroupPayment come from the map or, when never set, become an
         * empty string and false.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            @NonNull
            Bundle __result = new Bundle();
            if (arguments.containsKey("requestID")) {
                String requestID = (String) arguments.get("requestID");
                __result.putString("requestID", requestID);
            }
            if (arguments.containsKey("stage")) {
                String stage = (String) arguments.get("stage");
                __result.putString("stage", stage);
            } else {
                __result.putString("stage", "");
            }
            if (arguments.containsKey("isGroupPayment")) {
                boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
                __result.putBoolean("isGroupPayment", isGroupPayment);
            } else {
                __result.putBoolean("isGroupPayment", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionToCarServicesInquiryPayment;
        }

        /**
         * The getters read the map directly, so they do not see the defaults that getArguments
         * writes; getStage returns null until setStage has been called.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getRequestID() {
            return (String) arguments.get("requestID");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getStage() {
            return (String) arguments.get("stage");
        }

        /**
         * Unboxes the stored Boolean, so it depends on setGroupPayment having been called on this
         * object first.
         */
        @SuppressWarnings("unchecked")
        public boolean isGroupPayment() {
            return (boolean) arguments.get("isGroupPayment");
        }

        /**
         * Compares presence and then value for requestID, stage and isGroupPayment in that order,
         * then the action id. Presence counts on its own: an instance on which setStage was called
         * never equals one on which it was not, whatever value was set.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServicesInquiryPayment that = (ActionToCarServicesInquiryPayment) object;
            if (arguments.containsKey("requestID") !=
                    that.arguments.containsKey("requestID")) {
                return false;
            }
            if (getRequestID() != null ? !getRequestID().equals(that.getRequestID()) :
                    that.getRequestID() != null) {
                return false;
            }
            if (arguments.containsKey("stage") != that.arguments.containsKey("stage")) {
                return false;
            }
            if (getStage() != null ? !getStage().equals(that.getStage()) :
                    that.getStage() != null) {
                return false;
            }
            if (arguments.containsKey("isGroupPayment") !=
                    that.arguments.containsKey("isGroupPayment")) {
                return false;
            }
            if (isGroupPayment() != that.isGroupPayment()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same 31-multiplier fold as the other directions, over requestID, stage, the
         * flag as 1 or 0, and the action id; a null string contributes 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRequestID() != null ? getRequestID().hashCode() : 0);
            result = 31 * result + (getStage() != null ? getStage().hashCode() : 0);
            result = 31 * result + (isGroupPayment() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the action id and the three argument values as the getters return them.
         */
        @Override
        public String toString() {
            return "ActionCarServicesTypesFragmentToCarServicesInquiryPaymentFragment(actionId=" +
                    getActionId() + "){" +
                    "requestID=" + getRequestID() +
                    ", stage=" + getStage() +
                    ", isGroupPayment=" + isGroupPayment() +
                    "}";
        }
    }

    /**
     * Directions to the processing screen. Nothing is required at construction: the group payment
     * flag, status title, payment request id and count description are all optional, and
     * getArguments fills in each one that was never set.
     */
    public static class ActionToCarServiceProcessing implements NavDirections {

        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Starts with an empty map; only the setters below add keys.
         */
        private ActionToCarServiceProcessing() {
        }

        /**
         * Autoboxes the flag into the map; calling it again replaces the earlier value.
         */
        @NonNull
        public ActionToCarServiceProcessing setGroupPayment(boolean isGroupPayment) {
            arguments.put("isGroupPayment", isGroupPayment);
            return this;
        }

        /**
         * Each String setter here throws IllegalArgumentException on null before touching the map,
         * so a rejected call leaves the previous value in place.
         */
        @NonNull
        public ActionToCarServiceProcessing setWaitForInquiryStatusTitle(
                @NonNull String waitForInquiryStatusTitle) {
            if (waitForInquiryStatusTitle == null) {
                throw new IllegalArgumentException(
                        "Argument \"waitForInquiryStatusTitle\" is marked as non-null but was passed a null value.");
            }
            arguments.put("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
            return this;
        }

        @NonNull
        public ActionToCarServiceProcessing setPaymentRequestId(
                @NonNull String paymentRequestId) {
            if (paymentRequestId == null) {
                throw new IllegalArgumentException(
                        "Argument \"paymentRequestId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("paymentRequestId", paymentRequestId);
            return this;
        }

        @NonNull
        public ActionToCarServiceProcessing setWaitForInquiryCountDescription(
                @NonNull String waitForInquiryCountDescription) {
            if (waitForInquiryCountDescription == null) {
                throw new IllegalArgumentException(
                        "Argument \"waitForInquiryCountDescription\" is marked as non-null but was passed a null value.");
            }
            arguments.put("waitForInquiryCountDescription", waitForInquiryCountDescription);
            return this;
        }

        /**
         * Always writes all four keys: stored values where set, otherwise false for the flag and
         * an empty string for each text. The Bundle therefore always holds four entries.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            @NonNull
            Bundle __result = new Bundle();
            if (arguments.containsKey("isGroupPayment")) {
                boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
                __result.putBoolean("isGroupPayment", isGroupPayment);
            } else {
                __result.putBoolean("isGroupPayment", false);
            }
            if (arguments.containsKey("waitForInquiryStatusTitle")) {
                String waitForInquiryStatusTitle =
                        (String) arguments.get("waitForInquiryStatusTitle");
                __result.putString("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
            } else {
                __result.putString("waitForInquiryStatusTitle", "");
            }
            if (arguments.containsKey("paymentRequestId")) {
                String paymentRequestId = (String) arguments.get("paymentRequestId");
                __result.putString("paymentRequestId", paymentRequestId);
            } else {
                __result.putString("paymentRequestId", "");
            }
            if (arguments.containsKey("waitForInquiryCountDescription")) {
                String waitForInquiryCountDescription =
                        (String) arguments.get("waitForInquiryCountDescription");
                __result.putString("waitForInquiryCountDescription", waitForInquiryCountDescription);
            } else {
                __result.putString("waitForInquiryCountDescription", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionToCarServiceProcessing;
        }

        /**
         * Reads the raw map, not the Bundle defaults, and unboxes the result, so it expects
         * setGroupPayment to have been called.
         */
        @SuppressWarnings("unchecked")
        public boolean isGroupPayment() {
            return (boolean) arguments.get("isGroupPayment");
        }

        /**
         * Returns null until the matching setter is called, even though getArguments would supply
         * a default for the same key; the same holds for the two getters below.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getWaitForInquiryStatusTitle() {
            return (String) arguments.get("waitForInquiryStatusTitle");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPaymentRequestId() {
            return (String) arguments.get("paymentRequestId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getWaitForInquiryCountDescription() {
            return (String) arguments.get("waitForInquiryCountDescription");
        }

        /**
         * Key presence is compared before each value. For example, one instance built with
         * setGroupPayment(false) and another never given the flag both put false in the Bundle,
         * yet equals returns false at the first containsKey check.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServiceProcessing that = (ActionToCarServiceProcessing) object;
            if (arguments.containsKey("isGroupPayment") !=
                    that.arguments.containsKey("isGroupPayment")) {
                return false;
            }
            if (isGroupPayment() != that.isGroupPayment()) {
                return false;
            }
            if (arguments.containsKey("waitForInquiryStatusTitle") !=
                    that.arguments.containsKey("waitForInquiryStatusTitle")) {
                return false;
            }
            if (getWaitForInquiryStatusTitle() != null ?
                    !getWaitForInquiryStatusTitle().equals(that.getWaitForInquiryStatusTitle()) :
                    that.getWaitForInquiryStatusTitle() != null) {
                return false;
            }
            if (arguments.containsKey("paymentRequestId") !=
                    that.arguments.containsKey("paymentRequestId")) {
                return false;
            }
            if (getPaymentRequestId() != null ? !getPaymentRequestId().equals(that.getPaymentRequestId()) :
                    that.getPaymentRequestId() != null) {
                return false;
            }
            if (arguments.containsKey("waitForInquiryCountDescription") !=
                    that.arguments.containsKey("waitForInquiryCountDescription")) {
                return false;
            }
            if (getWaitForInquiryCountDescription() != null ?
                    !getWaitForInquiryCountDescription().equals(that.getWaitForInquiryCountDescription()) :
                    that.getWaitForInquiryCountDescription() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the flag as 1 or 0, then the three strings (0 when null), then the action id,
         * multiplying the running result by 31 at each step.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (isGroupPayment() ? 1 : 0);
            result = 31 * result + (getWaitForInquiryStatusTitle() != null ? getWaitForInquiryStatusTitle().hashCode() : 0);
            result = 31 * result + (getPaymentRequestId() != null ? getPaymentRequestId().hashCode() : 0);
            result = 31 * result + (getWaitForInquiryCountDescription() != null ? getWaitForInquiryCountDescription().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Reports the current map values through the getters, including the flag.
         */
        @Override
        public String toString() {
            return "ActionCarServicesTypesFragmentToCarServiceProcessingFragment(actionId=" +
                    getActionId() + "){" +
                    "isGroupPayment=" + isGroupPayment() +
                    ", waitForInquiryStatusTitle=" + getWaitForInquiryStatusTitle() +
                    ", paymentRequestId=" + getPaymentRequestId() +
                    ", waitForInquiryCountDescription=" + getWaitForInquiryCountDescription() +
                    "}";
        }
    }

    /**
     * Directions to the OTP verification screen. All five arguments (owner national code, OTP
     * expiry, request id, owner phone number and the ownership flag) are optional and are set only
     * through the chained setters below.
     */
    public static class ActionToCarServicesInquiryOtpVerification implements NavDirections {

        @NonNull
        private final HashMap arguments = new HashMap();

        private ActionToCarServicesInquiryOtpVerification() {
        }

        /**
         * Rejects null like every String setter in this class and overwrites any earlier value.
         */
        @NonNull
        public ActionToCarServicesInquiryOtpVerification setOwnerNationalCode(
                @NonNull String ownerNationalCode) {
            if (ownerNationalCode == null) {
                throw new IllegalArgumentException(
                        "Argument \"ownerNationalCode\" is marked as non-null but was passed a null value.");
            }
            arguments.put("ownerNationalCode", ownerNationalCode);
            return this;
        }

        /**
         * The expiry is carried as a String; nothing here parses it or checks that it is numeric.
         */
        @NonNull
        public ActionToCarServicesInquiryOtpVerification setOtpExpirationInSeconds(
                @NonNull String otpExpirationInSeconds) {
            if (otpExpirationInSeconds == null) {
                throw new IllegalArgumentException(
                        "Argument \"otpExpirationInSeconds\" is marked as non-null but was passed a null value.");
            }
            arguments.put("otpExpirationInSeconds", otpExpirationInSeconds);
            return this;
        }

        @NonNull
        public ActionToCarServicesInquiryOtpVerification setRequestId(
                @NonNull String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("requestId", requestId);
            return this;
        }

        @NonNull
        public ActionToCarServicesInquiryOtpVerification setOwnerPhoneNumber(
                @NonNull String ownerPhoneNumber) {
            if (ownerPhoneNumber == null) {
                throw new IllegalArgumentException(
                        "Argument \"ownerPhoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("ownerPhoneNumber", ownerPhoneNumber);
            return this;
        }

        /**
         * Stores the ownership flag boxed as Boolean; an unset flag becomes false in getArguments.
         */
        @NonNull
        public ActionToCarServicesInquiryOtpVerification setOwnedByUser(boolean isOwnedByUser) {
            arguments.put("isOwnedByUser", isOwnedByUser);
            return this;
        }

        /**
         * Writes every key in the order the setters appear. Each unset text argument becomes an
         * empty string and the unset flag becomes false, so the Bundle always holds five entries.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            @NonNull
            Bundle __result = new Bundle();
            if (arguments.containsKey("ownerNationalCode")) {
                String ownerNationalCode = (String) arguments.get("ownerNationalCode");
                __result.putString("ownerNationalCode", ownerNationalCode);
            } else {
                __result.putString("ownerNationalCode", "");
            }
            if (arguments.containsKey("otpExpirationInSeconds")) {
                String otpExpirationInSeconds = (String) arguments.get("otpExpirationInSeconds");
                __result.putString("otpExpirationInSeconds", otpExpirationInSeconds);
            } else {
                __result.putString("otpExpirationInSeconds", "");
            }
            if (arguments.containsKey("requestId")) {
                String requestId = (String) arguments.get("requestId");
                __result.putString("requestId", requestId);
            } else {
                __result.putString("requestId", "");
            }
            if (arguments.containsKey("ownerPhoneNumber")) {
                String ownerPhoneNumber = (String) arguments.get("ownerPhoneNumber");
                __result.putString("ownerPhoneNumber", ownerPhoneNumber);
            } else {
                __result.putString("ownerPhoneNumber", "");
            }
            if (arguments.containsKey("isOwnedByUser")) {
                boolean isOwnedByUser = (boolean) arguments.get("isOwnedByUser");
                __result.putBoolean("isOwnedByUser", isOwnedByUser);
            } else {
                __result.putBoolean("isOwnedByUser", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionToCarServicesInquiryOtpVerification;
        }

        /**
         * These getters return the raw map value, which is null for any argument not yet set; the
         * Bundle defaults are not applied here.
         */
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

        /**
         * Unboxes the stored value and so relies on setOwnedByUser having been called.
         */
        @SuppressWarnings("unchecked")
        public boolean isOwnedByUser() {
            return (boolean) arguments.get("isOwnedByUser");
        }

        /**
         * Walks the five arguments in declaration order, checking presence and then value for
         * each, and finishes with the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServicesInquiryOtpVerification that =
                    (ActionToCarServicesInquiryOtpVerification) object;
            if (arguments.containsKey("ownerNationalCode") !=
                    that.arguments.containsKey("ownerNationalCode")) {
                return false;
            }
            if (getOwnerNationalCode() != null ?
                    !getOwnerNationalCode().equals(that.getOwnerNationalCode()) :
                    that.getOwnerNationalCode() != null) {
                return false;
            }
            if (arguments.containsKey("otpExpirationInSeconds") !=
                    that.arguments.containsKey("otpExpirationInSeconds")) {
                return false;
            }
            if (getOtpExpirationInSeconds() != null ?
                    !getOtpExpirationInSeconds().equals(that.getOtpExpirationInSeconds()) :
                    that.getOtpExpirationInSeconds() != null) {
                return false;
            }
            if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) :
                    that.getRequestId() != null) {
                return false;
            }
            if (arguments.containsKey("ownerPhoneNumber") !=
                    that.arguments.containsKey("ownerPhoneNumber")) {
                return false;
            }
            if (getOwnerPhoneNumber() != null ?
                    !getOwnerPhoneNumber().equals(that.getOwnerPhoneNumber()) :
                    that.getOwnerPhoneNumber() != null) {
                return false;
            }
            if (arguments.containsKey("isOwnedByUser") !=
                    that.arguments.containsKey("isOwnedByUser")) {
                return false;
            }
            if (isOwnedByUser() != that.isOwnedByUser()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Combines the four strings (0 for null), the flag as 1 or 0 and the action id using the
         * same multiply-by-31 fold.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getOwnerNationalCode() != null ?
                    getOwnerNationalCode().hashCode() : 0);
            result = 31 * result + (getOtpExpirationInSeconds() != null ?
                    getOtpExpirationInSeconds().hashCode() : 0);
            result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
            result = 31 * result + (getOwnerPhoneNumber() != null ?
                    getOwnerPhoneNumber().hashCode() : 0);
            result = 31 * result + (isOwnedByUser() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Builds a readable line with the action id and all five argument values.
         */
        @Override
        public String toString() {
            return "ActionCarServicesTypesFragmentToCarServicesInquiryOtpVerificationFragment"
                    + "(actionId=" + getActionId() + "){" +
                    "ownerNationalCode=" + getOwnerNationalCode() +
                    ", otpExpirationInSeconds=" + getOtpExpirationInSeconds() +
                    ", requestId=" + getRequestId() +
                    ", ownerPhoneNumber=" + getOwnerPhoneNumber() +
                    ", isOwnedByUser=" + isOwnedByUser() +
                    "}";
        }
    }

    /**
     * Directions to the inquiry details screen, carrying a single response object. How that object
     * reaches the Bundle depends on which serialization interface its type implements, checked
     * each time getArguments runs.
     */
    public static class ActionToCarServicesInquiryDetails implements NavDirections {

        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Stores the response as given; no null check runs here.
         */
        private ActionToCarServicesInquiryDetails(
                @NonNull CarServiceRequestResponse details) {


            arguments.put("details", details);
        }

        /**
         * Replaces the stored response and returns this for chaining. Null is accepted and later
         * written as a null Parcelable.
         */
        @NonNull
        public ActionToCarServicesInquiryDetails setDetails(
                @NonNull CarServiceRequestResponse details) {
            arguments.put("details", details);
            return this;
        }

        /**
         * Copies the response into a new Bundle when the key is present, which is always the case
         * after construction.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            @NonNull
            Bundle __result = new Bundle();
            if (arguments.containsKey("details")) {
                CarServiceRequestResponse details =
                        (CarServiceRequestResponse) arguments.get("details");
                // The class check asks whether the declared response type implements Parcelable,
                // which is fixed for a given build, so the same branch runs on every call. A null
                // response also takes this branch, because putParcelable accepts null and no type
                // needs to be known.
                if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) ||
                        details == null) {
                    __result.putParcelable("details", Parcelable.class.cast(details));
                } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                    __result.putSerializable("details", Serializable.class.cast(details));
                } else {
                    // When neither interface is implemented, the failure surfaces as the
                    // directions are turned into a Bundle, not when they are created.
                    throw new UnsupportedOperationException(
                            CarServiceRequestResponse.class.getName() +
                                    " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionToCarServicesInquiryDetails;
        }

        /**
         * Returns the stored reference as is, which is null if null was passed in.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public CarServiceRequestResponse getDetails() {
            return (CarServiceRequestResponse) arguments.get("details");
        }

        /**
         * Compares presence and value of the response using its equals method, then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServicesInquiryDetails that = (ActionToCarServicesInquiryDetails) object;
            if (arguments.containsKey("details") != that.arguments.containsKey("details")) {
                return false;
            }
            if (getDetails() != null ? !getDetails().equals(that.getDetails()) :
                    that.getDetails() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example for a null response: the result starts at 1, becomes 31*1+0 = 31, then
         * 31*31 + actionId = 961 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCarServicesTypesFragmentToCarServicesInquiryDetailsFragment" +
                    "(actionId=" + getActionId() + "){" +
                    "details=" + getDetails() +
                    "}";
        }
    }

    /**
     * Directions to the waiting screen. The OTP number, group payment flag, title and description
     * are all optional and are set only through the chained setters.
     */
    public static class ActionToCarServiceWaiting implements NavDirections {

        @NonNull
        private final HashMap arguments = new HashMap();

        private ActionToCarServiceWaiting() {
        }

        /**
         * Throws on null, so a stored OTP number is never null; calling it again overwrites the
         * previous number.
         */
        @NonNull
        public ActionToCarServiceWaiting setOtpNumber(
                @NonNull String otpNumber) {
            if (otpNumber == null) {
                throw new IllegalArgumentException(
                        "Argument \"otpNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("otpNumber", otpNumber);
            return this;
        }

        @NonNull
        public ActionToCarServiceWaiting setGroupPayment(boolean isGroupPayment) {
            arguments.put("isGroupPayment", isGroupPayment);
            return this;
        }

        /**
         * title and description follow the same rule: rejected if null, otherwise stored under
         * their own key.
         */
        @NonNull
        public ActionToCarServiceWaiting setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value.");
            }
            arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionToCarServiceWaiting setDescription(
                @NonNull String description) {
            if (description == null) {
                throw new IllegalArgumentException(
                        "Argument \"description\" is marked as non-null but was passed a null value.");
            }
            arguments.put("description", description);
            return this;
        }

        /**
         * Every key is written: the stored value when present, otherwise an empty string for the
         * three texts and false for the flag.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            @NonNull
            Bundle __result = new Bundle();
            if (arguments.containsKey("otpNumber")) {
                String otpNumber = (String) arguments.get("otpNumber");
                __result.putString("otpNumber", otpNumber);
            } else {
                __result.putString("otpNumber", "");
            }
            if (arguments.containsKey("isGroupPayment")) {
                boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
                __result.putBoolean("isGroupPayment", isGroupPayment);
            } else {
                __result.putBoolean("isGroupPayment", false);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", "");
            }
            if (arguments.containsKey("description")) {
                String description = (String) arguments.get("description");
                __result.putString("description", description);
            } else {
                __result.putString("description", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionToCarServiceWaiting;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOtpNumber() {
            return (String) arguments.get("otpNumber");
        }

        /**
         * Unboxes the stored Boolean and so needs setGroupPayment to have run first; the false
         * default exists only in the Bundle.
         */
        @SuppressWarnings("unchecked")
        public boolean isGroupPayment() {
            return (boolean) arguments.get("isGroupPayment");
        }

        /**
         * Returns null for a title not yet set, since only getArguments applies the default.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDescription() {
            return (String) arguments.get("description");
        }

        /**
         * Checks otpNumber, the flag, title and description in that order, presence before value
         * for each, and stops at the first mismatch.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServiceWaiting that = (ActionToCarServiceWaiting) object;
            if (arguments.containsKey("otpNumber") != that.arguments.containsKey("otpNumber")) {
                return false;
            }
            if (getOtpNumber() != null ? !getOtpNumber().equals(that.getOtpNumber()) :
                    that.getOtpNumber() != null) {
                return false;
            }
            if (arguments.containsKey("isGroupPayment") !=
                    that.arguments.containsKey("isGroupPayment")) {
                return false;
            }
            if (isGroupPayment() != that.isGroupPayment()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) :
                    that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("description") !=
                    that.arguments.containsKey("description")) {
                return false;
            }
            if (getDescription() != null ? !getDescription().equals(that.getDescription()) :
                    that.getDescription() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Applies the same 31-multiplier fold over the four arguments and the action id, with the
         * flag counted as 1 or 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getOtpNumber() != null ? getOtpNumber().hashCode() : 0);
            result = 31 * result + (isGroupPayment() ? 1 : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and all four argument values as the getters return them.
         */
        @Override
        public String toString() {
            return "ActionCarServicesTypesFragmentToCarServiceWaitingFragment(actionId=" +
                    getActionId() + "){" +
                    "otpNumber=" + getOtpNumber() +
                    ", isGroupPayment=" + isGroupPayment() +
                    ", title=" + getTitle() +
                    ", description=" + getDescription() +
                    "}";
        }
    }
}
