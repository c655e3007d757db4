/*
 * Creates the navigation actions available from the cheque home screen: two argument-free actions
 * built as ActionOnlyNavDirections with fixed ids, and one action that carries an optional
 * toolbarTitle string. The argument-carrying action keeps its value in a map, fills a Bundle from
 * it for the navigator, and compares and hashes by value and action id.
 */
package digital.neobank.features.collatral.cheque;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ChequeDirections {
    /**
     * Private constructor, so the class is used only through its static factory methods.
     */
    private ChequeDirections() {
    }

    /**
     * Each call returns a new action that holds only the resH5 id and no arguments.
     */
    public static NavDirections actionToUntitledDestination() {
        return new ActionOnlyNavDirections(R.id.resH5);
    }

    public static ChequeHomeToProductDetailsAction chequeToProductDetailsAction() {
        return new ChequeHomeToProductDetailsAction();
    }

    public static NavDirections actionToOtherDestination() {
        return new ActionOnlyNavDirections(R.id.resJ5);
    }

    public static class ChequeHomeToProductDetailsAction
            implements NavDirections {
        /**
         * The key is added only by setToolbarTitle; its presence is what equals and getArguments
         * test.
         */
        private final HashMap arguments = new HashMap();

        private ChequeHomeToProductDetailsAction() {
        }

        public String getToolbarTitle() {
            return (String) this.arguments.get("toolbarTitle");
        }

        /**
         * Throws IllegalArgumentException on null and returns this for chaining, as in
         * chequeToProductDetailsAction().setToolbarTitle(title).
         */
        public ChequeHomeToProductDetailsAction setToolbarTitle(String string) {
            if (string == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toolbarTitle", string);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }
            ChequeHomeToProductDetailsAction chequeHomeToProductDetailsAction = (ChequeHomeToProductDetailsAction) object;
            // An action whose title was never set differs from one set to any string, even the
            // empty string.
            if (this.arguments.containsKey("toolbarTitle") != chequeHomeToProductDetailsAction.arguments.containsKey("toolbarTitle")) {
                return false;
            }
            if (this.getToolbarTitle() != null ? !this.getToolbarTitle().equals(chequeHomeToProductDetailsAction.getToolbarTitle()) : chequeHomeToProductDetailsAction.getToolbarTitle() != null) {
                return false;
            }
            return this.getActionId() == chequeHomeToProductDetailsAction.getActionId();
        }

        @Override
        public int hashCode() {
            // An unset title hashes as 0, giving (0 + 31) * 31 + actionId, that is 961 plus the
            // id.
            return ((this.getToolbarTitle() != null ? this.getToolbarTitle().hashCode() : 0) + 31) * 31 + this.getActionId();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A missing title is written as an empty string, so the destination always receives
            // the toolbarTitle key.
            if (this.arguments.containsKey("toolbarTitle")) {
                bundle.putString("toolbarTitle", (String) this.arguments.get("toolbarTitle"));
            } else {
                bundle.putString("toolbarTitle", "");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.resI5;
        }

        @Override
        public String toString() {
            return "ActionChequeHomeFragmentToCollateralSelectedProductDetailsFragment(actionId=" + this.getActionId() + "){toolbarTitle=" + this.getToolbarTitle() + "}";
        }
    }

}
