/*
 * Builds the navigation action from the add-bill screen to the auto-payment screen, along with its
 * six arguments. A caller gets an action from the static factory, chains setters that store values
 * in a map, and the navigation library then reads getActionId and getArguments. getArguments fills
 * in defaults for every key that was never set, so the destination always gets all six keys.
 * equals and hashCode compare both the stored values and whether each key was set at all, plus the
 * action id.
 */
package digital.neobank.features.billPayment;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The private constructor leaves the static factory as the only entry point, and no instance of
 * the outer class is ever created.
 */
public class BillPaymentAddBillFragmentDirections {
    private BillPaymentAddBillFragmentDirections() {
    }

    /**
     * Each call returns a new action with an empty argument map, so actions built separately never
     * share state.
     */
    public static ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment actionToBillAutoPaymentFragment() {
        return new ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment();
    }

    public static class ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment implements NavDirections {
        /**
         * Holds only the keys a setter has stored. Setters reject null strings, so a key that is
         * present never maps to null.
         */
        private final HashMap arguments;

        private ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment() {
            this.arguments = new HashMap();
        }

        /**
         * Returns null while setAccountId has not been called; the same holds for the other three
         * string getters.
         */
        public String getAccountId() {
            return (String) this.arguments.get("accountId");
        }

        public String getBillId() {
            return (String) this.arguments.get("billId");
        }

        public String getBillIdentifier() {
            return (String) this.arguments.get("billIdentifier");
        }

        public String getBillType() {
            return (String) this.arguments.get("billType");
        }

        public boolean isFromMyBilling() {
            // Unboxes the Boolean stored by setFromMyBilling into a primitive, so the key must
            // have been set before this is called; the same applies to
            // isUpdateBillAutoPaymentEnabled.
            return (boolean) this.arguments.get("isFromMyBilling");
        }

        public boolean isUpdateBillAutoPaymentEnabled() {
            return (boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // A generated resource id that identifies this action in the navigation graph.
            return R.id.actionBillPaymentAddBillFragmentToBillAutoPaymentFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Builds a new Bundle on each call and writes every key, using the stored value where
            // there is one and otherwise an empty string or false. For example, after only
            // setBillType(t) and setFromMyBilling(true), the bundle holds billType t,
            // isFromMyBilling true, empty billIdentifier, billId and accountId, and
            // isUpdateBillAutoPaymentEnabled false.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("billType")) {
                bundle.putString("billType", (String) this.arguments.get("billType"));
            } else {
                bundle.putString("billType", "");
            }
            if (this.arguments.containsKey("isFromMyBilling")) {
                bundle.putBoolean("isFromMyBilling", ((Boolean) this.arguments.get("isFromMyBilling")).booleanValue());
            } else {
                bundle.putBoolean("isFromMyBilling", false);
            }
            if (this.arguments.containsKey("billIdentifier")) {
                bundle.putString("billIdentifier", (String) this.arguments.get("billIdentifier"));
            } else {
                bundle.putString("billIdentifier", "");
            }
            if (this.arguments.containsKey("billId")) {
                bundle.putString("billId", (String) this.arguments.get("billId"));
            } else {
                bundle.putString("billId", "");
            }
            if (this.arguments.containsKey("accountId")) {
                bundle.putString("accountId", (String) this.arguments.get("accountId"));
            } else {
                bundle.putString("accountId", "");
            }
            if (this.arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
                bundle.putBoolean("isUpdateBillAutoPaymentEnabled", ((Boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled")).booleanValue());
            } else {
                bundle.putBoolean("isUpdateBillAutoPaymentEnabled", false);
            }
            return bundle;
        }

        public ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment setAccountId(String str) {
            // Rejects null before storing anything, so a failed call leaves the map unchanged.
            // Returning this lets setters be chained.
            if (str == null) {
                throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("accountId", str);
            return this;
        }

        public ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment setBillId(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billId", str);
            return this;
        }

        public ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment setBillIdentifier(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billIdentifier", str);
            return this;
        }

        public ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment setBillType(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billType", str);
            return this;
        }

        public ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment setFromMyBilling(boolean z) {
            // Booleans need no null check; the value is boxed before it goes into the map.
            this.arguments.put("isFromMyBilling", Boolean.valueOf(z));
            return this;
        }

        public ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment setUpdateBillAutoPaymentEnabled(boolean z) {
            this.arguments.put("isUpdateBillAutoPaymentEnabled", Boolean.valueOf(z));
            return this;
        }

        public String toString() {
            // Reads through the getters, so it lists the same values that equals and hashCode
            // compare.
            return "ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment(actionId=" + getActionId() + "){billType=" + getBillType() + ", isFromMyBilling=" + isFromMyBilling() + ", billIdentifier=" + getBillIdentifier() + ", billId=" + getBillId() + ", accountId=" + getAccountId() + ", isUpdateBillAutoPaymentEnabled=" + isUpdateBillAutoPaymentEnabled() + "}";
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // An exact class match is required, so an instance of a subclass never equals an
            // instance of this class.
            if (obj != null && getClass() == obj.getClass()) {
                ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment actionBillPaymentAddBillFragmentToBillAutoPaymentFragment = (ActionBillPaymentAddBillFragmentToBillAutoPaymentFragment) obj;
                // Presence is checked before value, so an action whose billType was never set
                // differs from one set to an empty string, even though both produce the same
                // bundle.
                if (this.arguments.containsKey("billType") != actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.arguments.containsKey("billType")) {
                    return false;
                }
                if (getBillType() != null) {
                    if (!getBillType().equals(actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getBillType())) {
                        return false;
                    }
                } else if (actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getBillType() != null) {
                    return false;
                }
                if (this.arguments.containsKey("isFromMyBilling") != actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.arguments.containsKey("isFromMyBilling")) {
                    return false;
                }
                if (isFromMyBilling() != actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.isFromMyBilling()) {
                    return false;
                }
                if (this.arguments.containsKey("billIdentifier") != actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.arguments.containsKey("billIdentifier")) {
                    return false;
                }
                if (getBillIdentifier() != null) {
                    if (!getBillIdentifier().equals(actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getBillIdentifier())) {
                        return false;
                    }
                } else if (actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getBillIdentifier() != null) {
                    return false;
                }
                if (this.arguments.containsKey("billId") != actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.arguments.containsKey("billId")) {
                    return false;
                }
                if (getBillId() != null) {
                    if (!getBillId().equals(actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getBillId())) {
                        return false;
                    }
                } else if (actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getBillId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("accountId") != actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.arguments.containsKey("accountId")) {
                    return false;
                }
                if (getAccountId() != null) {
                    if (!getAccountId().equals(actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getAccountId())) {
                        return false;
                    }
                } else if (actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getAccountId() != null) {
                    return false;
                }
                // The last boolean key is compared the same way, and the action id is compared
                // too, as the final step.
                return this.arguments.containsKey("isUpdateBillAutoPaymentEnabled") == actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.arguments.containsKey("isUpdateBillAutoPaymentEnabled") && isUpdateBillAutoPaymentEnabled() == actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.isUpdateBillAutoPaymentEnabled() && getActionId() == actionBillPaymentAddBillFragmentToBillAutoPaymentFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Folds the fields with multiplier 31 in the same order equals checks them: start at
            // (hash(billType)+31)*31 + fromMyBilling bit, then for billIdentifier, billId and
            // accountId multiply by 31 and add the hash, then multiply by 31 and add the update
            // bit, then multiply by 31 and add the action id. Null strings count as 0, and int
            // overflow wraps silently.
            return (((((getAccountId() != null ? getAccountId().hashCode() : 0) + (((getBillId() != null ? getBillId().hashCode() : 0) + (((getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0) + ((((getBillType() != null ? getBillType().hashCode() : 0) + 31) * 31) + (isFromMyBilling() ? 1 : 0)) * 31)) * 31)) * 31)) + (isUpdateBillAutoPaymentEnabled() ? 1 : 0)) * 31) + getActionId();
        }
    }
}
