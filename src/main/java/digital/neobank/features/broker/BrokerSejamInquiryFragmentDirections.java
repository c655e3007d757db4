/*
 * Builds the navigation action from the Sejam inquiry screen to the broker contract screen,
 * carrying the single argument fundDsCode. actionToBrokerContract is the entry point. Null is
 * refused both there and in setFundDsCode, so the Bundle from getArguments always holds a non-null
 * fundDsCode.
 */
package digital.neobank.features.broker;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BrokerSejamInquiryFragmentDirections {

    private BrokerSejamInquiryFragmentDirections() {
    }

    public static ActionBrokerSejamInquiryToBrokerContract actionToBrokerContract(String str) {
        return new ActionBrokerSejamInquiryToBrokerContract(str);
    }

    public static class ActionBrokerSejamInquiryToBrokerContract implements NavDirections {
        private final HashMap arguments;

        private ActionBrokerSejamInquiryToBrokerContract(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Rejecting null before the put means a failed construction never produces a partly
            // filled action.
            if (str != null) {
                hashMap.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        @Override
        public int getActionId() {
            return R.id.action_sejamInquiry_to_brokerContract;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        /**
         * Overwrites the value given at construction and returns this, so it can be chained. A
         * null throws without changing the map.
         */
        public ActionBrokerSejamInquiryToBrokerContract setFundDsCode(String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionBrokerSejamInquiryToBrokerContract actionBrokerSejamInquiryToBrokerContract = (ActionBrokerSejamInquiryToBrokerContract) obj;
            if (this.arguments.containsKey("fundDsCode") != actionBrokerSejamInquiryToBrokerContract.arguments.containsKey("fundDsCode")) {
                return false;
            }
            // Presence, value and action id must all match. The id check always passes between
            // instances of this class, since getActionId returns a single constant.
            if (getFundDsCode() == null ? actionBrokerSejamInquiryToBrokerContract.getFundDsCode() == null : getFundDsCode().equals(actionBrokerSejamInquiryToBrokerContract.getFundDsCode())) {
                if (getActionId() == actionBrokerSejamInquiryToBrokerContract.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A null fundDsCode cannot occur here. For a value with hash 1, the result is (1 + 31)
            // * 31 + actionId = 992 + actionId.
            return (((getFundDsCode() != null ? getFundDsCode().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionBrokerSejamInquiryFragmentToBrokerContractFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }
}
