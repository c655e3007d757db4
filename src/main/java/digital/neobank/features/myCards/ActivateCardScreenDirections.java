/*
 * Builds the navigation actions that leave the card-activation screen. The caller gets a fresh
 * action from the factory and may attach the BankDetailsDto string through its setter. The
 * navigation component then reads getActionId and getArguments to perform the move. graphAction
 * only forwards to the shared global address action in AddressDirections2. Each action keeps its
 * single argument in a private map, and that map drives equality, hashing and the outgoing bundle.
 */
package digital.neobank.features.myCards;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources2.AddressDirections2;

import java.util.HashMap;

public class ActivateCardScreenDirections {
    private ActivateCardScreenDirections() {
    }

    /**
     * Returns a new action each call with no argument set, so getArguments falls back to the
     * default until setBankDetailsDto is called.
     */
    public static ActionActivateCardScreenToRenewCardGuid1PinFragment actionActivateCardScreenToRenewCardGuid1PinFragment() {
        return new ActionActivateCardScreenToRenewCardGuid1PinFragment();
    }

    public static AddressDirections2.ActionGlobalAddress graphAction() {
        return AddressDirections2.actionGlobalAddress();
    }

    public static class ActionActivateCardScreenToRenewCardGuid1PinFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionActivateCardScreenToRenewCardGuid1PinFragment() {
        }

        /**
         * Null is rejected with IllegalArgumentException before storing, so the map never holds a
         * null under this key. Returns this so the setter can be chained onto the factory call.
         */
        public ActionActivateCardScreenToRenewCardGuid1PinFragment setBankDetailsDto(
                String BankDetailsDto) {
            if (BankDetailsDto == null) {
                throw new IllegalArgumentException("Argument \"BankDetailsDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("BankDetailsDto", BankDetailsDto);
            return this;
        }

        public String getBankDetailsDto() {
            return (String) this.arguments.get("BankDetailsDto");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                ActionActivateCardScreenToRenewCardGuid1PinFragment that = (ActionActivateCardScreenToRenewCardGuid1PinFragment) o;
                // Whether each side has set the argument is compared first, then the values, then
                // the action ids. An action that was never set is never equal to one that was set
                // to a value.
                if (this.arguments.containsKey("BankDetailsDto") != that.arguments.containsKey("BankDetailsDto")) {
                    return false;
                }
                if (getBankDetailsDto() != null ? !getBankDetailsDto().equals(that.getBankDetailsDto()) : that.getBankDetailsDto() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            if (getBankDetailsDto() != null) {
                i = getBankDetailsDto().hashCode();
            } else {
                i = 0;
            }
            // Mixes the argument hash with 31 and adds the action id. With no argument set, i is
            // 0, so the result is (0 + 31) * 31 = 961 plus the action id.
            int result = (i + 31) * 31;
            return getActionId() + result;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("BankDetailsDto")) {
                __outBundle.putString("BankDetailsDto", (String) this.arguments.get("BankDetailsDto"));
            } else {
                // An action whose setter was never called still sends the key, with the literal
                // string empty as its value, so the destination always finds BankDetailsDto in the
                // bundle.
                __outBundle.putString("BankDetailsDto", "empty");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionActivateCardScreenToRenewCardGuid1PinFragment;
        }

        @Override
        public String toString() {
            return "ActionActivateCardScreenToRenewCardGuid1PinFragment(actionId=" + getActionId() + "){BankDetailsDto=" + getBankDetailsDto() + "}";
        }
    }
}
