/*
 * Builds the navigation requests that leave BrokerDecreaseFundFragment. One goes to the fund
 * details destination and carries only fundDsCode; the other goes to the confirm-action
 * destination and carries amount, unit, fundDsCode and a BrokerActionSubType. The two static
 * factories at the end are the only way to create them, since every constructor is private. Each
 * request keeps its arguments in a HashMap and rejects nulls in the constructor and in the
 * setters. When asked for getArguments it copies the map into a Bundle, and getActionId gives its
 * fixed destination id.
 */
package digital.neobank.features.broker;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class BrokerDecreaseFundFragmentDirections {
    /**
     * Request for R.id.idFundMoreDetails whose only argument is fundDsCode.
     */
    public static class ActionToFundMoreDetailsFragment implements NavDirections {
        /**
         * Maps argument name to value. After construction it always holds a non-null fundDsCode,
         * because the constructor and the setter either store one or throw.
         */
        private final HashMap arguments;

        private ActionToFundMoreDetailsFragment(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("fundDsCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the stored code on this same instance and returns it so calls can be chained; a
         * null argument leaves the old value in place and throws.
         */
        @NonNull
        public ActionToFundMoreDetailsFragment setFundDsCode(@NonNull String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The key check always passes for instances built here, so the Bundle always carries
            // fundDsCode as a String under the same name.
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
            // Generated resource id, fixed for this class and included in both equals and
            // hashCode.
            return R.id.idFundMoreDetails;
        }

        /**
         * Two requests are equal when both are this class, agree on whether fundDsCode is present,
         * hold equal codes or both null, and share the action id. The id test always holds once
         * the classes match, because the id is a constant.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                ActionToFundMoreDetailsFragment actionToFundMoreDetailsFragment;
                if (obj != null && getClass() == obj.getClass()) {
                    actionToFundMoreDetailsFragment = (ActionToFundMoreDetailsFragment) obj;
                    if (this.arguments.containsKey("fundDsCode") != actionToFundMoreDetailsFragment.arguments.containsKey("fundDsCode")) {
                        return false;
                    }
                    if (getFundDsCode() != null) {
                        if (!getFundDsCode().equals(actionToFundMoreDetailsFragment.getFundDsCode())) {
                            return false;
                        }
                    } else if (actionToFundMoreDetailsFragment.getFundDsCode() != null) {
                        return false;
                    }
                    if (getActionId() == actionToFundMoreDetailsFragment.getActionId()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        /**
         * Mixes the code's hash with the action id, in step with equals. For fundDsCode "a"
         * (String hash 97) the result is (31 + 97) * 31 + id = 3968 + id.
         */
        public int hashCode() {
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionBrokerDecreaseFundFragmentToFundMoreDetailsFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }

    /**
     * Request for R.id.idConfirmAction carrying the amount and unit strings, fundDsCode and the
     * action sub-type.
     */
    public static class ActionToBrokerConfirmActionFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Checks the four arguments in the order amount, unit, fundDsCode, actionType, storing
         * each one before testing the next. The first null found names itself in the
         * IllegalArgumentException, and the half-built object is never returned.
         */
        private ActionToBrokerConfirmActionFragment(@NonNull String str, @NonNull String str2, @NonNull String str3, @NonNull BrokerActionSubType brokerActionSubType) {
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

        /**
         * All four setters share one contract: overwrite one key in place, return this for
         * chaining, and throw on null without touching the map.
         */
        @NonNull
        public ActionToBrokerConfirmActionFragment setAmount(@NonNull String str) {
            if (str != null) {
                this.arguments.put("amount", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionToBrokerConfirmActionFragment setUnit(@NonNull String str) {
            if (str != null) {
                this.arguments.put("unit", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionToBrokerConfirmActionFragment setFundDsCode(@NonNull String str) {
            if (str != null) {
                this.arguments.put("fundDsCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionToBrokerConfirmActionFragment setActionType(@NonNull BrokerActionSubType brokerActionSubType) {
            if (brokerActionSubType != null) {
                this.arguments.put("actionType", brokerActionSubType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The three string arguments go in with putString. actionType needs its own branch
            // because the Bundle entry type depends on which interface BrokerActionSubType
            // implements.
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
                // Parcelable is tried first, so a type implementing both interfaces is stored as a
                // Parcelable. A null value also takes this branch, because Class.cast accepts
                // null.
                if (Parcelable.class.isAssignableFrom(BrokerActionSubType.class) || brokerActionSubType == null) {
                    bundle.putParcelable("actionType", (Parcelable) Parcelable.class.cast(brokerActionSubType));
                } else if (Serializable.class.isAssignableFrom(BrokerActionSubType.class)) {
                    bundle.putSerializable("actionType", (Serializable) Serializable.class.cast(brokerActionSubType));
                } else {
                    // Reached only for a non-null value whose type implements neither interface,
                    // so a wrong argument type fails at navigation time rather than at compile
                    // time.
                    throw new UnsupportedOperationException(BrokerActionSubType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * The getters cast without checks; the map only ever receives the types the constructor
         * and setters accept, so the casts hold.
         */
        @NonNull
        public String getAmount() {
            return (String) this.arguments.get("amount");
        }

        @NonNull
        public String getUnit() {
            return (String) this.arguments.get("unit");
        }

        @NonNull
        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        @NonNull
        public BrokerActionSubType getActionType() {
            return (BrokerActionSubType) this.arguments.get("actionType");
        }

        @Override
        public int getActionId() {
            return R.id.idConfirmAction;
        }

        /**
         * Compares the four arguments one after another, each first by key presence and then by
         * null-aware equals, and returns false at the first mismatch before comparing action ids.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                ActionToBrokerConfirmActionFragment actionToBrokerConfirmActionFragment;
                if (obj != null && getClass() == obj.getClass()) {
                    actionToBrokerConfirmActionFragment = (ActionToBrokerConfirmActionFragment) obj;
                    if (this.arguments.containsKey("amount") != actionToBrokerConfirmActionFragment.arguments.containsKey("amount")) {
                        return false;
                    }
                    if (getAmount() != null) {
                        if (!getAmount().equals(actionToBrokerConfirmActionFragment.getAmount())) {
                            return false;
                        }
                    } else if (actionToBrokerConfirmActionFragment.getAmount() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("unit") != actionToBrokerConfirmActionFragment.arguments.containsKey("unit")) {
                        return false;
                    }
                    if (getUnit() != null) {
                        if (!getUnit().equals(actionToBrokerConfirmActionFragment.getUnit())) {
                            return false;
                        }
                    } else if (actionToBrokerConfirmActionFragment.getUnit() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("fundDsCode") != actionToBrokerConfirmActionFragment.arguments.containsKey("fundDsCode")) {
                        return false;
                    }
                    if (getFundDsCode() != null) {
                        if (!getFundDsCode().equals(actionToBrokerConfirmActionFragment.getFundDsCode())) {
                            return false;
                        }
                    } else if (actionToBrokerConfirmActionFragment.getFundDsCode() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("actionType") != actionToBrokerConfirmActionFragment.arguments.containsKey("actionType")) {
                        return false;
                    }
                    if (getActionType() != null) {
                        if (!getActionType().equals(actionToBrokerConfirmActionFragment.getActionType())) {
                            return false;
                        }
                    } else if (actionToBrokerConfirmActionFragment.getActionType() != null) {
                        return false;
                    }
                    if (getActionId() == actionToBrokerConfirmActionFragment.getActionId()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the four argument hashes with multiplier 31 in the same order that equals
            // checks them, letting int arithmetic wrap on overflow. With every value null the sum
            // before the id is 31 to the fifth power, 28629151.
            int hashCode3 = ((((((((getAmount() != null ? getAmount().hashCode() : 0) + 31) * 31) + (getUnit() != null ? getUnit().hashCode() : 0)) * 31) + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + (getActionType() != null ? getActionType().hashCode() : 0)) * 31;
            return hashCode3 + getActionId();
        }

        public String toString() {
            return "ActionBrokerDecreaseFundFragmentToBrokerConfirmActionFragment(actionId=" + getActionId() + "){amount=" + getAmount() + ", unit=" + getUnit() + ", fundDsCode=" + getFundDsCode() + ", actionType=" + getActionType() + "}";
        }
    }

    /**
     * Private so the class only serves its static factories.
     */
    private BrokerDecreaseFundFragmentDirections() {
    }

    /**
     * The parameters become amount, unit, fundDsCode and actionType in that order; any null throws
     * from the constructor.
     */
    @NonNull
    public static ActionToBrokerConfirmActionFragment actionBrokerDecreaseFundFragmentToBrokerConfirmActionFragment(@NonNull String str, @NonNull String str2, @NonNull String str3, @NonNull BrokerActionSubType brokerActionSubType) {
        return new ActionToBrokerConfirmActionFragment(str, str2, str3, brokerActionSubType);
    }

    /**
     * Wraps the code in a fund-details request; a null code throws.
     */
    @NonNull
    public static ActionToFundMoreDetailsFragment actionBrokerDecreaseFundFragmentToFundMoreDetailsFragment(@NonNull String str) {
        return new ActionToFundMoreDetailsFragment(str);
    }
}
