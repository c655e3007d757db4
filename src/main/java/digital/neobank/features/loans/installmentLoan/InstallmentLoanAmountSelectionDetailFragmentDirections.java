/*
 * Builds the navigation actions that leave the amount-selection detail screen: one with no
 * arguments, and one that carries a required advanceMoneyId plus an optional businessProductType
 * and title. The outer class offers only static factories. ActionToInstallmentLoanSteps stores its
 * arguments in a map, its setters chain on the same instance, and getArguments turns the map into
 * the Bundle handed to navigation, writing empty strings for optional values that were never set.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class InstallmentLoanAmountSelectionDetailFragmentDirections {
    /**
     * The private constructor leaves the static factories as the only entry points.
     */
    private InstallmentLoanAmountSelectionDetailFragmentDirections() {
    }

    /**
     * No arguments travel with this action, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    public static NavDirections actionToInstallmentLoanAmountSelection() {
        return new ActionOnlyNavDirections(R.id.actionToInstallmentLoanAmountSelection);
    }

    /**
     * The constructor rejects a null advanceMoneyId. The optional values are added afterwards
     * through the chained setters.
     */
    public static ActionToInstallmentLoanSteps actionToInstallmentLoanSteps(
            String advanceMoneyId) {
        return new ActionToInstallmentLoanSteps(advanceMoneyId);
    }

    public static class ActionToInstallmentLoanSteps implements NavDirections {
        /**
         * Maps each argument name to its value. A key exists only after the constructor or a
         * setter has put it, and getArguments and equals both treat that differently from absence.
         */
        private final HashMap arguments = new HashMap();

        private ActionToInstallmentLoanSteps(String advanceMoneyId) {
            if (advanceMoneyId == null) {
                throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("advanceMoneyId", advanceMoneyId);
        }

        /**
         * Applies the same null check as the constructor, so advanceMoneyId never holds null.
         * Returns this so calls can be chained.
         */
        public ActionToInstallmentLoanSteps setAdvanceMoneyId(String advanceMoneyId) {
            if (advanceMoneyId == null) {
                throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("advanceMoneyId", advanceMoneyId);
            return this;
        }

        /**
         * No null check here: passing null stores a null entry, which counts as set. getArguments
         * then writes null instead of the empty-string default.
         */
        public ActionToInstallmentLoanSteps setBusinessProductType(
                String businessProductType) {
            this.arguments.put("businessProductType", businessProductType);
            return this;
        }

        public ActionToInstallmentLoanSteps setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true for instances built by the factory, because the constructor stores a
            // non-null advanceMoneyId.
            if (arguments.containsKey("advanceMoneyId")) {
                String advanceMoneyId = (String) arguments.get("advanceMoneyId");
                __result.putString("advanceMoneyId", advanceMoneyId);
            }
            if (arguments.containsKey("businessProductType")) {
                String businessProductType = (String) arguments.get("businessProductType");
                __result.putString("businessProductType", businessProductType);
            } else {
                __result.putString("businessProductType", "");
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", "");
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToInstallmentLoanSteps that = (ActionToInstallmentLoanSteps) object;
            // Presence is compared before value. An action whose title was never set is therefore
            // not equal to one built with setTitle(""), even though both produce the same bundle.
            if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
                return false;
            }
            if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
                return false;
            }
            if (arguments.containsKey("businessProductType") != that.arguments.containsKey("businessProductType")) {
                return false;
            }
            if (getBusinessProductType() != null ? !getBusinessProductType().equals(that.getBusinessProductType()) : that.getBusinessProductType() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            // The action id is part of identity, although every instance of this class returns the
            // same id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the three strings and the action id with the 31 multiplier, counting null as
            // 0. An unset value and an empty string both contribute 0 here, so those two cases
            // also hash alike.
            result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
            result = 31 * result + (getBusinessProductType() != null ? getBusinessProductType().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String getAdvanceMoneyId() {
            return (String) arguments.get("advanceMoneyId");
        }

        public String getBusinessProductType() {
            return (String) arguments.get("businessProductType");
        }

        public String getTitle() {
            return (String) arguments.get("title");
        }

        @Override
        public int getActionId() {
            return R.id.actionToInstallmentLoanSteps;
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanAmountSelectionDetailFragmentToInstallmentLoanStepsFragment(actionId=" + getActionId()
                    + "){advanceMoneyId=" + getAdvanceMoneyId() + ", businessProductType=" + getBusinessProductType()
                    + ", title=" + getTitle() + "}";
        }
    }
}
