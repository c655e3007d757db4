/*
 * Holds the three navigation actions that leave the "my phones" screen. One goes to the Irancell
 * charge-type and amount screen, one is a default action with no arguments, and one goes to the
 * shared Hamrahe Aval and RighTel amount screen. Each action that carries arguments keeps them in
 * a private map until getArguments copies them into a Bundle. Any argument left unset is sent with
 * a default value. equals and hashCode compare the arguments and the action id, so two actions
 * built the same way behave as the same direction.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;
import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ChargePackageMyPhonesFragmentDirections {
    private ChargePackageMyPhonesFragmentDirections() {
    }

    /**
     * Returns an action with no argument yet. Call setSavePhoneNumberResponseDto before
     * navigating, or the destination receives an empty string.
     */
    public static ActionToSelectTypeChargeAndAmountIranCell toIranCell() {
        return new ActionToSelectTypeChargeAndAmountIranCell();
    }

    /**
     * Uses ActionOnlyNavDirections because this action carries no arguments and needs no setters.
     */
    public static NavDirections toDefaultAction() {
        return new ActionOnlyNavDirections(R.id.actionChargePackageMyPhonesFragmentDefault);
    }

    public static ActionToHamraheAvalAndRightTel toHamraheAvalAndRightTel() {
        return new ActionToHamraheAvalAndRightTel();
    }

    public static class ActionToSelectTypeChargeAndAmountIranCell implements NavDirections {
        /**
         * Key presence matters here: getArguments and equals both tell a missing key apart from a
         * stored value.
         */
        private final HashMap arguments = new HashMap();

        private ActionToSelectTypeChargeAndAmountIranCell() {
        }

        public ActionToSelectTypeChargeAndAmountIranCell setSavePhoneNumberResponseDto(String savePhoneNumberResponseDto) {
            // Null is refused, so a stored value is always a real string.
            if (savePhoneNumberResponseDto == null) {
                throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
            }
            arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.actionChargePackageMyPhonesFragmentToChargePackageSelectTypeChargeAndAmountIranCellFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("savePhoneNumberResponseDto")) {
                String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
                __result.putString("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            } else {
                // Missing value becomes an empty string, so the destination always finds the key
                // in the Bundle.
                __result.putString("savePhoneNumberResponseDto", "");
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getSavePhoneNumberResponseDto() {
            // Gives null when the setter was never called, unlike the Bundle, which carries an
            // empty string.
            return (String) arguments.get("savePhoneNumberResponseDto");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToSelectTypeChargeAndAmountIranCell that = (ActionToSelectTypeChargeAndAmountIranCell) object;
            // One side set and the other unset makes them unequal, even if both would produce the
            // same Bundle.
            if (arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
                return false;
            }
            if (getSavePhoneNumberResponseDto() != null ? !getSavePhoneNumberResponseDto().equals(that.getSavePhoneNumberResponseDto()) : that.getSavePhoneNumberResponseDto() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Two instances that are equal also produce the same hash, because both the argument
            // and the action id feed into it.
            result = 31 * result + (getSavePhoneNumberResponseDto() != null ? getSavePhoneNumberResponseDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionChargePackageMyPhonesFragmentToChargePackageSelectTypeChargeAndAmountIranCellFragment(actionId=" + getActionId() + "){"
                    + "savePhoneNumberResponseDto=" + getSavePhoneNumberResponseDto()
                    + "}";
        }
    }

    /**
     * Carries two arguments, the saved-number string and a flag telling the destination whether it
     * was opened from the my-phones screen.
     */
    public static class ActionToHamraheAvalAndRightTel implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToHamraheAvalAndRightTel() {
        }

        public ActionToHamraheAvalAndRightTel setSavePhoneNumberResponseDto(String savePhoneNumberResponseDto) {
            if (savePhoneNumberResponseDto == null) {
                throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
            }
            arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            return this;
        }

        /**
         * A primitive boolean is autoboxed into the map, so this argument needs no null check.
         */
        public ActionToHamraheAvalAndRightTel setIfNavFromMyPhone(boolean ifNavFromMyPhone) {
            arguments.put("ifNavFromMyPhone", ifNavFromMyPhone);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.actionChargePackageMyPhonesFragmentToChargePackageSelectAmountHamraheAvalAndRightTelFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("savePhoneNumberResponseDto")) {
                String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
                __result.putString("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
            } else {
                __result.putString("savePhoneNumberResponseDto", "");
            }
            if (arguments.containsKey("ifNavFromMyPhone")) {
                // Unboxes the stored Boolean. This cannot be null here, because only
                // setIfNavFromMyPhone writes the key.
                boolean ifNavFromMyPhone = (boolean) arguments.get("ifNavFromMyPhone");
                __result.putBoolean("ifNavFromMyPhone", ifNavFromMyPhone);
            } else {
                // Unset flag defaults to false, so, for example, an action built without calling
                // the setter sends ifNavFromMyPhone=false.
                __result.putBoolean("ifNavFromMyPhone", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getSavePhoneNumberResponseDto() {
            return (String) arguments.get("savePhoneNumberResponseDto");
        }

        @SuppressWarnings("unchecked")
        public boolean getIfNavFromMyPhone() {
            // The null check short-circuits before the cast, so an absent key yields false instead
            // of an unboxing NullPointerException.
            return arguments.get("ifNavFromMyPhone") != null && (boolean) arguments.get("ifNavFromMyPhone");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToHamraheAvalAndRightTel that = (ActionToHamraheAvalAndRightTel) object;
            if (arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
                return false;
            }
            if (getSavePhoneNumberResponseDto() != null ? !getSavePhoneNumberResponseDto().equals(that.getSavePhoneNumberResponseDto()) : that.getSavePhoneNumberResponseDto() != null) {
                return false;
            }
            // Presence is checked before calling the getter because the getter returns false when
            // the key is absent.
            if (arguments.containsKey("ifNavFromMyPhone") != that.arguments.containsKey("ifNavFromMyPhone")) {
                return false;
            }
            if (getIfNavFromMyPhone() != that.getIfNavFromMyPhone()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSavePhoneNumberResponseDto() != null ? getSavePhoneNumberResponseDto().hashCode() : 0);
            // An instance whose flag was never set hashes the flag as false.
            result = 31 * result + (getIfNavFromMyPhone() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the getter values, so an unset string shows as null and an unset flag as
            // false.
            return "ActionChargePackageMyPhonesFragmentToChargePackageSelectAmountHamraheAvalAndRightTelFragment(actionId=" + getActionId() + "){"
                    + "savePhoneNumberResponseDto=" + getSavePhoneNumberResponseDto()
                    + ", ifNavFromMyPhone=" + getIfNavFromMyPhone()
                    + "}";
        }
    }
}
