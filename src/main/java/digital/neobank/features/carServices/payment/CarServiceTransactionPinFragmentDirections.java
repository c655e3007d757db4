/*
 * Builds the two navigation actions that leave the car-service transaction PIN fragment: one leads
 * to the payment-success fragment and one to the processing fragment. Each static factory returns
 * a new action object. Its setters store arguments in a private map and return the same object, so
 * calls can be chained. getArguments turns that map into a Bundle and getActionId supplies the
 * action's resource id; these are the two values androidx NavController reads when it navigates
 * with a NavDirections. Unset arguments become false or an empty string in the Bundle, while
 * equals and hashCode work on the raw map and the action id.
 */
package digital.neobank.features.carServices.payment;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;


import java.util.HashMap;

/**
 * Holds only static factories and the two action types; the private constructor keeps it from
 * being instantiated.
 */
public class CarServiceTransactionPinFragmentDirections {
    private CarServiceTransactionPinFragmentDirections() {
    }

    /**
     * Each call returns a fresh action with an empty argument map, so setters on one instance
     * never affect another.
     */
    public static ToCarServicePaymentSuccessFragmentAction toPaymentSuccessAction() {
        return new ToCarServicePaymentSuccessFragmentAction();
    }

    public static ToCarServiceProcessingFragmentAction toProcessingAction() {
        return new ToCarServiceProcessingFragmentAction();
    }

    /**
     * Carries two booleans and two non-null strings for the success screen, and answers
     * NavController through getArguments and getActionId.
     */
    public static class ToCarServicePaymentSuccessFragmentAction implements NavDirections {
        /**
         * Keyed by argument name. A key appears only after its setter has run, and that presence,
         * not just the value, is what getArguments and equals test.
         */
        private final HashMap arguments = new HashMap();

        private ToCarServicePaymentSuccessFragmentAction() {
        }

        /**
         * The boolean is autoboxed into the map; returning this lets calls chain, as in
         * toPaymentSuccessAction().setIsGroupPayment(true).setTitle("Paid").
         */
        public ToCarServicePaymentSuccessFragmentAction setIsGroupPayment(boolean isGroupPayment) {
            this.arguments.put("isGroupPayment", isGroupPayment);
            return this;
        }

        /**
         * Null is rejected with IllegalArgumentException before the map is touched, so a stored
         * title is never null; an empty string is accepted and counts as set.
         */
        public ToCarServicePaymentSuccessFragmentAction setTitle(String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
                return this;
            }
        }

        /**
         * Same null rule as the title setter; a rejected call leaves any earlier description in
         * place.
         */
        public ToCarServicePaymentSuccessFragmentAction setDescription(String description) {
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("description", description);
                return this;
            }
        }

        public ToCarServicePaymentSuccessFragmentAction setShowTransactionButton(boolean showTransactionButton) {
            this.arguments.put("showTransactionButton", showTransactionButton);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Writes all four keys every time and substitutes defaults for unset ones, so the
            // receiving fragment always finds each key. For example, an action with only
            // setTitle("Paid") yields isGroupPayment=false, title="Paid", description="" and
            // showTransactionButton=false.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isGroupPayment")) {
                boolean isGroupPayment = (Boolean) this.arguments.get("isGroupPayment");
                __result.putBoolean("isGroupPayment", isGroupPayment);
            } else {
                __result.putBoolean("isGroupPayment", false);
            }

            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", "");
            }

            if (this.arguments.containsKey("description")) {
                String description = (String) this.arguments.get("description");
                __result.putString("description", description);
            } else {
                __result.putString("description", "");
            }

            if (this.arguments.containsKey("showTransactionButton")) {
                boolean showTransactionButton = (Boolean) this.arguments.get("showTransactionButton");
                __result.putBoolean("showTransactionButton", showTransactionButton);
            } else {
                __result.putBoolean("showTransactionButton", false);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // NavController resolves this id from the current destination, so navigating fails if
            // that destination has no action with this id.
            return R.id.action_carServiceTransactionPinFragment_to_carServicePaymentSuccessFragment;
        }

        public boolean getIsGroupPayment() {
            return (Boolean) this.arguments.get("isGroupPayment");
        }

        /**
         * Reads the raw map rather than the Bundle: it returns null when setTitle was never
         * called, even though getArguments would supply an empty string.
         */
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getDescription() {
            return (String) this.arguments.get("description");
        }

        public boolean getShowTransactionButton() {
            return (Boolean) this.arguments.get("showTransactionButton");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToCarServicePaymentSuccessFragmentAction that = (ToCarServicePaymentSuccessFragmentAction) object;
                if (this.arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
                    return false;
                } else if (this.getIsGroupPayment() != that.getIsGroupPayment()) {
                    return false;
                } else if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if (this.getTitle() != null) {
                    if (!this.getTitle().equals(that.getTitle())) {
                        return false;
                    }
                } else if (that.getTitle() != null) {
                    return false;
                }

                if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
                    return false;
                } else if (this.getDescription() != null) {
                    if (!this.getDescription().equals(that.getDescription())) {
                        return false;
                    }
                } else if (that.getDescription() != null) {
                    return false;
                }

                if (this.arguments.containsKey("showTransactionButton") != that.arguments.containsKey("showTransactionButton")) {
                    return false;
                } else if (this.getShowTransactionButton() != that.getShowTransactionButton()) {
                    return false;
                } else {
                    // Reached only when every argument matched; the action id is a constant per
                    // class, so this normally holds once the class check has passed.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // A 31-multiplier fold starting at 1, taken in the same order as equals. Two actions
            // that differ only in isGroupPayment hash 31^4 = 923521 apart (modulo int overflow),
            // because that term is multiplied by 31 in each of the four later steps.
            int __result = 1;
            __result = 31 * __result + (this.getIsGroupPayment() ? 1 : 0);
            __result = 31 * __result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
            __result = 31 * __result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
            __result = 31 * __result + (this.getShowTransactionButton() ? 1 : 0);
            // Including the action id keeps the hash consistent with equals, which also compares
            // it.
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // The text shows the argument values from the map, so unset strings print as null
            // rather than as the empty string the Bundle would carry.
            return "ActionCarServiceTransactionPinFragmentToCarServicePaymentSuccessFragment(actionId=" + this.getActionId() + "){isGroupPayment=" + this.getIsGroupPayment() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + ", showTransactionButton=" + this.getShowTransactionButton() + "}";
        }
    }

    /**
     * Carries isGroupPayment plus three non-null strings for the processing screen, including the
     * payment request id the next fragment receives.
     */
    public static class ToCarServiceProcessingFragmentAction implements NavDirections {
        /**
         * Same presence-tracking map as the success action: a key exists only after its setter
         * ran.
         */
        private final HashMap arguments = new HashMap();

        private ToCarServiceProcessingFragmentAction() {
        }

        public ToCarServiceProcessingFragmentAction setIsGroupPayment(boolean isGroupPayment) {
            this.arguments.put("isGroupPayment", isGroupPayment);
            return this;
        }

        public ToCarServiceProcessingFragmentAction setWaitForInquiryStatusTitle(String waitForInquiryStatusTitle) {
            if (waitForInquiryStatusTitle == null) {
                throw new IllegalArgumentException("Argument \"waitForInquiryStatusTitle\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
                return this;
            }
        }

        /**
         * The request id is stored exactly as given; only null is refused, so an empty id passes
         * this check.
         */
        public ToCarServiceProcessingFragmentAction setPaymentRequestId(String paymentRequestId) {
            if (paymentRequestId == null) {
                throw new IllegalArgumentException("Argument \"paymentRequestId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("paymentRequestId", paymentRequestId);
                return this;
            }
        }

        public ToCarServiceProcessingFragmentAction setWaitForInquiryCountDescription(String waitForInquiryCountDescription) {
            if (waitForInquiryCountDescription == null) {
                throw new IllegalArgumentException("Argument \"waitForInquiryCountDescription\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("waitForInquiryCountDescription", waitForInquiryCountDescription);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            // Every key is written, and unset strings become "" and an unset flag becomes false. A
            // caller that forgets setPaymentRequestId still navigates, and the processing fragment
            // receives an empty id rather than failing here.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isGroupPayment")) {
                boolean isGroupPayment = (Boolean) this.arguments.get("isGroupPayment");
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

        @Override
        public int getActionId() {
            // Must name an action leaving the current destination, or NavController rejects the
            // navigation.
            return R.id.action_carServiceTransactionPinFragment_to_carServiceProcessingFragment;
        }

        public boolean getIsGroupPayment() {
            return (Boolean) this.arguments.get("isGroupPayment");
        }

        public String getWaitForInquiryStatusTitle() {
            return (String) this.arguments.get("waitForInquiryStatusTitle");
        }

        /**
         * Returns null when the setter was never called, unlike the Bundle, which carries "" in
         * that case.
         */
        public String getPaymentRequestId() {
            return (String) this.arguments.get("paymentRequestId");
        }

        public String getWaitForInquiryCountDescription() {
            return (String) this.arguments.get("waitForInquiryCountDescription");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToCarServiceProcessingFragmentAction that = (ToCarServiceProcessingFragmentAction) object;
                if (this.arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
                    return false;
                } else if (this.getIsGroupPayment() != that.getIsGroupPayment()) {
                    return false;
                } else if (this.arguments.containsKey("waitForInquiryStatusTitle") != that.arguments.containsKey("waitForInquiryStatusTitle")) {
                    return false;
                } else if (this.getWaitForInquiryStatusTitle() != null) {
                    if (!this.getWaitForInquiryStatusTitle().equals(that.getWaitForInquiryStatusTitle())) {
                        return false;
                    }
                } else if (that.getWaitForInquiryStatusTitle() != null) {
                    return false;
                }

                if (this.arguments.containsKey("paymentRequestId") != that.arguments.containsKey("paymentRequestId")) {
                    return false;
                } else if (this.getPaymentRequestId() != null) {
                    if (!this.getPaymentRequestId().equals(that.getPaymentRequestId())) {
                        return false;
                    }
                } else if (that.getPaymentRequestId() != null) {
                    return false;
                }

                if (this.arguments.containsKey("waitForInquiryCountDescription") != that.arguments.containsKey("waitForInquiryCountDescription")) {
                    return false;
                } else if (this.getWaitForInquiryCountDescription() != null) {
                    if (!this.getWaitForInquiryCountDescription().equals(that.getWaitForInquiryCountDescription())) {
                        return false;
                    }
                } else if (that.getWaitForInquiryCountDescription() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Same 31-multiplier fold as equals' order; an isGroupPayment difference alone again
            // shifts the hash by 31^4 = 923521, since three string steps and the id step follow
            // it.
            int __result = 1;
            __result = 31 * __result + (this.getIsGroupPayment() ? 1 : 0);
            __result = 31 * __result + (this.getWaitForInquiryStatusTitle() != null ? this.getWaitForInquiryStatusTitle().hashCode() : 0);
            __result = 31 * __result + (this.getPaymentRequestId() != null ? this.getPaymentRequestId().hashCode() : 0);
            __result = 31 * __result + (this.getWaitForInquiryCountDescription() != null ? this.getWaitForInquiryCountDescription().hashCode() : 0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Builds text from the raw map, so unset strings print as null.
            return "ActionCarServiceTransactionPinFragmentToCarServiceProcessingFragment(actionId=" + this.getActionId() + "){isGroupPayment=" + this.getIsGroupPayment() + ", waitForInquiryStatusTitle=" + this.getWaitForInquiryStatusTitle() + ", paymentRequestId=" + this.getPaymentRequestId() + ", waitForInquiryCountDescription=" + this.getWaitForInquiryCountDescription() + "}";
        }
    }
}
