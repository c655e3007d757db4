/*
 * Static factories for the navigation actions leaving the steps fragment. Most return an
 * ActionOnlyNavDirections that carries only an action id, so the destination gets an empty
 * argument bundle. toGuarantorResult and toRequestCancellation return builder classes that also
 * carry one argument in a private map and expose it through getArguments.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class StepsFragmentDirections {
    /**
     * Private, so the class is used only through its static methods.
     */
    private StepsFragmentDirections() {
    }

    public static NavDirections toLoanInfoFragment() {
        return new ActionOnlyNavDirections(R.id.stepsToLoanInfo);
    }

    public static NavDirections toLoanTermsFragment() {
        return new ActionOnlyNavDirections(R.id.stepsToLoanTerms);
    }

    public static NavDirections toLoanDocumentsFragment() {
        return new ActionOnlyNavDirections(R.id.stepsToLoanDocuments);
    }

    /**
     * The string is stored as given, null included; the constructor does no check.
     */
    public static ToGuarantorResultAction toGuarantorResult(String str) {
        return new ToGuarantorResultAction(str);
    }

    public static NavDirections toLoanSignFragment() {
        return new ActionOnlyNavDirections(R.id.stepsToLoanSign);
    }

    /**
     * Starts with no isGuarantorRequired entry. Call setIsGuarantorRequired before reading the
     * value back, though getArguments already falls back to false.
     */
    public static ToRequestCancellationAction toRequestCancellation() {
        return new ToRequestCancellationAction();
    }

    public static NavDirections toLoanSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.stepsToLoanSuccess);
    }

    public static NavDirections toLoanFailureFragment() {
        return new ActionOnlyNavDirections(R.id.stepsToLoanFailure);
    }

    public static NavDirections toLoanRetryFragment() {
        return new ActionOnlyNavDirections(R.id.stepsToLoanRetry);
    }

    /**
     * Carries remainingChance to the guarantor-result destination. The constructor sets the key,
     * so it is present on every instance.
     */
    public static class ToGuarantorResultAction implements NavDirections {
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.stepsToGuarantorResult;
        }

        private ToGuarantorResultAction(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("remainingChance", str);
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always true for instances from the constructor; a null value is still put into the
            // bundle as a null string.
            if (this.arguments.containsKey("remainingChance")) {
                bundle.putString("remainingChance", (String) this.arguments.get("remainingChance"));
            }
            return bundle;
        }

        public String getRemainingChance() {
            return (String) this.arguments.get("remainingChance");
        }

        /**
         * Replaces the value and returns this, so calls can be chained.
         */
        public ToGuarantorResultAction setRemainingChance(String str) {
            this.arguments.put("remainingChance", str);
            return this;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToGuarantorResultAction toGuarantorResultAction = (ToGuarantorResultAction) obj;
            // Equality needs matching key presence, a null-safe match on remainingChance and the
            // same action id.
            if (this.arguments.containsKey("remainingChance") != toGuarantorResultAction.arguments.containsKey("remainingChance")) {
                return false;
            }
            if (getRemainingChance() == null ? toGuarantorResultAction.getRemainingChance() == null : getRemainingChance().equals(toGuarantorResultAction.getRemainingChance())) {
                return getActionId() == toGuarantorResultAction.getActionId();
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // For remainingChance "1" (hash 49): (31 + 49) * 31 + actionId = 2480 + actionId. A
            // null value counts as 0, giving 961 + actionId.
            return ((31 + (getRemainingChance() != null ? getRemainingChance().hashCode() : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionInstallmentLoanStepsFragmentToInstallmentLoanGurantorResultFragment(actionId=" + getActionId() + "){remainingChance=" + getRemainingChance() + "}";
        }
    }

    /**
     * Carries isGuarantorRequired to the request-cancellation destination under the same key, with
     * the same false default, that RequestCancellationFragmentArgs reads.
     */
    public static class ToRequestCancellationAction implements NavDirections {
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.stepsToRequestCancellation;
        }

        private ToRequestCancellationAction() {
            this.arguments = new HashMap();
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Falls back to false when the setter was never called, so the bundle always holds the
            // key.
            if (this.arguments.containsKey("isGuarantorRequired")) {
                bundle.putBoolean("isGuarantorRequired", ((Boolean) this.arguments.get("isGuarantorRequired")).booleanValue());
            } else {
                bundle.putBoolean("isGuarantorRequired", false);
            }
            return bundle;
        }

        /**
         * Unboxes the stored entry, so setIsGuarantorRequired must have run first. On a fresh
         * instance the map returns null and unboxing throws NullPointerException; equals, hashCode
         * and toString call this too.
         */
        public boolean getIsGuarantorRequired() {
            return ((Boolean) this.arguments.get("isGuarantorRequired")).booleanValue();
        }

        public ToRequestCancellationAction setIsGuarantorRequired(boolean z) {
            this.arguments.put("isGuarantorRequired", Boolean.valueOf(z));
            return this;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToRequestCancellationAction toRequestCancellationAction = (ToRequestCancellationAction) obj;
            // Key presence is compared first, then the values, then the action ids.
            if (this.arguments.containsKey("isGuarantorRequired") != toRequestCancellationAction.arguments.containsKey("isGuarantorRequired") || getIsGuarantorRequired() != toRequestCancellationAction.getIsGuarantorRequired()) {
                return false;
            }
            return getActionId() == toRequestCancellationAction.getActionId();
        }

        @Override // java.lang.Object
        public int hashCode() {
            // (31 + 1) * 31 + actionId = 992 + actionId for true, and 961 + actionId for false.
            return ((31 + (getIsGuarantorRequired() ? 1 : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionInstallmentLoanStepsFragmentToInstallmentLoanRequestCancellationFragment(actionId=" + getActionId() + "){isGuarantorRequired=" + getIsGuarantorRequired() + "}";
        }
    }
}
