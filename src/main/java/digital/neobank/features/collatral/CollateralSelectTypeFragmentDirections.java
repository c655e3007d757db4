/*
 * Builds the navigation action from the collateral type selection screen to the selected product
 * details screen for AndroidX Navigation. The static factory returns an action object that keeps
 * an optional toolbarTitle in a private map. getArguments turns that map into the Bundle the
 * destination receives and falls back to an empty string when no title was set. equals, hashCode
 * and toString all cover both the title and the action id.
 */
package digital.neobank.features.collatral;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

    public class CollateralSelectTypeFragmentDirections {
    /**
     * Private constructor: the class only holds the static factory.
     */
    private CollateralSelectTypeFragmentDirections() {
    }

    public static ActionToCollateralSelectedProductDetails actionToCollateralSelectedProductDetails() {
        // The int is ignored. It only picks the constructor that outside code can reach, which
        // then delegates to the private no-argument one.
        return new ActionToCollateralSelectedProductDetails(0);
    }

    public static class ActionToCollateralSelectedProductDetails implements NavDirections {
        /**
         * Holds only arguments that were set explicitly, so an absent key means the caller never
         * called the setter.
         */
        private final HashMap arguments;

        public ActionToCollateralSelectedProductDetails(int i) {
            this();
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return digital.neobank.R.id.action_collateralSelectTypeFragment_to_collateralSelectedProductDetailsFragment;
        }

        private ActionToCollateralSelectedProductDetails() {
            this.arguments = new HashMap();
        }

        /**
         * Throws IllegalArgumentException on null. Otherwise it returns this, so calls can be
         * chained onto the factory result.
         */
        public ActionToCollateralSelectedProductDetails setToolbarTitle(String str) {
            if (str != null) {
                this.arguments.put("toolbarTitle", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a later setter call does not alter a bundle
            // that was already returned.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("toolbarTitle")) {
                bundle.putString("toolbarTitle", (String) this.arguments.get("toolbarTitle"));
            } else {
                bundle.putString("toolbarTitle", "");
            }
            return bundle;
        }

        /**
         * Returns null when the title was never set, although getArguments supplies an empty
         * string in that same case.
         */
        public String getToolbarTitle() {
            return (String) this.arguments.get("toolbarTitle");
        }

        /**
         * Two actions match only when both have or both lack a title, the titles are equal and the
         * action ids are equal. An unset title and an explicitly set empty title are therefore
         * unequal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToCollateralSelectedProductDetails actionToCollateralSelectedProductDetails = (ActionToCollateralSelectedProductDetails) obj;
            if (this.arguments.containsKey("toolbarTitle") != actionToCollateralSelectedProductDetails.arguments.containsKey("toolbarTitle")) {
                return false;
            }
            if (getToolbarTitle() != null) {
                if (!getToolbarTitle().equals(actionToCollateralSelectedProductDetails.getToolbarTitle())) {
                    return false;
                }
            } else if (actionToCollateralSelectedProductDetails.getToolbarTitle() != null) {
                return false;
            }
            if (getActionId() == actionToCollateralSelectedProductDetails.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Example: with no title this is (0 + 31) * 31 + actionId, which is 961 plus the
            // action id.
            return (((getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionCollateralSelectTypeFragmentToCollateralSelectedProductDetailsFragment(actionId=" + getActionId() + "){toolbarTitle=" + getToolbarTitle() + "}";
        }
    }
}
