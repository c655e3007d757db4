/*
 * Supplies the navigation actions out of the renew-card rejection-reason screen.
 * actionToPointsRenewMangeCard returns a new action, setCardId attaches the card id, and the
 * navigation component reads getActionId and getArguments when the action is performed.
 * graphAction forwards to the shared global address action from AddressDirections2. The action's
 * private map holds the card id under the key cardId, and equals, hashCode and the outgoing bundle
 * are all derived from that map.
 */
package digital.neobank.features.myCards;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources2.AddressDirections2;

import java.util.HashMap;

public class FollowRenewCardReasonRejectFragmentDirections {
    private FollowRenewCardReasonRejectFragmentDirections() {
    }

    /**
     * Each call returns a new, unset action. Callers that skip setCardId send the default value
     * described at getArguments.
     */
    public static ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment actionToPointsRenewMangeCard() {
        return new ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment();
    }

    public static AddressDirections2.ActionGlobalAddress graphAction() {
        return AddressDirections2.actionGlobalAddress();
    }

    public static class ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment() {
        }

        /**
         * Stores the value under the lowercase key cardId, which is the key getArguments writes. A
         * null value throws IllegalArgumentException, so a stored card id is never null.
         */
        public ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment setCardId(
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
                ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment that = (ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment) o;
                // Actions differ if only one has a card id set, even before the values are
                // compared. The action id is checked last.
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
            // With card id "" unset, i is 0 and the result is 961 plus the action id. A set id
            // contributes its String hash times 31, plus 961.
            int result = (i + 31) * 31;
            return getActionId() + result;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("cardId")) {
                __outBundle.putString("cardId", (String) this.arguments.get("cardId"));
            } else {
                // When no card id was set, the bundle still carries cardId with the literal string
                // empty, so the destination never sees the key missing.
                __outBundle.putString("cardId", "empty");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment;
        }

        @Override
        public String toString() {
            return "ActionFollowRenewCardReasonRejectFragmentToPointsRenewMangeCardFragment(actionId=" + getActionId() + "){cardId=" + getCardId() + "}";
        }
    }
}
