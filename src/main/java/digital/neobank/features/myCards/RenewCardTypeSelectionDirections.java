/*
 * Provides the navigation actions from the renew-card type selection screen: one toward renewing
 * with the current card number and one toward renewing with a new number. A factory returns a
 * fresh action, setCardId attaches the card, and the navigation component reads getActionId and
 * getArguments to move on. graphAction forwards to the shared global address action in
 * AddressDirections2. Both action classes keep the card id in a private map under the key cardId.
 * They share their logic and differ only in action id and class, so an action from one never
 * equals an action from the other.
 */
package digital.neobank.features.myCards;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources2.AddressDirections2;

import java.util.HashMap;

public class RenewCardTypeSelectionDirections {
    private RenewCardTypeSelectionDirections() {
    }

    /**
     * Delegates to AddressDirections2 without adding arguments, so each screen's graphAction
     * returns the same kind of global action.
     */
    public static AddressDirections2.ActionGlobalAddress graphAction() {
        return AddressDirections2.actionGlobalAddress();
    }

    /**
     * Returns a new current-number action with no card id set. Until setCardId is called, the
     * destination receives the default described at getArguments.
     */
    public static ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment actionToRenewCardByCurrentNumber() {
        return new ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment();
    }

    /**
     * Returns a new new-number action, likewise unset until setCardId is called.
     */
    public static ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment actionToRenewCardByNewNumber() {
        return new ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment();
    }

    /**
     * Navigation action toward the current-number guide screen, carrying one string argument.
     */
    public static class ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment() {
        }

        /**
         * Null throws IllegalArgumentException, so the map never stores a null card id. Returning
         * this allows chaining, as in actionToRenewCardByCurrentNumber().setCardId(id).
         */
        public ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment setCardId(
                String CardId) {
            if (CardId == null) {
                throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cardId", CardId);
            return this;
        }

        public String getCardId() {
            return (String) this.arguments.get("cardId");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment that = (ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment) o;
                // Checks that both sides agree on whether a card id was set, then compares the
                // values and finally the action ids.
                if (this.arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
                    return false;
                }
                if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            if (getCardId() != null) {
                i = getCardId().hashCode();
            } else {
                i = 0;
            }
            // For an unset card id, i is 0 and the hash is 961 plus the action id. Otherwise the
            // id's String hash plus 31, times 31, is added to the action id.
            int result = (i + 31) * 31;
            return getActionId() + result;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("cardId")) {
                __outBundle.putString("cardId", (String) this.arguments.get("cardId"));
            } else {
                // Missing card id is sent as the literal string empty rather than omitted, so the
                // key is always present in the bundle.
                __outBundle.putString("cardId", "empty");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // This resource id is what equals compares and what the navigation component uses to
            // look up the destination.
            return R.id.actionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment;
        }

        @Override
        public String toString() {
            return "ActionRenewCardTypeSelectionFragmentToRenewCardByCurrentNumberGuidFragment(actionId=" + getActionId() + "){cardId=" + getCardId() + "}";
        }
    }

    /**
     * Counterpart action toward the new-number guide screen. Its fields and methods follow the
     * same rules as the current-number action, with a different action id.
     */
    public static class ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment() {
        }

        /**
         * Same null rejection and chaining as the current-number setter, writing to the same
         * cardId key.
         */
        public ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment setCardId(
                String CardId) {
            if (CardId == null) {
                throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cardId", CardId);
            return this;
        }

        public String getCardId() {
            return (String) this.arguments.get("cardId");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment that = (ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment) o;
                if (this.arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
                    return false;
                }
                if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            if (getCardId() != null) {
                i = getCardId().hashCode();
            } else {
                i = 0;
            }
            // Same formula as the other action. With no card id, the two actions' hashes differ
            // only by their action ids.
            int result = (i + 31) * 31;
            return getActionId() + result;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("cardId")) {
                __outBundle.putString("cardId", (String) this.arguments.get("cardId"));
            } else {
                // Falls back to the literal string empty when setCardId was never called.
                __outBundle.putString("cardId", "empty");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment;
        }

        @Override
        public String toString() {
            return "ActionRenewCardTypeSelectionFragmentToRenewCardByNewNumberGuidFragment(actionId=" + getActionId() + "){cardId=" + getCardId() + "}";
        }
    }
}
