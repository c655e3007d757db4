/*
 * Builds Navigation directions out of the card management screen. There is a shared global address
 * action, a follow-renew-steps action that needs an id, a transactions action that needs a card,
 * and a renew-type-selection action whose card id is optional. Each action class keeps its
 * arguments in a private HashMap keyed by argument name and copies them into a Bundle in
 * getArguments. Two actions compare equal when their argument presence, argument values and action
 * ids all match. Instances come only from the static factories, because every constructor is
 * private.
 */
package digital.neobank.features.myCards;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import digital.neobank.core.util.BankCardDto;

import java.io.Serializable;
import java.util.HashMap;

import app.resources2.AddressDirections2;

public class ManageCardDirections {
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private ManageCardDirections() {

    }

    @NonNull
    public static AddressDirections2.ActionGlobalAddress actionFromMyCards() {
        return AddressDirections2.actionGlobalAddress();
    }

    @NonNull
    public static ActionToFollowRenewCardSteps actionToFollowRenewCardSteps(@NonNull String followRenewId) {
        return new ActionToFollowRenewCardSteps(followRenewId);
    }

    @NonNull
    public static ActionToManageCardTransactions actionToManageCardTransactions(
            @NonNull BankCardDto cardModel) {
        return new ActionToManageCardTransactions(cardModel);
    }

    @NonNull
    public static ActionToRenewCardTypeSelection actionToRenewCardTypeSelection() {
        return new ActionToRenewCardTypeSelection();
    }

    public static class ActionToFollowRenewCardSteps implements NavDirections {
        /**
         * Holds followRenewId. The constructor always stores it, so the key is present for the
         * life of the instance.
         */
        private final HashMap values = new HashMap();

        private ActionToFollowRenewCardSteps(@NonNull String followRenewId) {
            // The @NonNull annotation is not enforced at run time, so null is rejected here
            // explicitly. A null would otherwise reach the Bundle as a null string.
            if (followRenewId == null) {
                throw new IllegalArgumentException(
                        "Argument \"followRenewId\" is marked as non-null but was passed a null value.");
            } else {
                values.put("followRenewId", followRenewId);
            }
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ManageCardDirections.ActionToFollowRenewCardSteps setFollowRenewId(
                @NonNull String followRenewId) {
            if (followRenewId == null) {
                throw new IllegalArgumentException(
                        "Argument \"followRenewId\" is marked as non-null but was passed a null value.");
            } else {
                values.put("followRenewId", followRenewId);
                return this;
            }
        }

        @Override
        public int getActionId() {
            return R.id.actionToFollowRenewCardStepsId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle _args = new Bundle();
            // The constructor always stores the key, so for this action the branch always runs.
            if (values.containsKey("followRenewId")) {
                String followRenewId = (String) values.get("followRenewId");
                _args.putString("followRenewId", followRenewId);
            }

            return _args;
        }

        @Override
        public boolean equals(Object object) {
            // Two instances are equal only if both hold the id or both lack it, the ids match by
            // equals (two nulls count as a match), and the action ids match.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ManageCardDirections.ActionToFollowRenewCardSteps that =
                        (ManageCardDirections.ActionToFollowRenewCardSteps) object;
                if (this.values.containsKey("followRenewId") != that.values.
                        containsKey("followRenewId")) {
                    return false;
                } else if (this.getFollowRenewId() != null ? !this.getFollowRenewId()
                        .equals(that.getFollowRenewId()) : that.getFollowRenewId() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares. For a null id the result is 31 * (31 *
            // 1 + 0) + actionId, which is 961 + actionId.
            int result = 1;
            result = 31 * result + (this.getFollowRenewId() != null ? this.getFollowRenewId()
                    .hashCode() : 0);
            return 31 * result + this.getActionId();
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getFollowRenewId() {
            return (String) values.get("followRenewId");
        }

        @Override
        public String toString() {
            return "ActionMangeBankCardFragmentToFollowRenewCardStepsFragmentRefactor(actionId=" + this.getActionId() + "){followRenewId=" + this.getFollowRenewId() + "}";
        }
    }

    public static class ActionToManageCardTransactions implements NavDirections {
        @NonNull
        private final HashMap values = new HashMap();

        private ActionToManageCardTransactions(@NonNull BankCardDto cardModel) {
            // The card is required, so null is rejected at construction and in setCardModel. The
            // map therefore never holds a null card.
            if (cardModel == null) {
                throw new IllegalArgumentException(
                        "Argument \"cardModel\" is marked as non-null but was passed a null value.");
            } else {
                values.put("cardModel", cardModel);
            }
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ManageCardDirections.ActionToManageCardTransactions setCardModel(
                @NonNull BankCardDto cardModel) {
            if (cardModel == null) {
                throw new IllegalArgumentException(
                        "Argument \"cardModel\" is marked as non-null but was passed a null value.");
            } else {
                values.put("cardModel", cardModel);
                return this;
            }
        }

        @Override
        public int getActionId() {
            return R.id.actionToManageCardTransactionsId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle _args = new Bundle();
            if (values.containsKey("cardModel")) {
                BankCardDto cardModel = (BankCardDto) values.get("cardModel");
                // A Parcelable BankCardDto is stored as a Parcelable. Otherwise a Serializable one
                // is stored as Serializable. A type that is neither throws
                // UnsupportedOperationException here, when the arguments are read, not when the
                // action is built.
                if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
                    _args.putParcelable("cardModel", Parcelable.class.cast(cardModel));
                } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
                    _args.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
                } else {
                    throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return _args;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ManageCardDirections.ActionToManageCardTransactions that =
                        (ManageCardDirections.ActionToManageCardTransactions) object;
                // Uses the same comparison as the other actions: key presence, then card equality,
                // then action id.
                if (this.values.containsKey("cardModel") != that.values.containsKey("cardModel")) {
                    return false;
                } else if (this.getCardModel() != null ? !this.getCardModel()
                        .equals(that.getCardModel()) : that.getCardModel() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a card with hash h the result is 961 + 31 * h + actionId, which matches the
            // fields equals compares.
            result = 31 * result + (this.getCardModel() != null ? this.getCardModel().hashCode() :
                    0);
            return 31 * result + this.getActionId();
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public BankCardDto getCardModel() {
            return (BankCardDto) values.get("cardModel");
        }

        @Override
        public String toString() {
            return "ActionMangeBankCardFragmentToManageCardTransactionsScreen(actionId=" + this.getActionId() + "){cardModel=" + this.getCardModel() + "}";
        }
    }

    public static class ActionToRenewCardTypeSelection implements NavDirections {
        @NonNull
        private final HashMap values = new HashMap();

        /**
         * Takes no argument because cardId is optional. The id is added only through setCardId.
         */
        private ActionToRenewCardTypeSelection() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ManageCardDirections.ActionToRenewCardTypeSelection setCardId(@NonNull String cardId) {
            if (cardId == null) {
                throw new IllegalArgumentException(
                        "Argument \"cardId\" is marked as non-null but was passed a null value.");
            } else {
                values.put("cardId", cardId);
                return this;
            }
        }

        @Override
        public int getActionId() {
            return R.id.actionToRenewCardTypeSelectionId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle _args = new Bundle();
            // If setCardId was never called, the Bundle still gets cardId set to the literal
            // string empty. The destination always receives a value.
            if (values.containsKey("cardId")) {
                String cardId = (String) values.get("cardId");
                _args.putString("cardId", cardId);
            } else {
                _args.putString("cardId", "empty");
            }

            return _args;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ManageCardDirections.ActionToRenewCardTypeSelection that =
                        (ManageCardDirections.ActionToRenewCardTypeSelection) object;
                // The fallback value is applied only in getArguments. An instance without cardId
                // is therefore not equal to one whose cardId was set explicitly to that string,
                // even though both produce the same Bundle.
                if (this.values.containsKey("cardId") != that.values.containsKey("cardId")) {
                    return false;
                } else if (this.getCardId() != null ? !this.getCardId().equals(that.getCardId()) : that.getCardId() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An unset id contributes 0, so an action with no card id hashes to 961 + actionId.
            result = 31 * result + (this.getCardId() != null ? this.getCardId().hashCode() : 0);
            return 31 * result + this.getActionId();
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCardId() {
            return (String) values.get("cardId");
        }

        @Override
        public String toString() {
            return "ActionMangeBankCardFragmentToRenewCardTypeSelectionFragment(actionId=" + this.getActionId() + "){cardId=" + this.getCardId() + "}";
        }
    }
}
