/*
 * Builds the navigation requests the points history screen uses to open the filter screen, the
 * history screen again, or the details screen. The first two carry only an action ID. The details
 * action is a NavDirections object that holds three string arguments in a map, and getArguments
 * turns them into a Bundle under typeFilter, identifier and type.
 * NewPointingSystemDetailsFragmentArgs.fromBundle requires exactly those key names, so renaming a
 * key on one side alone makes the details screen throw when it opens.
 */
package digital.neobank.features.newPointingSystem.history;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NewPointingSystemHistoryFragmentDirections {

    /**
     * Private and empty, because the class offers only static factories.
     */
    private NewPointingSystemHistoryFragmentDirections() {

    }

    @NonNull
    public static NavDirections actionToNewPointingSystemFilterFragment() {
        // ActionOnlyNavDirections supplies an empty argument bundle, so the filter screen receives
        // no arguments from this action.
        return new ActionOnlyNavDirections(R.id.actionToNewPointingSystemFilterFragment);
    }

    @NonNull
    public static NavDirections actionToNewPointingSystemHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.actionToNewPointingSystemHistoryFragment);
    }

    @NonNull
    public static ActionToNewPointingSystemDetailsFragment actionToNewPointingSystemDetailsFragment(@NonNull String typeFilter, @NonNull String identifier, @NonNull String type) {
        // All three values are required at construction, so the returned action already holds
        // every key the details screen checks; the setters can then replace any of them.
        return new ActionToNewPointingSystemDetailsFragment(typeFilter, identifier, type);
    }

    public static class ActionToNewPointingSystemDetailsFragment implements NavDirections {

        /**
         * Raw map keyed by argument name; each getter casts its value back to String.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToNewPointingSystemDetailsFragment(@NonNull String typeFilter, @NonNull String identifier, @NonNull String type) {
            this.arguments.put("typeFilter", typeFilter);
            this.arguments.put("identifier", identifier);
            this.arguments.put("type", type);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToNewPointingSystemDetailsFragment setTypeFilter(@NonNull String typeFilter) {
            // Overwrites the previous value and returns this, so several setter calls can be
            // chained before navigating.
            this.arguments.put("typeFilter", typeFilter);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToNewPointingSystemDetailsFragment setIdentifier(@NonNull String identifier) {
            this.arguments.put("identifier", identifier);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToNewPointingSystemDetailsFragment setType(@NonNull String type) {
            this.arguments.put("type", type);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing the action afterwards does not
            // alter a bundle already handed out. The constructor puts all three keys, so every
            // bundle gets three entries.
            Bundle __out = new Bundle();
            if (this.arguments.containsKey("typeFilter")) {
                String typeFilter = (String) this.arguments.get("typeFilter");
                __out.putString("typeFilter", typeFilter);
            }
            if (this.arguments.containsKey("identifier")) {
                String identifier = (String) this.arguments.get("identifier");
                __out.putString("identifier", identifier);
            }
            if (this.arguments.containsKey("type")) {
                String type = (String) this.arguments.get("type");
                __out.putString("type", type);
            }
            return __out;
        }

        @Override
        public int getActionId() {
            // Resource ID of this navigation action; equals and hashCode include it as well.
            return R.id.actionToNewPointingSystemDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTypeFilter() {
            return (String) this.arguments.get("typeFilter");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getIdentifier() {
            return (String) this.arguments.get("identifier");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getType() {
            return (String) this.arguments.get("type");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToNewPointingSystemDetailsFragment that = (ActionToNewPointingSystemDetailsFragment) object;
            if (this.arguments.containsKey("typeFilter") != that.arguments.containsKey("typeFilter")) {
                return false;
            }
            if (getTypeFilter() != null ? !getTypeFilter().equals(that.getTypeFilter()) : that.getTypeFilter() != null) {
                return false;
            }
            if (this.arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
                return false;
            }
            if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
                return false;
            }
            if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            // The argument checks above follow the same presence-then-value pattern as the details
            // arguments class; two actions must also share an action ID to be equal.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTypeFilter() != null ? getTypeFilter().hashCode() : 0);
            result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            // The action ID is folded in last, so with all three values null the hash is 29791 *
            // 31 = 923521 plus the ID.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNewPointingSystemHistoryFragmentToNewPointingSystemDetailsFragment(actionId=" + getActionId() + "){"
                    + "typeFilter=" + getTypeFilter()
                    + ", identifier=" + getIdentifier()
                    + ", type=" + getType()
                    + "}";
        }
    }
}
