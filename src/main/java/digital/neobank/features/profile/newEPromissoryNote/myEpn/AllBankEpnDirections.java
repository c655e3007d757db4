/*
 * Builds the navigation action that opens the details screen for one AllEpnHistoryItems entry. The
 * static factory creates an action object that stores the item in a map under the key
 * "selectedItem". Navigation reads getActionId and getArguments, and getArguments copies that map
 * into a Bundle. The action rejects a null item both at construction and through the setter, so
 * every instance carries a non-null item under that key.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems;


import java.io.Serializable;
import java.util.HashMap;

public class AllBankEpnDirections {
    /**
     * The private constructor leaves the static factory as the only entry point.
     */
    private AllBankEpnDirections() {
    }

    public static ToNewEpnAllBankDetailsAction toNewEpnAllBankDetailsFragment(AllEpnHistoryItems selectedItem) {
        return new ToNewEpnAllBankDetailsAction(selectedItem);
    }

    public static class ToNewEpnAllBankDetailsAction implements NavDirections {
        /**
         * Holds arguments by string key. Only "selectedItem" is ever written, and only with a
         * non-null value.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.actionToNewEpnAllBankDetails;
        }

        /**
         * Null is rejected here with IllegalArgumentException, so no instance exists without the
         * argument.
         */
        private ToNewEpnAllBankDetailsAction(AllEpnHistoryItems selectedItem) {
            this.arguments = new HashMap();
            if (selectedItem != null) {
                this.arguments.put("selectedItem", selectedItem);
                return;
            }
            throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the stored item and returns this instance, so calls can be chained. A null item
         * throws instead of clearing the argument.
         */
        public ToNewEpnAllBankDetailsAction setSelectedItem(@NonNull AllEpnHistoryItems selectedItem) {
            if (selectedItem != null) {
                this.arguments.put("selectedItem", selectedItem);
                return this;
            }
            throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public AllEpnHistoryItems getSelectedItem() {
            // Never returns null for an instance built by this class, because the constructor and
            // the setter both reject null.
            return (AllEpnHistoryItems) this.arguments.get("selectedItem");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The constructor always stores this key, so this check holds for every instance built
            // here.
            if (this.arguments.containsKey("selectedItem")) {
                AllEpnHistoryItems selectedItem = (AllEpnHistoryItems) this.arguments.get("selectedItem");
                // The check is made on the declared class, not on the runtime object. If
                // AllEpnHistoryItems implements Parcelable, the item goes in with putParcelable;
                // otherwise it falls back to Serializable, and if neither applies the method
                // throws.
                if (Parcelable.class.isAssignableFrom(AllEpnHistoryItems.class) || selectedItem == null) {
                    result.putParcelable("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
                } else if (Serializable.class.isAssignableFrom(AllEpnHistoryItems.class)) {
                    result.putSerializable("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
                } else {
                    throw new UnsupportedOperationException(AllEpnHistoryItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        public boolean equals(Object object) {
            boolean z = false;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToNewEpnAllBankDetailsAction that = (ToNewEpnAllBankDetailsAction) object;
            // Two actions are equal only when both hold the key, or both lack it, and the stored
            // items are equal by their own equals and the action ids match.
            if (this.arguments.containsKey("selectedItem") != that.arguments.containsKey("selectedItem")) {
                return false;
            }
            // Null-safe comparison: two null items count as equal, and a null item never equals a
            // non-null one.
            if (getSelectedItem() == null ? that.getSelectedItem() == null : getSelectedItem().equals(that.getSelectedItem())) {
                z = true;
            }
            if (!z || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int selectedItem;
            // Starts from 31 and folds in the item hash and then the action id. For example, an
            // item hash of 2 gives (31 + 2) * 31 = 1023 plus the action id, and a null item gives
            // 961 plus the action id.
            int result = 1 * 31;
            if (getSelectedItem() != null) {
                selectedItem = getSelectedItem().hashCode();
            } else {
                selectedItem = 0;
            }
            return ((result + selectedItem) * 31) + getActionId();
        }

        public String toString() {
            return "ActionNewMyAllBankEpnFragmentToNewEpnAllBankDetailsFragmentt(actionId=" + getActionId() + "){selectedItem=" + getSelectedItem() + "}";
        }
    }
}
