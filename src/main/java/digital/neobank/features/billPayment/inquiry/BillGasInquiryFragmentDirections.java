/*
 * Builds the two navigation actions that leave the gas bill inquiry screen: one to the
 * auto-payment screen and one to the payment confirmation screen. A static factory creates an
 * action object, the caller chains setters that record values in that object's private map, and
 * the navigation component then reads getActionId and getArguments to move to the destination.
 * getArguments writes a default for every key the caller did not set, so the destination receives
 * a full set of keys. The confirmation action needs a BalanceCheckRequest from the start, while
 * the auto-payment action starts with no arguments.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.features.billPayment.BalanceCheckRequest;

import java.io.Serializable;
import java.util.HashMap;


public class BillGasInquiryFragmentDirections {
    /**
     * Private so that instances come only from the static factory methods of the nested action
     * classes, never from this holder class.
     */
    private BillGasInquiryFragmentDirections() {
    }

    /**
     * Returns a fresh action with an empty argument map; each later setter call adds or replaces
     * only its own key.
     */
    public static ActionToBillAutoPaymentFragment actionToBillAutoPayment() {
        return new ActionToBillAutoPaymentFragment();
    }

    /**
     * The nested constructor checks the request for null, so a null here throws
     * IllegalArgumentException before any action object exists.
     */
    public static ActionToBillPaymentConfirmFragment actionToBillPaymentConfirm(BalanceCheckRequest request) {
        return new ActionToBillPaymentConfirmFragment(request);
    }

    /**
     * Action to the auto-payment screen carrying four string arguments and two boolean arguments,
     * all optional, each with its own chained setter.
     */
    public static class ActionToBillAutoPaymentFragment implements NavDirections {
        /**
         * Holds only the values set through the setters, under the same key names getArguments
         * writes to the Bundle; a missing key is what makes getArguments fall back to a default
         * and is also what equals compares.
         */
        private final HashMap arguments = new HashMap();

        private ActionToBillAutoPaymentFragment() {
        }

        /**
         * Rejects null so the map never holds a null string; any non-null value, including an
         * empty one, is stored as given. Returning this lets setter calls be chained.
         */
        public ActionToBillAutoPaymentFragment setBillType(String args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("billType", args);
                return this;
            }
        }

        /**
         * The flag is boxed into the map and needs no null check, since a primitive cannot be
         * null.
         */
        public ActionToBillAutoPaymentFragment setIsFromMyBilling(boolean args) {
            this.arguments.put("isFromMyBilling", args);
            return this;
        }

        public ActionToBillAutoPaymentFragment setBillIdentifier(String args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("billIdentifier", args);
                return this;
            }
        }

        public ActionToBillAutoPaymentFragment setBillId(String args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("billId", args);
                return this;
            }
        }

        public ActionToBillAutoPaymentFragment setAccountId(String args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("accountId", args);
                return this;
            }
        }

        /**
         * Stores under the key isUpdateBillAutoPaymentEnabled, the same key that getArguments, the
         * getter, equals and toString read.
         */
        public ActionToBillAutoPaymentFragment setUpdateBillAutoPaymentEnabled(boolean args) {
            this.arguments.put("isUpdateBillAutoPaymentEnabled", args);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("billType")) {
                String billType = (String) this.arguments.get("billType");
                bundle.putString("billType", billType);
            } else {
                bundle.putString("billType", "");
            }

            if (this.arguments.containsKey("isFromMyBilling")) {
                boolean fromMyBilling = (Boolean) this.arguments.get("isFromMyBilling");
                bundle.putBoolean("isFromMyBilling", fromMyBilling);
            } else {
                bundle.putBoolean("isFromMyBilling", false);
            }

            if (this.arguments.containsKey("billIdentifier")) {
                String billIdentifier = (String) this.arguments.get("billIdentifier");
                bundle.putString("billIdentifier", billIdentifier);
            } else {
                bundle.putString("billIdentifier", "");
            }

            if (this.arguments.containsKey("billId")) {
                String billId = (String) this.arguments.get("billId");
                bundle.putString("billId", billId);
            } else {
                bundle.putString("billId", "");
            }

            if (this.arguments.containsKey("accountId")) {
                String accountId = (String) this.arguments.get("accountId");
                bundle.putString("accountId", accountId);
            } else {
                bundle.putString("accountId", "");
            }

            if (this.arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
                boolean updateEnabled = (Boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled");
                bundle.putBoolean("isUpdateBillAutoPaymentEnabled", updateEnabled);
            } else {
                bundle.putBoolean("isUpdateBillAutoPaymentEnabled", false);
            }

            return bundle;
        }

        @Override
        public int getActionId() {
            // Fixed id of the navigation action from the gas inquiry screen to the auto-payment
            // screen; equals, hashCode and toString include it.
            return R.id.actionBillGasInquiryFragmentToBillAutoPaymentFragment;
        }

        /**
         * Reads straight from the map, so it returns null for a key never set, whereas
         * getArguments substitutes an empty string.
         */
        public String getBillType() {
            return (String) this.arguments.get("billType");
        }

        public boolean isFromMyBilling() {
            return (Boolean) this.arguments.get("isFromMyBilling");
        }

        public String getBillIdentifier() {
            return (String) this.arguments.get("billIdentifier");
        }

        public String getBillId() {
            return (String) this.arguments.get("billId");
        }

        public String getAccountId() {
            return (String) this.arguments.get("accountId");
        }

        public boolean isUpdateBillAutoPaymentEnabled() {
            return (Boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToBillAutoPaymentFragment that = (ActionToBillAutoPaymentFragment) object;
                if (this.arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
                    return false;
                } else if (this.getBillType() != null ? this.getBillType().equals(that.getBillType()) : that.getBillType() == null) {
                    if (this.arguments.containsKey("isFromMyBilling") != that.arguments.containsKey("isFromMyBilling")) {
                        return false;
                    } else if (this.isFromMyBilling() != that.isFromMyBilling()) {
                        return false;
                    } else if (this.arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                        return false;
                    } else if (this.getBillIdentifier() != null ? this.getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() == null) {
                        if (this.arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
                            return false;
                        } else if (this.getBillId() != null ? this.getBillId().equals(that.getBillId()) : that.getBillId() == null) {
                            if (this.arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
                                return false;
                            } else if (this.getAccountId() != null ? this.getAccountId().equals(that.getAccountId()) : that.getAccountId() == null) {
                                // Last flag, then the action id, which is the same constant for
                                // every instance of this class.
                                return this.arguments.containsKey("isUpdateBillAutoPaymentEnabled") != that.arguments.containsKey("isUpdateBillAutoPaymentEnabled") ? false : (this.isUpdateBillAutoPaymentEnabled() != that.isUpdateBillAutoPaymentEnabled() ? false : this.getActionId() == that.getActionId());
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 31 + (this.getBillType() != null ? this.getBillType().hashCode() : 0);
            result = result * 31 + (this.isFromMyBilling() ? 1 : 0);
            result = result * 31 + (this.getBillIdentifier() != null ? this.getBillIdentifier().hashCode() : 0);
            result = result * 31 + (this.getBillId() != null ? this.getBillId().hashCode() : 0);
            result = result * 31 + (this.getAccountId() != null ? this.getAccountId().hashCode() : 0);
            result = result * 31 + (this.isUpdateBillAutoPaymentEnabled() ? 1 : 0);
            return result * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            int actionId = this.getActionId();
            String billType = this.getBillType();
            boolean fromMyBilling = this.isFromMyBilling();
            String billIdentifier = this.getBillIdentifier();
            String billId = this.getBillId();
            String accountId = this.getAccountId();
            boolean updateEnabled = this.isUpdateBillAutoPaymentEnabled();
            return "ActionBillGasInquiryFragmentToBillAutoPaymentFragment(actionId=" + actionId + "){billType=" + billType + ", isFromMyBilling=" + fromMyBilling + ", billIdentifier=" + billIdentifier + ", billId=" + billId + ", accountId=" + accountId + ", isUpdateBillAutoPaymentEnabled=" + updateEnabled + "}";
        }
    }

    /**
     * Action to the payment confirmation screen; the request argument is set when the action is
     * built, and the other three keys are optional.
     */
    public static class ActionToBillPaymentConfirmFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the request at creation, so the request key is present in the map of every
         * instance.
         */
        private ActionToBillPaymentConfirmFragment(BalanceCheckRequest args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("request", args);
            }
        }

        /**
         * Stored as text; when it is never set, getArguments sends "0" for this key instead of an
         * empty string.
         */
        public ActionToBillPaymentConfirmFragment setExtraFee(String args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("extraFee", args);
                return this;
            }
        }

        /**
         * When unset, getArguments sends true for this flag, unlike every other boolean key in
         * this file, which defaults to false.
         */
        public ActionToBillPaymentConfirmFragment setConnected(boolean args) {
            this.arguments.put("isConnected", args);
            return this;
        }

        public ActionToBillPaymentConfirmFragment setIfFromIrancellOperatorType(boolean args) {
            this.arguments.put("ifFromIrancellOperatorType", args);
            return this;
        }

        /**
         * Replaces the request given to the factory, applying the same null rejection as the
         * constructor.
         */
        public ActionToBillPaymentConfirmFragment setRequest(BalanceCheckRequest args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("request", args);
                return this;
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("extraFee")) {
                String extraFee = (String) this.arguments.get("extraFee");
                bundle.putString("extraFee", extraFee);
            } else {
                bundle.putString("extraFee", "0");
            }

            if (this.arguments.containsKey("isConnected")) {
                boolean connected = (Boolean) this.arguments.get("isConnected");
                bundle.putBoolean("isConnected", connected);
            } else {
                bundle.putBoolean("isConnected", true);
            }

            if (this.arguments.containsKey("ifFromIrancellOperatorType")) {
                boolean fromIrancell = (Boolean) this.arguments.get("ifFromIrancellOperatorType");
                bundle.putBoolean("ifFromIrancellOperatorType", fromIrancell);
            } else {
                bundle.putBoolean("ifFromIrancellOperatorType", false);
            }

            // Always true, because the constructor puts the request into the map.
            if (this.arguments.containsKey("request")) {
                BalanceCheckRequest request = (BalanceCheckRequest) this.arguments.get("request");
                // Chooses the Bundle method from the declared type BalanceCheckRequest:
                // putParcelable if that class implements Parcelable, otherwise putSerializable if
                // it implements Serializable, otherwise UnsupportedOperationException. A null
                // request takes the Parcelable branch, because casting null succeeds for any type.
                if (Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) || request == null) {
                    bundle.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
                } else {
                    if (!Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
                        throw new UnsupportedOperationException(BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("request", (Serializable) Serializable.class.cast(request));
                }
            }

            return bundle;
        }

        @Override
        public int getActionId() {
            // Fixed id of the navigation action from the gas inquiry screen to the confirmation
            // screen.
            return R.id.actionBillGasInquiryFragmentToBillPaymentConfirmFragment;
        }

        public String getExtraFee() {
            return (String) this.arguments.get("extraFee");
        }

        public boolean isConnected() {
            return (Boolean) this.arguments.get("isConnected");
        }

        public boolean isIfFromIrancellOperatorType() {
            return (Boolean) this.arguments.get("ifFromIrancellOperatorType");
        }

        public BalanceCheckRequest getRequest() {
            return (BalanceCheckRequest) this.arguments.get("request");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToBillPaymentConfirmFragment that = (ActionToBillPaymentConfirmFragment) object;
                if (this.arguments.containsKey("extraFee") != that.arguments.containsKey("extraFee")) {
                    return false;
                } else if (this.getExtraFee() != null ? this.getExtraFee().equals(that.getExtraFee()) : that.getExtraFee() == null) {
                    if (this.arguments.containsKey("isConnected") != that.arguments.containsKey("isConnected")) {
                        return false;
                    } else if (this.isConnected() != that.isConnected()) {
                        return false;
                    } else if (this.arguments.containsKey("ifFromIrancellOperatorType") != that.arguments.containsKey("ifFromIrancellOperatorType")) {
                        return false;
                    } else if (this.isIfFromIrancellOperatorType() != that.isIfFromIrancellOperatorType()) {
                        return false;
                    } else if (this.arguments.containsKey("request") != that.arguments.containsKey("request")) {
                        return false;
                    } else if (this.getRequest() != null ? this.getRequest().equals(that.getRequest()) : that.getRequest() == null) {
                        return this.getActionId() == that.getActionId();
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 31 + (this.getExtraFee() != null ? this.getExtraFee().hashCode() : 0);
            result = result * 31;
            int flag;
            if (this.isConnected()) {
                flag = 1;
            } else {
                flag = 0;
            }

            result = (result + flag) * 31;
            if (this.isIfFromIrancellOperatorType()) {
                flag = 1;
            } else {
                flag = 0;
            }

            // Adds the second flag, multiplies once more, then adds the request's hash, or 0 for a
            // null request.
            result = (result + flag) * 31 + (this.getRequest() != null ? this.getRequest().hashCode() : 0);
            return result * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            int actionId = this.getActionId();
            String extraFee = this.getExtraFee();
            boolean connected = this.isConnected();
            boolean fromIrancell = this.isIfFromIrancellOperatorType();
            BalanceCheckRequest request = this.getRequest();
            // The request appears through its own toString.
            return "ActionBillGasInquiryFragmentToBillPaymentConfirmFragment(actionId=" + actionId + "){extraFee=" + extraFee + ", isConnected=" + connected + ", ifFromIrancellOperatorType=" + fromIrancell + ", request=" + request + "}";
        }
    }
}
