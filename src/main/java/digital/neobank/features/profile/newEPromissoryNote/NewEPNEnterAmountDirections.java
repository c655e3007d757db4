/*
 * Builds the navigation action that leads from the amount-entry screen to the date-choice screen,
 * carrying the chosen reason plus three optional text fields. actionToChoiceDate creates it with
 * the required EpnReason, and the setters add amount, payment place and description. The
 * navigation library then reads getActionId and getArguments. The argument map records only what
 * was set: getArguments fills each missing text field with an empty string, while the getters and
 * equals see the raw map.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;


/**
 * Offers only static factories; the private constructor prevents instances.
 */
public class NewEPNEnterAmountDirections {
    private NewEPNEnterAmountDirections() {
    }

    /**
     * The reason is the only required argument, so it goes through the factory; the other three
     * are optional and set by chaining setters on the result.
     */
    public static ActionToChoiceDate actionToChoiceDate(@NonNull EpnReason epnReason) {
        return new ActionToChoiceDate(epnReason);
    }

    public static class ActionToChoiceDate implements NavDirections {
        /**
         * Holds only the arguments that were actually given, so "unset" and "set to empty" stay
         * distinguishable.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToChoiceDate(@NonNull EpnReason epnReason) {
            // The @NonNull annotation does not stop a Java caller from passing null, so the check
            // is done at runtime.
            if (epnReason == null) {
                throw new IllegalArgumentException("Argument \"epnReason\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnReason", epnReason);
        }

        /**
         * Replaces any earlier reason and returns this so calls can be chained.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToChoiceDate setEpnReason(@NonNull EpnReason epnReason) {
            if (epnReason == null) {
                throw new IllegalArgumentException("Argument \"epnReason\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnReason", epnReason);
            return this;
        }

        /**
         * An empty string is accepted; only null is rejected.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToChoiceDate setAmount(@NonNull String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("amount", str);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToChoiceDate setPaymentPlace(@NonNull String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"paymentPlace\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentPlace", str);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToChoiceDate setDescription(@NonNull String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("description", str);
            return this;
        }

        /**
         * Builds a fresh Bundle on each call, so callers may change the result without affecting
         * this action.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("epnReason")) {
                EpnReason epnReason = (EpnReason) this.arguments.get("epnReason");
                // The choice is made on the class, not the value, so every call for EpnReason
                // takes the same branch: Parcelable first, then Serializable, otherwise an
                // exception.
                if (Parcelable.class.isAssignableFrom(EpnReason.class) || epnReason == null) {
                    bundle.putParcelable("epnReason", (Parcelable) Parcelable.class.cast(epnReason));
                } else if (Serializable.class.isAssignableFrom(EpnReason.class)) {
                    bundle.putSerializable("epnReason", (Serializable) Serializable.class.cast(epnReason));
                } else {
                    throw new UnsupportedOperationException(EpnReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // A missing amount is written as "", so the destination always finds the key; the same
            // holds for paymentPlace and description below.
            if (this.arguments.containsKey("amount")) {
                bundle.putString("amount", (String) this.arguments.get("amount"));
            } else {
                bundle.putString("amount", "");
            }
            if (this.arguments.containsKey("paymentPlace")) {
                bundle.putString("paymentPlace", (String) this.arguments.get("paymentPlace"));
            } else {
                bundle.putString("paymentPlace", "");
            }
            if (this.arguments.containsKey("description")) {
                bundle.putString("description", (String) this.arguments.get("description"));
            } else {
                bundle.putString("description", "");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // Id of the navigation-graph action; equals and hashCode also include it.
            return R.id.actionNewEPNEnterAmountToChoiceDate;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EpnReason getEpnReason() {
            return (EpnReason) this.arguments.get("epnReason");
        }

        /**
         * Reads the map directly, so it returns null when setAmount was never called, even though
         * getArguments would send "" for it.
         */
        @NonNull
        public String getAmount() {
            return (String) this.arguments.get("amount");
        }

        @NonNull
        public String getPaymentPlace() {
            return (String) this.arguments.get("paymentPlace");
        }

        @NonNull
        public String getDescription() {
            return (String) this.arguments.get("description");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            // Compares key presence before values, so an action whose amount was never set is not
            // equal to one whose amount is "", although both produce the same Bundle.
            ActionToChoiceDate actionToChoiceDate = (ActionToChoiceDate) obj;
            if (this.arguments.containsKey("epnReason") != actionToChoiceDate.arguments.containsKey("epnReason")) {
                return false;
            }
            if (getEpnReason() != null) {
                if (!getEpnReason().equals(actionToChoiceDate.getEpnReason())) {
                    return false;
                }
            } else if (actionToChoiceDate.getEpnReason() != null) {
                return false;
            }
            if (this.arguments.containsKey("amount") != actionToChoiceDate.arguments.containsKey("amount")) {
                return false;
            }
            if (getAmount() != null) {
                if (!getAmount().equals(actionToChoiceDate.getAmount())) {
                    return false;
                }
            } else if (actionToChoiceDate.getAmount() != null) {
                return false;
            }
            if (this.arguments.containsKey("paymentPlace") != actionToChoiceDate.arguments.containsKey("paymentPlace")) {
                return false;
            }
            if (getPaymentPlace() != null) {
                if (!getPaymentPlace().equals(actionToChoiceDate.getPaymentPlace())) {
                    return false;
                }
            } else if (actionToChoiceDate.getPaymentPlace() != null) {
                return false;
            }
            if (this.arguments.containsKey("description") != actionToChoiceDate.arguments.containsKey("description")) {
                return false;
            }
            if (getDescription() != null) {
                if (!getDescription().equals(actionToChoiceDate.getDescription())) {
                    return false;
                }
            } else if (actionToChoiceDate.getDescription() != null) {
                return false;
            }
            if (getActionId() == actionToChoiceDate.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int actionId = 0;
            // Folds the four arguments with multiplier 31, with null counting as 0; with no
            // strings set and a reason hashing to r, this is (r + 31) * 923521 before the action
            // id is added, and int overflow simply wraps.
            int hashCode = (((((((((getEpnReason() != null ? getEpnReason().hashCode() : 0) + 31) * 31) + (getAmount() != null ? getAmount().hashCode() : 0)) * 31) + (getPaymentPlace() != null ? getPaymentPlace().hashCode() : 0)) * 31) + (getDescription() != null ? getDescription().hashCode() : 0)) * 31);
            if (getActionId() != 0) {
                actionId = getActionId();
            }
            // A null string and "" both contribute 0, so unset and empty fields hash alike even
            // though equals separates them, which the hashCode contract allows.
            return hashCode + actionId;
        }

        @Override
        public String toString() {
            // The label names the source and target fragments and lists the raw values, so unset
            // fields print as null.
            return "ActionNewEPNEnterAmountPromissoryNoteFragmentToNewEPNChoiceDateFragment(actionId=" + getActionId() + "){epnReason=" + getEpnReason() + ", amount=" + getAmount() + ", paymentPlace=" + getPaymentPlace() + ", description=" + getDescription() + "}";
        }
    }
}
