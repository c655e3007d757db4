/*
 * Builds the three navigation requests that leave the investment fund details screen, towards the
 * broker contract, broker Sejam inquiry and broker total view destinations. Each request class
 * holds the one required fundDsCode in a HashMap and rejects null both at construction and in its
 * setter. It turns the map into a Bundle for getArguments and reports its own generated action id.
 * The static factories at the end are the only way to create the requests, since every constructor
 * is private.
 */
package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class InvestmentFundDetailsFragmentDirections {

    /**
     * Request for the contract destination. The two classes after it share this structure and
     * differ only in action id and toString label.
     */
    public static class ActionToBrokerContractFragment implements NavDirections {
        /**
         * Always holds a non-null fundDsCode once construction succeeds, because both code paths
         * that write it throw on null.
         */
        private final HashMap arguments;

        private ActionToBrokerContractFragment(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        /**
         * Overwrites the code on this instance and returns it for chaining; a null leaves the
         * stored value untouched and throws.
         */
        @NonNull
        public ActionToBrokerContractFragment setFundDsCode(@NonNull String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Copies the code into a new Bundle under the key fundDsCode on every call, so changes
            // to the returned Bundle do not affect this request.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        @NonNull
        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        @Override
        public int getActionId() {
            // Constant for this class, so the action-id test in equals always holds once the
            // classes match.
            return R.id.actionInvestmentFundDetailsFragmentToBrokerContractFragment;
        }

        /**
         * Checks class identity, then key presence, then the code with null equal to null, and
         * finally the action id; the first failing check returns false.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                ActionToBrokerContractFragment actionToBrokerContractFragment;
                if (obj != null && getClass() == obj.getClass()) {
                    actionToBrokerContractFragment = (ActionToBrokerContractFragment) obj;
                    if (this.arguments.containsKey("fundDsCode") != actionToBrokerContractFragment.arguments.containsKey("fundDsCode")) {
                        return false;
                    }
                    if (getFundDsCode() != null) {
                        if (!getFundDsCode().equals(actionToBrokerContractFragment.getFundDsCode())) {
                            return false;
                        }
                    } else if (actionToBrokerContractFragment.getFundDsCode() != null) {
                        return false;
                    }
                    if (getActionId() == actionToBrokerContractFragment.getActionId()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // For fundDsCode "a" (hash 97) this gives (31 + 97) * 31 + actionId = 3968 + actionId.
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionInvestmentFundDetailsFragmentToBrokerContractFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }

    /**
     * Same shape as the contract request, aimed at the Sejam inquiry destination.
     */
    public static class ActionToBrokerSejamInquiryFragment implements NavDirections {
        private final HashMap arguments;

        private ActionToBrokerSejamInquiryFragment(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionToBrokerSejamInquiryFragment setFundDsCode(@NonNull String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        @NonNull
        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        @Override
        public int getActionId() {
            // This id alone separates this request from its two siblings, which carry the same
            // single argument. A wrong id here would navigate to another destination with the same
            // arguments.
            return R.id.actionInvestmentFundDetailsFragmentToBrokerSejamInquiryFragment;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                ActionToBrokerSejamInquiryFragment actionToBrokerSejamInquiryFragment;
                if (obj != null && getClass() == obj.getClass()) {
                    actionToBrokerSejamInquiryFragment = (ActionToBrokerSejamInquiryFragment) obj;
                    if (this.arguments.containsKey("fundDsCode") != actionToBrokerSejamInquiryFragment.arguments.containsKey("fundDsCode")) {
                        return false;
                    }
                    if (getFundDsCode() != null) {
                        if (!getFundDsCode().equals(actionToBrokerSejamInquiryFragment.getFundDsCode())) {
                            return false;
                        }
                    } else if (actionToBrokerSejamInquiryFragment.getFundDsCode() != null) {
                        return false;
                    }
                    if (getActionId() == actionToBrokerSejamInquiryFragment.getActionId()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Same formula as in the contract request; requests of different classes with equal
            // codes differ only in the action-id term.
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionInvestmentFundDetailsFragmentToBrokerSejamInquiryFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }

    /**
     * Request for the total view destination, built like the other two.
     */
    public static class ActionToBrokerTotalViewFragment implements NavDirections {
        private final HashMap arguments;

        private ActionToBrokerTotalViewFragment(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionToBrokerTotalViewFragment setFundDsCode(@NonNull String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        @NonNull
        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        @Override
        public int getActionId() {
            return R.id.actionInvestmentFundDetailsFragmentToBrokerTotalViewFragment;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                ActionToBrokerTotalViewFragment actionToBrokerTotalViewFragment;
                if (obj != null && getClass() == obj.getClass()) {
                    actionToBrokerTotalViewFragment = (ActionToBrokerTotalViewFragment) obj;
                    if (this.arguments.containsKey("fundDsCode") != actionToBrokerTotalViewFragment.arguments.containsKey("fundDsCode")) {
                        return false;
                    }
                    if (getFundDsCode() != null) {
                        if (!getFundDsCode().equals(actionToBrokerTotalViewFragment.getFundDsCode())) {
                            return false;
                        }
                    } else if (actionToBrokerTotalViewFragment.getFundDsCode() != null) {
                        return false;
                    }
                    if (getActionId() == actionToBrokerTotalViewFragment.getActionId()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionInvestmentFundDetailsFragmentToBrokerTotalViewFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }

    /**
     * Private so the class only serves its static factories.
     */
    private InvestmentFundDetailsFragmentDirections() {
    }

    /**
     * Each factory hands the code to the matching private constructor, which throws on null.
     */
    @NonNull
    public static ActionToBrokerContractFragment actionToBrokerContractFragment(@NonNull String str) {
        return new ActionToBrokerContractFragment(str);
    }

    @NonNull
    public static ActionToBrokerSejamInquiryFragment actionToBrokerSejamInquiryFragment(@NonNull String str) {
        return new ActionToBrokerSejamInquiryFragment(str);
    }

    @NonNull
    public static ActionToBrokerTotalViewFragment actionToBrokerTotalViewFragment(@NonNull String str) {
        return new ActionToBrokerTotalViewFragment(str);
    }
}
