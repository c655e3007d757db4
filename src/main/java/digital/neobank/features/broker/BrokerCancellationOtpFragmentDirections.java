/*
 * Describes the navigation action from the broker cancellation OTP screen to the waiting invoice
 * screen. It carries an id, a SaveUnitRequestResponse and an optional shouldFinish flag.
 * actionToWaitingInvoice creates the action, and its chained setters can adjust it before
 * getActionId and getArguments are read for navigation.
 */
package digital.neobank.features.broker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import digital.neobank.R;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerCancellationOtpFragmentDirections {

    private BrokerCancellationOtpFragmentDirections() {
    }

    /**
     * Neither argument is null-checked, so a null id or response is stored as given.
     */
    public static ActionBrokerCancellationOtpToWaitingInvoice actionToWaitingInvoice(String str, SaveUnitRequestResponse saveUnitRequestResponse) {
        return new ActionBrokerCancellationOtpToWaitingInvoice(str, saveUnitRequestResponse);
    }

    public static class ActionBrokerCancellationOtpToWaitingInvoice implements NavDirections {
        /**
         * Holds id and saveUnitResponse from construction, and shouldFinish only after
         * setShouldFinish is called. The default in getArguments covers that absence.
         */
        private final HashMap arguments;

        private ActionBrokerCancellationOtpToWaitingInvoice(String str, SaveUnitRequestResponse saveUnitRequestResponse) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("id", str);
            hashMap.put("saveUnitResponse", saveUnitRequestResponse);
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        /**
         * Returns false unless setShouldFinish was called first, matching the default that
         * getArguments uses for the same value.
         */
        public boolean isShouldFinish() {
            return Boolean.TRUE.equals(this.arguments.get("shouldFinish"));
        }

        public SaveUnitRequestResponse getSaveUnitResponse() {
            return (SaveUnitRequestResponse) this.arguments.get("saveUnitResponse");
        }

        @Override
        public int getActionId() {
            return R.id.action_cancelOtp_to_WaitingInvoice;
        }

        /**
         * Builds a fresh Bundle on every call. id and saveUnitResponse are present from
         * construction, and shouldFinish is always written, with false as the default.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String) this.arguments.get("id"));
            }
            if (this.arguments.containsKey("shouldFinish")) {
                bundle.putBoolean("shouldFinish", ((Boolean) this.arguments.get("shouldFinish")).booleanValue());
            } else {
                bundle.putBoolean("shouldFinish", false);
            }
            if (this.arguments.containsKey("saveUnitResponse")) {
                SaveUnitRequestResponse saveUnitRequestResponse = (SaveUnitRequestResponse) this.arguments.get("saveUnitResponse");
                // Stores the response as a Parcelable when its class implements Parcelable, or
                // when the value is null, because Class.cast(null) returns null. Otherwise it
                // tries Serializable, and a class that implements neither throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(SaveUnitRequestResponse.class) || saveUnitRequestResponse == null) {
                    bundle.putParcelable("saveUnitResponse", (Parcelable) Parcelable.class.cast(saveUnitRequestResponse));
                } else if (Serializable.class.isAssignableFrom(SaveUnitRequestResponse.class)) {
                    bundle.putSerializable("saveUnitResponse", (Serializable) Serializable.class.cast(saveUnitRequestResponse));
                } else {
                    throw new UnsupportedOperationException(SaveUnitRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * Each setter overwrites any earlier value for its key and returns this, so calls can be
         * chained off actionToWaitingInvoice.
         */
        public ActionBrokerCancellationOtpToWaitingInvoice setId(String str) {
            this.arguments.put("id", str);
            return this;
        }

        public ActionBrokerCancellationOtpToWaitingInvoice setShouldFinish(boolean z) {
            this.arguments.put("shouldFinish", Boolean.valueOf(z));
            return this;
        }

        public ActionBrokerCancellationOtpToWaitingInvoice setSaveUnitResponse(SaveUnitRequestResponse saveUnitRequestResponse) {
            this.arguments.put("saveUnitResponse", saveUnitRequestResponse);
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionBrokerCancellationOtpToWaitingInvoice actionBrokerCancellationOtpToWaitingInvoice = (ActionBrokerCancellationOtpToWaitingInvoice) obj;
            if (this.arguments.containsKey("id") != actionBrokerCancellationOtpToWaitingInvoice.arguments.containsKey("id")) {
                return false;
            }
            if (getId() == null ? actionBrokerCancellationOtpToWaitingInvoice.getId() != null : !getId().equals(actionBrokerCancellationOtpToWaitingInvoice.getId())) {
                return false;
            }
            // Presence is compared first. As a result, an action with setShouldFinish(false) is
            // not equal to one where shouldFinish was never set, even though getArguments writes
            // the same false for both.
            if (this.arguments.containsKey("shouldFinish") != actionBrokerCancellationOtpToWaitingInvoice.arguments.containsKey("shouldFinish")) {
                return false;
            }
            // If both sides lack shouldFinish, isShouldFinish returns false for each.
            if (isShouldFinish() != actionBrokerCancellationOtpToWaitingInvoice.isShouldFinish()) {
                return false;
            }
            if (this.arguments.containsKey("saveUnitResponse") != actionBrokerCancellationOtpToWaitingInvoice.arguments.containsKey("saveUnitResponse")) {
                return false;
            }
            // Ends by comparing action ids. getActionId returns a single constant, so the ids
            // match for any two instances of this class.
            if (getSaveUnitResponse() == null ? actionBrokerCancellationOtpToWaitingInvoice.getSaveUnitResponse() == null : getSaveUnitResponse().equals(actionBrokerCancellationOtpToWaitingInvoice.getSaveUnitResponse())) {
                if (getActionId() == actionBrokerCancellationOtpToWaitingInvoice.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        /**
         * With a null id, a null response and shouldFinish unset, the result is ((((0 + 31) * 31 +
         * 0) * 31) + 0) * 31 + actionId = 923521 + actionId.
         */
        @Override
        public int hashCode() {
            // Calls isShouldFinish, which treats an unset shouldFinish as false. toString does
            // the same.
            return (((((((getId() != null ? getId().hashCode() : 0) + 31) * 31) + (isShouldFinish() ? 1 : 0)) * 31) + (getSaveUnitResponse() != null ? getSaveUnitResponse().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionBrokerCancellationOtpFragmentToBrokerWaitingInvoiceFragment(actionId=" + getActionId() + "){id=" + getId() + ", shouldFinish=" + isShouldFinish() + ", saveUnitResponse=" + getSaveUnitResponse() + "}";
        }
    }
}
