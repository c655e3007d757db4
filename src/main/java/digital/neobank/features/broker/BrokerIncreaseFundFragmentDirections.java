/*
 * Builds the two navigation actions that leave the increase-fund screen: one to the fund details
 * screen carrying fundDsCode, and one to the confirm screen carrying amount, unit, fundDsCode and
 * a BrokerActionSubType. Callers get actions only from the two static factories, since the outer
 * constructor and both action constructors are private. Each action keeps its values in a private
 * map, refuses null in its constructor and setters, and on getArguments copies the map into a new
 * Bundle, while getActionId supplies a fixed action id. Setters return the same object so calls
 * can be chained.
 */
package digital.neobank.features.broker;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerIncreaseFundFragmentDirections {
    /**
     * Private and empty; the class only groups the factories and the two action types.
     */
    private BrokerIncreaseFundFragmentDirections() {
    }

    /**
     * A null code throws IllegalArgumentException here, before any navigation is attempted.
     */
    public static ActionToFundMoreDetails toFundMoreDetails(String str) {
        return new ActionToFundMoreDetails(str);
    }

    /**
     * Arguments come in the order amount, unit, fundDsCode, sub-type; the first three are all
     * Strings, so swapping two of them still compiles but sends the wrong values.
     */
    public static ActionToBrokerConfirmAction toBrokerConfirmAction(String str, String str2, String str3, BrokerActionSubType brokerActionSubType) {
        return new ActionToBrokerConfirmAction(str, str2, str3, brokerActionSubType);
    }

    public static class ActionToFundMoreDetails implements NavDirections {
        /**
         * Always holds a non-null "fundDsCode" String, because both the constructor and
         * setFundDsCode refuse null.
         */
        private final HashMap arguments;

        private ActionToFundMoreDetails(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes to the returned Bundle never reach
            // this action's map.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The same constant for every instance, so the destination depends only on the action
            // type, never on the arguments.
            return R.id.actionBrokerIncreaseFundFragmentToFundMoreDetailsFragment;
        }

        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        /**
         * Replaces the stored code and returns this for chaining; a null leaves the old value in
         * place and throws.
         */
        public ActionToFundMoreDetails setFundDsCode(String str) {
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
            ActionToFundMoreDetails actionToFundMoreDetails = (ActionToFundMoreDetails) obj;
            // Key presence is compared before the values, and two null values count as equal.
            if (this.arguments.containsKey("fundDsCode") != actionToFundMoreDetails.arguments.containsKey("fundDsCode")) {
                return false;
            }
            if (getFundDsCode() == null ? actionToFundMoreDetails.getFundDsCode() != null : !getFundDsCode().equals(actionToFundMoreDetails.getFundDsCode())) {
                return false;
            }
            return getActionId() == actionToFundMoreDetails.getActionId();
        }

        @Override
        public int hashCode() {
            // Worked: with fundDsCode "A" (hash 65), (31 + 65) * 31 = 2976, and the action id is
            // added to that.
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionBrokerIncreaseFundFragmentToFundMoreDetailsFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }

    public static class ActionToBrokerConfirmAction implements NavDirections {
        /**
         * Holds amount, unit, fundDsCode and actionType; once the constructor returns, all four
         * are present and non-null.
         */
        private final HashMap arguments;

        /**
         * Checks run in argument order, amount first, so when several are null the message names
         * the earliest one; the throw comes before the constructor finishes, so no partly filled
         * action is returned.
         */
        private ActionToBrokerConfirmAction(String str, String str2, String str3, BrokerActionSubType brokerActionSubType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("amount", str);
                if (str2 != null) {
                    hashMap.put("unit", str2);
                    if (str3 != null) {
                        hashMap.put("fundDsCode", str3);
                        if (brokerActionSubType != null) {
                            hashMap.put("actionType", brokerActionSubType);
                            return;
                        }
                        throw new IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            // Each key is copied only if present, and after construction all four always are.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("amount")) {
                bundle.putString("amount", (String) this.arguments.get("amount"));
            }
            if (this.arguments.containsKey("unit")) {
                bundle.putString("unit", (String) this.arguments.get("unit"));
            }
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            if (this.arguments.containsKey("actionType")) {
                BrokerActionSubType brokerActionSubType = (BrokerActionSubType) this.arguments.get("actionType");
                // BrokerActionSubType is an enum that does not implement Parcelable, and every
                // Java enum is Serializable, so a stored value such as CANCEL_BY_UNIT is written
                // with putSerializable.
                if (Parcelable.class.isAssignableFrom(BrokerActionSubType.class) || brokerActionSubType == null) {
                    bundle.putParcelable("actionType", (Parcelable) Parcelable.class.cast(brokerActionSubType));
                } else if (Serializable.class.isAssignableFrom(BrokerActionSubType.class)) {
                    bundle.putSerializable("actionType", (Serializable) Serializable.class.cast(brokerActionSubType));
                } else {
                    throw new UnsupportedOperationException(BrokerActionSubType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionBrokerIncreaseFundFragmentToBrokerConfirmActionFragment;
        }

        /**
         * amount and unit are passed on as the caller's text; nothing here parses them or checks
         * them beyond null.
         */
        public String getAmount() {
            return (String) this.arguments.get("amount");
        }

        public String getUnit() {
            return (String) this.arguments.get("unit");
        }

        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        /**
         * Returns the enum constant itself, so callers can compare it with ==.
         */
        public BrokerActionSubType getActionType() {
            return (BrokerActionSubType) this.arguments.get("actionType");
        }

        /**
         * Each setter replaces one value and returns this; a null throws and leaves the previous
         * value unchanged.
         */
        public ActionToBrokerConfirmAction setAmount(String str) {
            if (str != null) {
                this.arguments.put("amount", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }

        public ActionToBrokerConfirmAction setUnit(String str) {
            if (str != null) {
                this.arguments.put("unit", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.");
        }

        public ActionToBrokerConfirmAction setFundDsCode(String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        public ActionToBrokerConfirmAction setActionType(BrokerActionSubType brokerActionSubType) {
            if (brokerActionSubType != null) {
                this.arguments.put("actionType", brokerActionSubType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToBrokerConfirmAction actionToBrokerConfirmAction = (ActionToBrokerConfirmAction) obj;
            // Fields are compared in constructor order and the method stops at the first
            // difference, treating two nulls as equal.
            if (this.arguments.containsKey("amount") != actionToBrokerConfirmAction.arguments.containsKey("amount")) {
                return false;
            }
            if (getAmount() == null ? actionToBrokerConfirmAction.getAmount() != null : !getAmount().equals(actionToBrokerConfirmAction.getAmount())) {
                return false;
            }
            if (this.arguments.containsKey("unit") != actionToBrokerConfirmAction.arguments.containsKey("unit")) {
                return false;
            }
            if (getUnit() == null ? actionToBrokerConfirmAction.getUnit() != null : !getUnit().equals(actionToBrokerConfirmAction.getUnit())) {
                return false;
            }
            if (this.arguments.containsKey("fundDsCode") != actionToBrokerConfirmAction.arguments.containsKey("fundDsCode")) {
                return false;
            }
            if (getFundDsCode() == null ? actionToBrokerConfirmAction.getFundDsCode() != null : !getFundDsCode().equals(actionToBrokerConfirmAction.getFundDsCode())) {
                return false;
            }
            if (this.arguments.containsKey("actionType") != actionToBrokerConfirmAction.arguments.containsKey("actionType")) {
                return false;
            }
            if (getActionType() == null ? actionToBrokerConfirmAction.getActionType() != null : !getActionType().equals(actionToBrokerConfirmAction.getActionType())) {
                return false;
            }
            return getActionId() == actionToBrokerConfirmAction.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds the four hashes left to right, multiplying by 31 between steps and adding the
            // action id last; with amount "A" (hash 65) the first step is (65 + 31) * 31 = 2976,
            // before the unit hash is added. The enum part uses Object's identity hash, so the
            // result can differ between runs of the app.
            int hashCode = (((((((((getAmount() != null ? getAmount().hashCode() : 0) + 31) * 31) + (getUnit() != null ? getUnit().hashCode() : 0)) * 31) + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + (getActionType() != null ? getActionType().hashCode() : 0)) * 31) + getActionId();
            return hashCode;
        }

        @Override
        public String toString() {
            return "ActionBrokerIncreaseFundFragmentToBrokerConfirmActionFragment(actionId=" + getActionId() + "){amount=" + getAmount() + ", unit=" + getUnit() + ", fundDsCode=" + getFundDsCode() + ", actionType=" + getActionType() + "}";
        }
    }
}
