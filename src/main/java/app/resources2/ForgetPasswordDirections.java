/*
 * Builds navigation directions for the forget-password action with one optional string argument,
 * status. Chained setStatus stores it in a private map and rejects null. getArguments writes it
 * into a Bundle and substitutes the literal "empty" when it was never set, while getStatus returns
 * null in that case.
 */
package app.resources2;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ForgetPasswordDirections {
    private ForgetPasswordDirections() {
    }

    public static ActionGlobalForgetPassword actionForgetPassword() {
        return new ActionGlobalForgetPassword();
    }

    public static class ActionGlobalForgetPassword implements NavDirections {
        private final HashMap arguments;

        private ActionGlobalForgetPassword() {
            arguments = new HashMap();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The default here is the text "empty", not "". An unset status reaches the Bundle as
            // "empty".
            if (arguments.containsKey("status")) {
                String status = (String) arguments.get("status");
                __result.putString("status", status);
            } else {
                __result.putString("status", "empty");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionForgetPassword;
        }

        @SuppressWarnings("unchecked")
        public String getStatus() {
            return (String) arguments.get("status");
        }

        /**
         * The setter returns this for chaining. A null status throws IllegalArgumentException
         * before anything is stored.
         */
        public ActionGlobalForgetPassword setStatus(String status) {
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("status", status);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalForgetPassword that = (ActionGlobalForgetPassword) object;
            // An unset status and one explicitly set to "empty" produce the same Bundle but are
            // unequal here, because presence is compared first.
            if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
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
            // With status unset the hash is 31 × 31 + actionId = 961 + actionId.
            result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalForgetPassword(actionId=" + getActionId() + "){" +
                    "status=" + getStatus() +
                    "}";
        }
    }
}
