/*
 * Builds the navigation directions used to leave the charge package screen, through static factory
 * methods on a class that cannot be instantiated. Three destinations need no data and get a plain
 * ActionOnlyDirections for their action id. The other three return small builders that keep their
 * optional arguments in a private HashMap; chainable setters fill it and getArguments turns it
 * into a Bundle. getArguments puts every key even when it was never set, using an empty string or
 * false, so the destination always finds each key. equals and hashCode treat two builders as the
 * same when their set keys, values and action id match.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AccountTransactionFilterViewModel {
    /**
     * Private and empty, so the class is only a holder for the static factories below.
     */
    private AccountTransactionFilterViewModel() {
    }

    /**
     * Returns a new builder on each call with nothing set; unless setValidationPhoneNumberDto is
     * called before navigating, the destination receives an empty string for that key.
     */
    public static ToChoosingOperatorAction toChoosingOperator() {
        return new ToChoosingOperatorAction();
    }

    /**
     * This destination takes no data, so ActionOnlyDirections carries just the action id and no
     * arguments.
     */
    public static NavDirections toMyPhones() {
        return new ActionOnlyDirections(R.id.action_ChargePackageFragment_To_ChargePackageMyPhonesFragment);
    }

    /**
     * Fresh builder with neither argument set; getArguments then supplies an empty string and
     * false.
     */
    public static ToSelectAmountAction toSelectAmount() {
        return new ToSelectAmountAction();
    }

    /**
     * Fresh builder with no phone number response set; getArguments then supplies an empty string.
     */
    public static ToSelectTypeChargeIranCellAction toSelectTypeChargeIranCell() {
        return new ToSelectTypeChargeIranCellAction();
    }

    /**
     * No arguments are passed to this destination, only the action id.
     */
    public static NavDirections toTypeChargeIranCell() {
        return new ActionOnlyDirections(R.id.action_ChargePackageFragment_To_ChargePackageTypeChargeIranCellFragment);
    }

    /**
     * Like the other no-argument factories, each call creates a new ActionOnlyDirections object.
     */
    public static NavDirections toEnterTransactionPin() {
        return new ActionOnlyDirections(R.id.action_ChargePackageFragment_To_ChargePackageEnterTransactionPinFragment);
    }

    public static class ToChoosingOperatorAction implements NavDirections {
        /**
         * Raw map from argument name to value; whether a key is present is what separates "set"
         * from "never set", and both equals and getArguments rely on that difference.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToChoosingOperatorAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToChoosingOperatorAction that = (ToChoosingOperatorAction) object;
            // Key presence is compared first, so a builder whose value was never set does not
            // equal one whose value was set.
            if (this.arguments.containsKey("validationPhoneNumberDto") != that.arguments.containsKey("validationPhoneNumberDto")) {
                return false;
            }
            // Null-safe comparison: the getter returns null for an unset key, and two nulls count
            // as equal.
            if (getValidationPhoneNumberDto() != null ? !getValidationPhoneNumberDto().equals(that.getValidationPhoneNumberDto()) : that.getValidationPhoneNumberDto() != null) {
                return false;
            }
            // The class match has already been checked and getActionId returns a fixed constant,
            // so for two instances of this class the ids are always equal at this point.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            // Uses the usual 31-multiplier combination over the same fields equals compares, so
            // equal builders give equal hashes; with nothing set, the value is 31 * (31 * 1 + 0) +
            // actionId, that is 961 + actionId.
            int result = 1;
            result = 31 * result + (getValidationPhoneNumberDto() != null ? getValidationPhoneNumberDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.action_ChargePackageFragment_To_ChargePackageChoosingOperatorFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is made on each call, so changes to it do not reach the builder's map.
            Bundle result = new Bundle();
            if (arguments.containsKey("validationPhoneNumberDto")) {
                String validationPhoneNumberDto = (String) arguments.get("validationPhoneNumberDto");
                result.putString("validationPhoneNumberDto", validationPhoneNumberDto);
            } else {
                // Fallback for an unset value, so the receiving screen never finds the key
                // missing.
                result.putString("validationPhoneNumberDto", "");
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getValidationPhoneNumberDto() {
            // Returns null when the setter was never called, unlike getArguments, which
            // substitutes an empty string.
            return (String) arguments.get("validationPhoneNumberDto");
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // An unset value shows as "null" here, not as the empty string the Bundle would hold.
            return "ActionChargePackageFragmentToChargePackageChoosingOperatorFragment(actionId=" + getActionId() + "){"
                    + "validationPhoneNumberDto=" + getValidationPhoneNumberDto()
                    + "}";
        }

        public ToChoosingOperatorAction setValidationPhoneNumberDto(@NonNull String validationPhoneNumberDto) {
            if (validationPhoneNumberDto == null) {
                throw new IllegalArgumentException("Argument \"validationPhoneNumberDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("validationPhoneNumberDto", validationPhoneNumberDto);
            return this;
        }
    }

    public static class ToSelectAmountAction implements NavDirections {
        /**
         * Holds up to two entries: the phone number response string and the boxed flag that says
         * whether navigation started from the saved phones list.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSelectAmountAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectAmountAction that = (ToSelectAmountAction) object;
            // Same presence-then-value check as the first builder, done once for each of the two
            // keys.
            if (this.arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
                return false;
            }
            if (getSavePhoneNumberResponseDto() != null ? !getSavePhoneNumberResponseDto().equals(that.getSavePhoneNumberResponseDto()) : that.getSavePhoneNumberResponseDto() != null) {
                return false;
            }
            if (this.arguments.containsKey("ifNavFromMyPhone") != that.arguments.containsKey("ifNavFromMyPhone")) {
                return false;
            }
            // getIfNavFromMyPhone reads an unset flag as false, matching the bundle default; this
            // line is reached only when both sides hold the same key state.
            if (getIfNavFromMyPhone() != that.getIfNavFromMyPhone()) {
                return false;
            }
            // Class identity is already established, so this constant comparison cannot fail here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSavePhoneNumberResponseDto() != null ? getSavePhoneNumberResponseDto().hashCode() : 0);
            // The flag adds 1 for true and 0 for false; with no string set and the flag true:
            // 31*1+0 = 31, then 31*31+1 = 962, then 962*31 + actionId = 29822 + actionId.
            result = 31 * result + (getIfNavFromMyPhone() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.action_ChargePackageFragment_To_ChargePackageSelectAmountHamraheAvalAndRightTelFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Each argument is copied separately, so either one can be set without the other;
            // unset keys get their defaults.
            if (arguments.containsKey("savePhoneNumberResponseDto")) {
                String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
                result.putString("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            } else {
                result.putString("savePhoneNumberResponseDto", "");
            }
            if (arguments.containsKey("ifNavFromMyPhone")) {
                // The map holds the value that setIfNavFromMyPhone boxed, so it is unboxed here
                // back to a primitive for putBoolean.
                boolean ifNavFromMyPhone = (Boolean) arguments.get("ifNavFromMyPhone");
                result.putBoolean("ifNavFromMyPhone", ifNavFromMyPhone);
            } else {
                // An unset flag is sent as false, the same value getIfNavFromMyPhone reports.
                result.putBoolean("ifNavFromMyPhone", false);
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        public boolean getIfNavFromMyPhone() {
            Boolean ifNavFromMyPhone = (Boolean) arguments.get("ifNavFromMyPhone");
            // The null check turns an unset flag into false instead of failing to unbox null.
            return ifNavFromMyPhone != null && ifNavFromMyPhone;
        }

        @SuppressWarnings("unchecked")
        public String getSavePhoneNumberResponseDto() {
            // Null when unset; only getArguments replaces that with an empty string.
            return (String) arguments.get("savePhoneNumberResponseDto");
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ActionChargePackageFragmentToChargePackageSelectAmountHamraheAvalAndRightTelFragment(actionId=" + getActionId() + "){"
                    + "savePhoneNumberResponseDto=" + getSavePhoneNumberResponseDto()
                    + ", ifNavFromMyPhone=" + getIfNavFromMyPhone()
                    + "}";
        }

        public ToSelectAmountAction setSavePhoneNumberResponseDto(@NonNull String savePhoneNumberResponseDto) {
            if (savePhoneNumberResponseDto == null) {
                throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            return this;
        }

        /**
         * No null check is needed because the parameter is a primitive; it is boxed into the map.
         */
        public ToSelectAmountAction setIfNavFromMyPhone(boolean ifNavFromMyPhone) {
            this.arguments.put("ifNavFromMyPhone", ifNavFromMyPhone);
            return this;
        }
    }

    public static class ToSelectTypeChargeIranCellAction implements NavDirections {
        /**
         * Same shape as the first builder: one optional string argument under the key
         * savePhoneNumberResponseDto, with its own action id.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSelectTypeChargeIranCellAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectTypeChargeIranCellAction that = (ToSelectTypeChargeIranCellAction) object;
            // Presence is compared before value so that set and unset builders stay distinct.
            if (this.arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
                return false;
            }
            if (getSavePhoneNumberResponseDto() != null ? !getSavePhoneNumberResponseDto().equals(that.getSavePhoneNumberResponseDto()) : that.getSavePhoneNumberResponseDto() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // With no value set: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
            result = 31 * result + (getSavePhoneNumberResponseDto() != null ? getSavePhoneNumberResponseDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return R.id.action_ChargePackageFragment_To_ChargePackageSelectTypeChargeAndAmountIranCellFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // If the setter was never called, the Bundle still gets the key with an empty string.
            if (arguments.containsKey("savePhoneNumberResponseDto")) {
                String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
                result.putString("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            } else {
                result.putString("savePhoneNumberResponseDto", "");
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getSavePhoneNumberResponseDto() {
            return (String) arguments.get("savePhoneNumberResponseDto");
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            return "ActionChargePackageFragmentToChargePackageSelectTypeChargeAndAmountIranCellFragment(actionId=" + getActionId() + "){"
                    + "savePhoneNumberResponseDto=" + getSavePhoneNumberResponseDto()
                    + "}";
        }

        public ToSelectTypeChargeIranCellAction setSavePhoneNumberResponseDto(@NonNull String savePhoneNumberResponseDto) {
            if (savePhoneNumberResponseDto == null) {
                throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            return this;
        }
    }
}
