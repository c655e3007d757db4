/*
 * Builds the two navigation actions that leave the water bill inquiry screen: one to the bill
 * auto-payment screen and one to the bill payment confirmation screen. Each factory returns a
 * fresh action object. Its setters store values in that object's own map and return the same
 * object for chaining. getArguments then turns the map into a Bundle and fills each argument that
 * was never set with a fixed default. The confirmation action needs a BalanceCheckRequest from the
 * start, while the auto-payment action starts with nothing set. equals and hashCode take the
 * action id into account as well as the arguments.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.billPayment.BalanceCheckRequest;

import java.io.Serializable;
import java.util.HashMap;

public class BillWaterInquiryFragmentDirections {
    /**
     * Private with no body, so instances come only from the nested action classes through the
     * static factories.
     */
    private BillWaterInquiryFragmentDirections() {
    }

    @NonNull
    public static ToBillAutoPaymentAction actionToBillAutoPayment() {
        return new ToBillAutoPaymentAction();
    }

    @NonNull
    public static ToBillPaymentConfirmAction actionToBillPaymentConfirm(@NonNull BalanceCheckRequest request) {
        return new ToBillPaymentConfirmAction(request);
    }

    /**
     * Argument holder for the move to the auto-payment screen, with six optional arguments: four
     * strings and two flags.
     */
    public static class ToBillAutoPaymentAction implements NavDirections {
        /**
         * Holds only the arguments some setter has stored; the flags are kept as boxed Booleans.
         */
        private final HashMap arguments = new HashMap();

        @Override
        public int getActionId() {
            // Resource id of the navigation action this object stands for; it is paired with the
            // Bundle from getArguments.
            return R.id.action_billWaterInquiryFragment_to_billAutoPaymentFragment;
        }

        private ToBillAutoPaymentAction() {
        }

        public ToBillAutoPaymentAction setBillType(@NonNull String billType) {
            // @NonNull does not stop a null at run time, so this check throws rather than storing
            // one; calling the setter again replaces the earlier value.
            if (billType == null) {
                throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billType", billType);
            return this;
        }

        public ToBillAutoPaymentAction setFromMyBilling(boolean isFromMyBilling) {
            // Autoboxed into the map; a later call overwrites it.
            this.arguments.put("isFromMyBilling", isFromMyBilling);
            return this;
        }

        public ToBillAutoPaymentAction setBillIdentifier(@NonNull String billIdentifier) {
            if (billIdentifier == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billIdentifier", billIdentifier);
            return this;
        }

        public ToBillAutoPaymentAction setBillId(@NonNull String billId) {
            if (billId == null) {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billId", billId);
            return this;
        }

        public ToBillAutoPaymentAction setAccountId(@NonNull String accountId) {
            if (accountId == null) {
                throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("accountId", accountId);
            return this;
        }

        public ToBillAutoPaymentAction setUpdateBillAutoPaymentEnabled(boolean isUpdateBillAutoPaymentEnabled) {
            this.arguments.put("isUpdateBillAutoPaymentEnabled", isUpdateBillAutoPaymentEnabled);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Every key is written whether it was set or not: strings default to "" and flags to
            // false. Example: after only setBillId("42"), the Bundle holds billId "42", the other
            // three strings as "" and both flags false.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("billType")) {
                String billType = (String) this.arguments.get("billType");
                __outBundle.putString("billType", billType);
            } else {
                __outBundle.putString("billType", "");
            }
            if (this.arguments.containsKey("isFromMyBilling")) {
                boolean isFromMyBilling = (boolean) this.arguments.get("isFromMyBilling");
                __outBundle.putBoolean("isFromMyBilling", isFromMyBilling);
            } else {
                __outBundle.putBoolean("isFromMyBilling", false);
            }
            if (this.arguments.containsKey("billIdentifier")) {
                String billIdentifier = (String) this.arguments.get("billIdentifier");
                __outBundle.putString("billIdentifier", billIdentifier);
            } else {
                __outBundle.putString("billIdentifier", "");
            }
            if (this.arguments.containsKey("billId")) {
                String billId = (String) this.arguments.get("billId");
                __outBundle.putString("billId", billId);
            } else {
                __outBundle.putString("billId", "");
            }
            if (this.arguments.containsKey("accountId")) {
                String accountId = (String) this.arguments.get("accountId");
                __outBundle.putString("accountId", accountId);
            } else {
                __outBundle.putString("accountId", "");
            }
            if (this.arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
                // Unboxes the stored Boolean before it is put into the Bundle.
                boolean isUpdateBillAutoPaymentEnabled = (Boolean) this.arguments
                        .get("isUpdateBillAutoPaymentEnabled");
                __outBundle.putBoolean("isUpdateBillAutoPaymentEnabled", isUpdateBillAutoPaymentEnabled);
            } else {
                __outBundle.putBoolean("isUpdateBillAutoPaymentEnabled", false);
            }
            return __outBundle;
        }

        @NonNull
        public String getBillType() {
            // Reads the raw map rather than the defaults used by getArguments, so before
            // setBillType is called it returns null.
            return (String) this.arguments.get("billType");
        }

        public boolean isFromMyBilling() {
            // Unboxes the stored Boolean; the false default is applied only inside getArguments.
            return (boolean) this.arguments.get("isFromMyBilling");
        }

        @NonNull
        public String getBillIdentifier() {
            return (String) this.arguments.get("billIdentifier");
        }

        @NonNull
        public String getBillId() {
            return (String) this.arguments.get("billId");
        }

        public String getAccountId() {
            return (String) this.arguments.get("accountId");
        }

        public boolean isUpdateBillAutoPaymentEnabled() {
            return (boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBillAutoPaymentAction that = (ToBillAutoPaymentAction) object;
            // Each argument is compared first by whether it was set and then by value. So
            // setBillType("") and an unset billType are unequal, even though both put "" into the
            // Bundle.
            if (arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
                return false;
            }
            if (getBillType() != null ? !getBillType().equals(that.getBillType()) : that.getBillType() != null) {
                return false;
            }
            if (arguments.containsKey("isFromMyBilling") != that.arguments.containsKey("isFromMyBilling")) {
                return false;
            }
            if (isFromMyBilling() != that.isFromMyBilling()) {
                return false;
            }
            if (arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                return false;
            }
            if (getBillIdentifier() != null ? !getBillIdentifier().equals(that.getBillIdentifier())
                    : that.getBillIdentifier() != null) {
                return false;
            }
            if (arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
                return false;
            }
            if (getBillId() != null ? !getBillId().equals(that.getBillId()) : that.getBillId() != null) {
                return false;
            }
            if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
                return false;
            }
            if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
                return false;
            }
            if (arguments.containsKey("isUpdateBillAutoPaymentEnabled") != that.arguments
                    .containsKey("isUpdateBillAutoPaymentEnabled")) {
                return false;
            }
            if (isUpdateBillAutoPaymentEnabled() != that.isUpdateBillAutoPaymentEnabled()) {
                return false;
            }
            // The action id is compared too, matching its use in hashCode.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over the same fields equals() checks, action id
            // included, keeping the two consistent; for example a builder with only the two flags
            // set to false and every string unset gives 31^6 + getActionId().
            int result = 1;
            result = 31 * result + (getBillType() != null ? getBillType().hashCode() : 0);
            result = 31 * result + (isFromMyBilling() ? 1 : 0);
            result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
            result = 31 * result + (getBillId() != null ? getBillId().hashCode() : 0);
            result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
            result = 31 * result + (isUpdateBillAutoPaymentEnabled() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Names the action after its source and target screens and lists every argument
            // through its getter.
            return "ActionBillWaterInquiryFragmentToBillAutoPaymentFragment(actionId=" + getActionId() + "){"
                    + "billType=" + getBillType() + ", " + "isFromMyBilling=" + isFromMyBilling() + ", "
                    + "billIdentifier=" + getBillIdentifier() + ", " + "billId=" + getBillId() + ", " + "accountId="
                    + getAccountId() + ", " + "isUpdateBillAutoPaymentEnabled=" + isUpdateBillAutoPaymentEnabled()
                    + "}";
        }
    }

    /**
     * Argument holder for the move to the confirmation screen. request is present from
     * construction on, because the constructor and setRequest both reject null.
     */
    public static class ToBillPaymentConfirmAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @Override
        public int getActionId() {
            return R.id.action_billWaterInquiryFragment_to_billPaymentConfirmFragment;
        }

        /**
         * Private, so only actionToBillPaymentConfirm creates it; the request is stored before any
         * optional setter can run.
         */
        private ToBillPaymentConfirmAction(@NonNull BalanceCheckRequest request) {
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request", request);
        }

        public ToBillPaymentConfirmAction setExtraFee(@NonNull String extraFee) {
            if (extraFee == null) {
                throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("extraFee", extraFee);
            return this;
        }

        public ToBillPaymentConfirmAction setConnected(boolean isConnected) {
            this.arguments.put("isConnected", isConnected);
            return this;
        }

        public ToBillPaymentConfirmAction setIfFromIrancellOperatorType(boolean ifFromIrancellOperatorType) {
            this.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
            return this;
        }

        @NonNull
        public ToBillPaymentConfirmAction setRequest(@NonNull BalanceCheckRequest request) {
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request", request);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The defaults for unset arguments differ from the auto-payment action. Example: an
            // action built with only a request yields extraFee "0", isConnected true,
            // ifFromIrancellOperatorType false, plus the request itself.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("extraFee")) {
                String extraFee = (String) this.arguments.get("extraFee");
                __outBundle.putString("extraFee", extraFee);
            } else {
                __outBundle.putString("extraFee", "0");
            }
            if (this.arguments.containsKey("isConnected")) {
                boolean isConnected = (Boolean) this.arguments.get("isConnected");
                __outBundle.putBoolean("isConnected", isConnected);
            } else {
                __outBundle.putBoolean("isConnected", true);
            }
            if (this.arguments.containsKey("ifFromIrancellOperatorType")) {
                boolean ifFromIrancellOperatorType = (Boolean) this.arguments.get("ifFromIrancellOperatorType");
                __outBundle.putBoolean("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
            } else {
                __outBundle.putBoolean("ifFromIrancellOperatorType", false);
            }
            // Unlike the other keys, request has no default and would be left out of the Bundle if
            // it were absent; through the public API it is always present.
            if (this.arguments.containsKey("request")) {
                BalanceCheckRequest request = (BalanceCheckRequest) this.arguments.get("request");
                // The Bundle method is chosen from the declared class BalanceCheckRequest:
                // putParcelable when that class implements Parcelable, otherwise putSerializable
                // when it implements Serializable, otherwise an UnsupportedOperationException. The
                // test looks at the class rather than the instance, so every call takes the same
                // branch.
                if (Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) || request == null) {
                    __outBundle.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
                } else if (Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
                    __outBundle.putSerializable("request", (Serializable) Serializable.class.cast(request));
                } else {
                    throw new UnsupportedOperationException(
                            BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @NonNull
        public String getExtraFee() {
            // Returns null until setExtraFee is called; the "0" default exists only in the Bundle.
            return (String) this.arguments.get("extraFee");
        }

        public boolean isConnected() {
            return (boolean) this.arguments.get("isConnected");
        }

        public boolean isIfFromIrancellOperatorType() {
            return (boolean) this.arguments.get("ifFromIrancellOperatorType");
        }

        @NonNull
        public BalanceCheckRequest getRequest() {
            // Never null through the public API, since every path that stores request rejects
            // null.
            return (BalanceCheckRequest) this.arguments.get("request");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBillPaymentConfirmAction that = (ToBillPaymentConfirmAction) object;
            // Uses the same set-then-value order as the other action. So setExtraFee("0") and an
            // unset extraFee are unequal, although both put "0" into the Bundle.
            if (arguments.containsKey("extraFee") != that.arguments.containsKey("extraFee")) {
                return false;
            }
            if (getExtraFee() != null ? !getExtraFee().equals(that.getExtraFee())
                    : that.getExtraFee() != null) {
                return false;
            }
            if (arguments.containsKey("isConnected") != that.arguments.containsKey("isConnected")) {
                return false;
            }
            if (isConnected() != that.isConnected()) {
                return false;
            }
            if (arguments.containsKey("ifFromIrancellOperatorType") != that.arguments
                    .containsKey("ifFromIrancellOperatorType")) {
                return false;
            }
            if (isIfFromIrancellOperatorType() != that.isIfFromIrancellOperatorType()) {
                return false;
            }
            if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
                return false;
            }
            // The request comparison is delegated to BalanceCheckRequest.equals.
            if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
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
            // Uses the same 31-multiplier scheme as the other action, over extraFee, the two
            // flags, request and the action id, in the order that equals checks them.
            result = 31 * result + (getExtraFee() != null ? getExtraFee().hashCode() : 0);
            result = 31 * result + (isConnected() ? 1 : 0);
            result = 31 * result + (isIfFromIrancellOperatorType() ? 1 : 0);
            result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBillWaterInquiryFragmentToBillPaymentConfirmFragment(actionId=" + getActionId() + "){" + "extraFee="
                    + getExtraFee() + ", " + "isConnected=" + isConnected() + ", " + "ifFromIrancellOperatorType="
                    + isIfFromIrancellOperatorType() + ", " + "request=" + getRequest() + "}";
        }
    }
}
