/*
 * Builds navigation actions for the intra-bank transfer flow. Most factories return an action-only
 * direction that holds just a resource id. toTransactionTypeSelection returns CardToCardFormArgs,
 * which also carries a destination Sheba and an amount as Bundle arguments. toHomeAction delegates
 * to ForgetPasswordDirections rather than building its own action.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.ForgetPasswordDirections;
import digital.neobank.R;

public class IntraBanksNavDirections {
    /**
     * Private, so the class is reached only through its static factories.
     */
    private IntraBanksNavDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword toHomeAction() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    /**
     * Both arguments must be non-null; a null in either makes the constructor throw
     * IllegalArgumentException before any direction is returned.
     */
    public static CardToCardFormArgs toTransactionTypeSelection(String str, String str2) {
        return new CardToCardFormArgs(str, str2, 0);
    }

    public static NavDirections toSheba() {
        return new ActionOnlyNavDirections(R.id.actionToSheba);
    }

    public static NavDirections toOtp() {
        return new ActionOnlyNavDirections(R.id.actionToOtp);
    }

    public static NavDirections toPin() {
        return new ActionOnlyNavDirections(R.id.actionToPin);
    }

    public static NavDirections toConfirm() {
        return new ActionOnlyNavDirections(R.id.actionToConfirm);
    }

    public static NavDirections toResult() {
        return new ActionOnlyNavDirections(R.id.actionToResult);
    }

    /**
     * Keeps its arguments in a map so getArguments, equals and hashCode can tell whether a key was
     * set; the constructor sets both keys and the setters reject null, so the map never holds a
     * null value.
     */
    public static class CardToCardFormArgs implements NavDirections {
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionCardToCardFormToTransactionTypeSelection;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Only keys present in the map are written, so the Bundle mirrors exactly what was
            // set; with the shown constructors both keys are always present.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("destinationSheba")) {
                bundle.putString("destinationSheba", (String) this.arguments.get("destinationSheba"));
            }
            if (this.arguments.containsKey("amount")) {
                bundle.putString("amount", (String) this.arguments.get("amount"));
            }
            return bundle;
        }

        /**
         * The int parameter is not used; the call passes straight to the two-argument constructor
         * and its null checks.
         */
        public CardToCardFormArgs(String str, String str2, int i) {
            this(str, str2);
        }

        /**
         * destinationSheba is checked first, so when both arguments are null the exception message
         * names destinationSheba, not amount.
         */
        private CardToCardFormArgs(String str, String str2) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("destinationSheba", str);
                if (str2 != null) {
                    this.arguments.put("amount", str2);
                    return;
                }
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"destinationSheba\" is marked as non-null but was passed a null value.");
        }

        public String getDestinationSheba() {
            return (String) this.arguments.get("destinationSheba");
        }

        public String getAmount() {
            return (String) this.arguments.get("amount");
        }

        /**
         * Returns this so calls can be chained; a null is rejected with IllegalArgumentException
         * and the previous value stays in place.
         */
        public CardToCardFormArgs setDestinationSheba(String str) {
            if (str != null) {
                this.arguments.put("destinationSheba", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"destinationSheba\" is marked as non-null but was passed a null value.");
        }

        public CardToCardFormArgs setAmount(String str) {
            if (str != null) {
                this.arguments.put("amount", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CardToCardFormArgs other = (CardToCardFormArgs) obj;
            if (this.arguments.containsKey("destinationSheba") != other.arguments.containsKey("destinationSheba")) {
                return false;
            }
            if (getDestinationSheba() != null ? !getDestinationSheba().equals(other.getDestinationSheba()) : other.getDestinationSheba() != null) {
                return false;
            }
            if (this.arguments.containsKey("amount") != other.arguments.containsKey("amount")) {
                return false;
            }
            if (getAmount() != null ? !getAmount().equals(other.getAmount()) : other.getAmount() != null) {
                return false;
            }
            return getActionId() == other.getActionId();
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal objects hash equally. Example: with both
            // values null and action id A, the result is A + ((0 + 31) * 31 + 0) * 31 = A + 29791.
            return getActionId() + ((((getDestinationSheba() != null ? getDestinationSheba().hashCode() : 0) + 31) * 31) + (getAmount() != null ? getAmount().hashCode() : 0)) * 31;
        }

        @Override
        public String toString() {
            // Prints the stored values as they are, including the full destination Sheba.
            return "ActionCardToCardFormFragmentToIntraBanksTransactionTypeSelectionFragment(actionId=" + getActionId() + "){destinationSheba=" + getDestinationSheba() + ", amount=" + getAmount() + "}";
        }
    }
}
