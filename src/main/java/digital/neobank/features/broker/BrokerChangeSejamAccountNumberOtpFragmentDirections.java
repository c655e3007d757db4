/*
 * Builds the navigation action from the change-account OTP screen to the broker contract screen,
 * carrying fundDsCode. Both the constructor and the setter reject null, so every action holds a
 * non-null fundDsCode and getArguments always puts it into the Bundle.
 */
package digital.neobank.features.broker;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BrokerChangeSejamAccountNumberOtpFragmentDirections {

    private BrokerChangeSejamAccountNumberOtpFragmentDirections() {
    }

    public static ActionBrokerChangeSejamAccountNumberOtpToBrokerContract actionToBrokerContract(String str) {
        return new ActionBrokerChangeSejamAccountNumberOtpToBrokerContract(str);
    }

    public static class ActionBrokerChangeSejamAccountNumberOtpToBrokerContract implements NavDirections {
        private final HashMap arguments;

        private ActionBrokerChangeSejamAccountNumberOtpToBrokerContract(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Checked before storing, so a null never reaches the map and getArguments never
            // writes a null fundDsCode.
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
            return R.id.action_ChangeSejam_to_brokerContract;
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
         * Replaces the stored value and returns this for chaining. A null throws and leaves the
         * previous value in place.
         */
        public ActionBrokerChangeSejamAccountNumberOtpToBrokerContract setFundDsCode(String str) {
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
            ActionBrokerChangeSejamAccountNumberOtpToBrokerContract actionBrokerChangeSejamAccountNumberOtpToBrokerContract = (ActionBrokerChangeSejamAccountNumberOtpToBrokerContract) obj;
            if (this.arguments.containsKey("fundDsCode") != actionBrokerChangeSejamAccountNumberOtpToBrokerContract.arguments.containsKey("fundDsCode")) {
                return false;
            }
            if (getFundDsCode() == null ? actionBrokerChangeSejamAccountNumberOtpToBrokerContract.getFundDsCode() == null : getFundDsCode().equals(actionBrokerChangeSejamAccountNumberOtpToBrokerContract.getFundDsCode())) {
                // getActionId returns one constant, so any two instances pass this check. It keeps
                // equals consistent with hashCode, which also mixes in the id.
                if (getActionId() == actionBrokerChangeSejamAccountNumberOtpToBrokerContract.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With fundDsCode "A" (hash 65), the result is (65 + 31) * 31 + actionId = 2976 +
            // actionId.
            return (((getFundDsCode() != null ? getFundDsCode().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionBrokerChangeSejamAccountNumberOtpFragmentToBrokerContractFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }
}
