/*
 * Builds the two navigation actions that leave InquirySejamSuccessFragment, one toward
 * BrokerChangeSejamAccountNumberOtpFragment and one toward BrokerContractFragment. Both carry the
 * same required fundDsCode string in a private map and differ only in their class and the action
 * id they report. A static factory takes the code, and each action's constructor and setter reject
 * null, so every built action holds a non-null fundDsCode. Navigation reads getActionId and
 * getArguments, and equals and hashCode cover both the code and the action id.
 */
package digital.neobank.features.broker.Inquiry;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InquirySejamSuccessFragmentDirections {
    private InquirySejamSuccessFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException at once if str is null, because the constructor checks it.
     */
    public static ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment(String str) {
        return new ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment(str);
    }

    /**
     * Follows the same null rule as the other factory; only the destination differs.
     */
    public static ActionInquirySejamSuccessFragmentToBrokerContractFragment actionInquirySejamSuccessFragmentToBrokerContractFragment(String str) {
        return new ActionInquirySejamSuccessFragmentToBrokerContractFragment(str);
    }

    public static class ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Either stores str or throws, so every instance that gets created holds the key with a
         * non-null value.
         */
        private ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment(String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        /**
         * Replaces the stored code. Null is rejected, so the constructor's non-null rule still
         * holds, and returning this allows chaining.
         */
        public ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment setFundDsCode(String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Given the constructor rule, this check always passes, and the Bundle gets the key
            // with the current code.
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment = (ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment) obj;
                if (this.arguments.containsKey("fundDsCode") != actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment.arguments.containsKey("fundDsCode")) {
                    return false;
                }
                if (getFundDsCode() == null ? actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment.getFundDsCode() != null : !getFundDsCode().equals(actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment.getFundDsCode())) {
                    return false;
                }
                // The action id is compared last, so two actions with equal codes but different
                // ids are unequal.
                if (getActionId() == actionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with code "" the hash is (31 + 0) * 31 + actionId = 961 + actionId.
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionInquirySejamSuccessFragmentToBrokerChangeSejamAccountNumberOtpFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }

    public static class ActionInquirySejamSuccessFragmentToBrokerContractFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Applies the same rules as the other action: store a non-null code or throw
         * IllegalArgumentException.
         */
        private ActionInquirySejamSuccessFragmentToBrokerContractFragment(String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        /**
         * Null is rejected here too, which keeps every stored code non-null.
         */
        public ActionInquirySejamSuccessFragmentToBrokerContractFragment setFundDsCode(String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always true for the same reason as in the other action, so getArguments never
            // returns an empty Bundle.
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionInquirySejamSuccessFragmentToBrokerContractFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionInquirySejamSuccessFragmentToBrokerContractFragment actionInquirySejamSuccessFragmentToBrokerContractFragment = (ActionInquirySejamSuccessFragmentToBrokerContractFragment) obj;
                if (this.arguments.containsKey("fundDsCode") != actionInquirySejamSuccessFragmentToBrokerContractFragment.arguments.containsKey("fundDsCode")) {
                    return false;
                }
                if (getFundDsCode() == null ? actionInquirySejamSuccessFragmentToBrokerContractFragment.getFundDsCode() != null : !getFundDsCode().equals(actionInquirySejamSuccessFragmentToBrokerContractFragment.getFundDsCode())) {
                    return false;
                }
                // Matching key presence and code is not enough; the action id must also match.
                if (getActionId() == actionInquirySejamSuccessFragmentToBrokerContractFragment.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same hash formula as the other action, so two actions with equal codes hash
            // apart only by their action ids.
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionInquirySejamSuccessFragmentToBrokerContractFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }
}
