/*
 * Builds the navigation requests that leave InstallmentLoanRepaymentInstallmentDetailsFragment:
 * three NavDirections classes that carry arguments and one action with no arguments. Each factory
 * wraps its one required argument in a private HashMap, keyed by the argument name. getArguments
 * copies that map into the Bundle that the Navigation component hands to the destination.
 * Constructors and setters reject null, so each instance always holds its key. equals and hashCode
 * combine the stored value with the fixed action id.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import digital.neobank.features.advanceMoney.LoanResponseInfo;

import java.io.Serializable;
import java.util.HashMap;

public class InstallmentLoanRepaymentDirections {
    private InstallmentLoanRepaymentDirections() {
    }

    /**
     * A null loan throws IllegalArgumentException from the private constructor.
     */
    public static LoanDetailsAction actionToLoanDetails(LoanResponseInfo loanResponseInfo) {
        return new LoanDetailsAction(loanResponseInfo);
    }

    /**
     * The string becomes the advanceMoneyId argument of the installment list destination.
     */
    public static InstallmentListAction actionToInstallmentList(String str) {
        return new InstallmentListAction(str);
    }

    /**
     * The string travels under loanId, the same key that LoanIdFragmentArgs reads back.
     */
    public static MultiplePaymentAction actionToMultiplePayment(String str) {
        return new MultiplePaymentAction(str);
    }

    /**
     * No arguments go with this action, so ActionOnlyNavDirections is enough, and its arguments
     * bundle is empty.
     */
    public static NavDirections actionToLoanSummary() {
        return new ActionOnlyNavDirections(R.id.action_installmentLoanRepaymentInstallmentDetailsFragment_to_loanSummary);
    }

    public static class InstallmentListAction implements NavDirections {
        /**
         * Maps argument name to value. Only the constructor and setAdvanceMoneyId write to it, and
         * both refuse null, so advanceMoneyId is always present after construction.
         */
        private final HashMap values;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            InstallmentListAction installmentListAction = (InstallmentListAction) obj;
            // Compares key presence first, then the value with a null-tolerant equals, then the
            // action id. The action id is a constant for the class, so in practice the
            // advanceMoneyId value decides the result.
            if (this.values.containsKey("advanceMoneyId") != installmentListAction.values.containsKey("advanceMoneyId")) {
                return false;
            }
            if (getAdvanceMoneyId() == null ? installmentListAction.getAdvanceMoneyId() == null : getAdvanceMoneyId().equals(installmentListAction.getAdvanceMoneyId())) {
                return getActionId() == installmentListAction.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructor always sets the key, so the bundle always carries advanceMoneyId as
            // a String.
            if (this.values.containsKey("advanceMoneyId")) {
                bundle.putString("advanceMoneyId", (String) this.values.get("advanceMoneyId"));
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_installmentLoanRepaymentInstallmentDetailsFragment_to_installmentLoanInstallmentListFragment;
        }

        public String getAdvanceMoneyId() {
            return (String) this.values.get("advanceMoneyId");
        }

        @Override
        public int hashCode() {
            // Example: an advanceMoneyId whose hashCode is 5 gives (5 + 31) * 31 + actionId = 1116
            // + actionId. A null id would give 961 + actionId.
            return (((getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Returns this so calls can be chained. A null argument throws before the map is touched,
         * so the earlier value stays.
         */
        public InstallmentListAction setAdvanceMoneyId(String str) {
            if (str != null) {
                this.values.put("advanceMoneyId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanRepaymentInstallmentDetailsFragmentToInstallmentLoanInstallmentListFragment(actionId=" + getActionId() + "){advanceMoneyId=" + getAdvanceMoneyId() + "}";
        }

        /**
         * Private, so instances come only from actionToInstallmentList. The map is assigned before
         * the null check, but the exception still aborts construction.
         */
        private InstallmentListAction(String str) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            if (str != null) {
                hashMap.put("advanceMoneyId", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Carries a whole LoanResponseInfo object, not an id string, so getArguments must pick a
     * Bundle encoding for it.
     */
    public static class LoanDetailsAction implements NavDirections {
        private final HashMap values;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            LoanDetailsAction loanDetailsAction = (LoanDetailsAction) obj;
            if (this.values.containsKey("item") != loanDetailsAction.values.containsKey("item")) {
                return false;
            }
            if (getItem() == null ? loanDetailsAction.getItem() == null : getItem().equals(loanDetailsAction.getItem())) {
                return getActionId() == loanDetailsAction.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("item")) {
                LoanResponseInfo loanResponseInfo = (LoanResponseInfo) this.values.get("item");
                // The check is on the declared class, not the runtime value. If LoanResponseInfo
                // implements Parcelable, every value is stored with putParcelable, and a null
                // value would also take this branch.
                if (Parcelable.class.isAssignableFrom(LoanResponseInfo.class) || loanResponseInfo == null) {
                    bundle.putParcelable("item", (Parcelable) Parcelable.class.cast(loanResponseInfo));
                } else if (Serializable.class.isAssignableFrom(LoanResponseInfo.class)) {
                    // Serializable is the fallback when the class is not Parcelable.
                    bundle.putSerializable("item", (Serializable) Serializable.class.cast(loanResponseInfo));
                } else {
                    // Reached only when LoanResponseInfo implements neither interface; the failure
                    // then surfaces when the arguments are built for navigation.
                    throw new UnsupportedOperationException(LoanResponseInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_installmentLoanRepaymentInstallmentDetailsFragment_to_loanDetailsFragment;
        }

        public LoanResponseInfo getItem() {
            return (LoanResponseInfo) this.values.get("item");
        }

        @Override
        public int hashCode() {
            // Same hashing scheme as InstallmentListAction, but based on
            // LoanResponseInfo.hashCode, so loans that are equal under their own equals hash the
            // same.
            return (((getItem() != null ? getItem().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Replaces the stored loan and returns this. Null is rejected with
         * IllegalArgumentException.
         */
        public LoanDetailsAction setItem(LoanResponseInfo loanResponseInfo) {
            if (loanResponseInfo != null) {
                this.values.put("item", loanResponseInfo);
                return this;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanRepaymentInstallmentDetailsFragmentToLoanDetailsFragment(actionId=" + getActionId() + "){item=" + getItem() + "}";
        }

        private LoanDetailsAction(LoanResponseInfo loanResponseInfo) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            if (loanResponseInfo != null) {
                hashMap.put("item", loanResponseInfo);
                return;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
    }

    public static class MultiplePaymentAction implements NavDirections {
        private final HashMap values;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MultiplePaymentAction multiplePaymentAction = (MultiplePaymentAction) obj;
            // Same order as the other actions: key presence, then the loanId value, then the
            // constant action id.
            if (this.values.containsKey("loanId") != multiplePaymentAction.values.containsKey("loanId")) {
                return false;
            }
            if (getLoanId() == null ? multiplePaymentAction.getLoanId() == null : getLoanId().equals(multiplePaymentAction.getLoanId())) {
                return getActionId() == multiplePaymentAction.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("loanId")) {
                bundle.putString("loanId", (String) this.values.get("loanId"));
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_installmentLoanRepaymentInstallmentDetailsFragment_to_installmentLoanMultipleInstallmentPaymentFragment;
        }

        public String getLoanId() {
            return (String) this.values.get("loanId");
        }

        @Override
        public int hashCode() {
            // Example: loanId "1", whose hashCode is 49, gives (49 + 31) * 31 + actionId = 2480 +
            // actionId.
            return (((getLoanId() != null ? getLoanId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * A setter you can chain. It rejects null, so getLoanId never returns null for an instance
         * built by actionToMultiplePayment.
         */
        public MultiplePaymentAction setLoanId(String str) {
            if (str != null) {
                this.values.put("loanId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanRepaymentInstallmentDetailsFragmentToInstallmentLoanMultipleInstallmentPaymentFragment(actionId=" + getActionId() + "){loanId=" + getLoanId() + "}";
        }

        private MultiplePaymentAction(String str) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            if (str != null) {
                hashMap.put("loanId", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
        }
    }
}
