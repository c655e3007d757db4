/*
 * Builds forget-password navigation directions with the same status argument, the same "empty"
 * Bundle default and the same action id R.id.actionForgetPassword as ForgetPasswordDirections. Its
 * nested class shares the simple name ActionGlobalForgetPassword but is a separate type. equals
 * checks the exact class, so it never matches an instance from ForgetPasswordDirections, even with
 * an equal status.
 */
package app.resources2;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class LoginDirections {
    private LoginDirections() {
    }

    public static ActionGlobalForgetPassword actionForgetPassword() {
        return new ActionGlobalForgetPassword();
    }

    public static class ActionGlobalForgetPassword implements NavDirections {
        private final HashMap arguments;

        /**
         * The map starts empty, so getStatus returns null until setStatus runs.
         */
        private ActionGlobalForgetPassword() {
            arguments = new HashMap();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("status")) {
                String status = (String) arguments.get("status");
                __result.putString("status", status);
            } else {
                // An unset status is sent as the text "empty", never as null or "".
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
         * Chained setter; null throws IllegalArgumentException and the previous value stays.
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
            // Presence is compared first, so an unset status differs from an explicit "empty" even
            // though their Bundles match.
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
            // A null status adds 0, giving 961 + actionId when nothing is set.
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
