/*
 * Builds the navigation actions that leave the operator-selection screen, for the androidx
 * Navigation component. Static factories return either a bare ActionOnlyNavDirections or a builder
 * whose setters fill a private HashMap. NavController later reads getActionId and getArguments,
 * and getArguments turns the map into a Bundle, writing a default for every key left unset.
 * Setters return this so calls can be chained before the action is passed to navigate, and equals
 * and hashCode compare the stored arguments and action id.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;


public class ChargePackageSelectOperatorFragmentDirections {
  private ChargePackageSelectOperatorFragmentDirections() {
  }

  @NonNull
  public static ActionToSelectTypeChargeAndAmountIranCell actionToSelectTypeChargeAndAmountIranCell(
      ) {
    return new ActionToSelectTypeChargeAndAmountIranCell();
  }

  /**
   * Uses the NoArgs action id and an empty argument bundle, so the destination gets none of the
   * keys that the typed builders below write.
   */
  @NonNull
  public static NavDirections actionToHamraheAvalAndRightTelNoArgs(
      ) {
    return new ActionOnlyNavDirections(R.id.actionToHamraheAvalAndRightTelNoArgs);
  }

  @NonNull
  public static ActionToHamraheAvalAndRightTel actionToHamraheAvalAndRightTel(
      ) {
    return new ActionToHamraheAvalAndRightTel();
  }

  /**
   * Carries one optional String, which the map holds only after setSavePhoneNumberResponseDto
   * runs.
   */
  public static class ActionToSelectTypeChargeAndAmountIranCell implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSelectTypeChargeAndAmountIranCell() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToSelectTypeChargeAndAmountIranCell setSavePhoneNumberResponseDto(
        @NonNull String savePhoneNumberResponseDto) {
      // Rejects null at runtime as well as by annotation, since Java callers can ignore @NonNull,
      // so the map never stores a null value for this key.
      if (savePhoneNumberResponseDto == null) {
        throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always writes the key: an unset value becomes the empty string, so the receiving screen
      // never finds the key missing.
      Bundle __result = new Bundle();
      if (arguments.containsKey("savePhoneNumberResponseDto")) {
        String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
        __result.putString("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
      } else {
        __result.putString("savePhoneNumberResponseDto", "");
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.actionToSelectTypeChargeAndAmountIranCell;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSelectTypeChargeAndAmountIranCell that = (ActionToSelectTypeChargeAndAmountIranCell) object;
      // Presence is compared before value, so a fresh builder and one given "" differ here even
      // though both produce the same Bundle.
      if (arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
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
    public int hashCode() {
      int result = 1;
      // Starts from 1 and folds each part in as 31 * result + part, with an unset value
      // contributing 0. For example, an unset value with action id A gives 31 * 31 + A.
      result = 31 * result + (getSavePhoneNumberResponseDto() != null ? getSavePhoneNumberResponseDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSavePhoneNumberResponseDto() {
      return (String) arguments.get("savePhoneNumberResponseDto");
    }

    @NonNull
    @Override
    public String toString() {
      return "ActionChargePackageSelectOperatorFragmentToChargePackageSelectTypeChargeAndAmountIranCellFragment(actionId=" + getActionId() + "){"
          + "savePhoneNumberResponseDto=" + getSavePhoneNumberResponseDto()
          + "}";
    }
  }

  /**
   * Carries a boolean flag and a String, both optional; getArguments fills in false and "" for
   * whichever one was not set.
   */
  public static class ActionToHamraheAvalAndRightTel implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToHamraheAvalAndRightTel() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToHamraheAvalAndRightTel setIfNavFromMyPhone(boolean ifNavFromMyPhone) {
      this.arguments.put("ifNavFromMyPhone", ifNavFromMyPhone);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToHamraheAvalAndRightTel setSavePhoneNumberResponseDto(
        @NonNull String savePhoneNumberResponseDto) {
      if (savePhoneNumberResponseDto == null) {
        throw new IllegalArgumentException("Argument \"savePhoneNumberResponseDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ifNavFromMyPhone")) {
        // The cast unboxes the stored Boolean. containsKey guards the read and the setter never
        // stores null, so the value is present.
        boolean ifNavFromMyPhone = (boolean) arguments.get("ifNavFromMyPhone");
        __result.putBoolean("ifNavFromMyPhone", ifNavFromMyPhone);
      } else {
        __result.putBoolean("ifNavFromMyPhone", false);
      }
      if (arguments.containsKey("savePhoneNumberResponseDto")) {
        String savePhoneNumberResponseDto = (String) arguments.get("savePhoneNumberResponseDto");
        __result.putString("savePhoneNumberResponseDto", savePhoneNumberResponseDto);
      } else {
        __result.putString("savePhoneNumberResponseDto", "");
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.actionToHamraheAvalAndRightTel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToHamraheAvalAndRightTel that = (ActionToHamraheAvalAndRightTel) object;
      // Checks each key's presence before its value, so a builder given false explicitly is
      // unequal to one never set, though both send false in the Bundle.
      if (arguments.containsKey("ifNavFromMyPhone") != that.arguments.containsKey("ifNavFromMyPhone")) {
        return false;
      }
      if (getIfNavFromMyPhone() != that.getIfNavFromMyPhone()) {
        return false;
      }
      if (arguments.containsKey("savePhoneNumberResponseDto") != that.arguments.containsKey("savePhoneNumberResponseDto")) {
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
    public int hashCode() {
      int result = 1;
      // The flag adds 1 or 0. For example, flag true, string unset and action id A give ((31 + 1)
      // * 31 + 0) * 31 + A = 30752 + A.
      result = 31 * result + (getIfNavFromMyPhone() ? 1 : 0);
      result = 31 * result + (getSavePhoneNumberResponseDto() != null ? getSavePhoneNumberResponseDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads an unset flag as false, as the bundle does; equals, hashCode and toString all call
     * it.
     */
    @SuppressWarnings("unchecked")
    public boolean getIfNavFromMyPhone() {
      return arguments.get("ifNavFromMyPhone") != null && (boolean) arguments.get("ifNavFromMyPhone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSavePhoneNumberResponseDto() {
      return (String) arguments.get("savePhoneNumberResponseDto");
    }

    @NonNull
    @Override
    public String toString() {
      // Reads through the getters, so an unset string prints as null rather than as the empty
      // string the Bundle carries.
      return "ActionChargePackageSelectOperatorFragmentToChargePackageSelectAmountHamraheAvalAndRightTelFragment(actionId=" + getActionId() + "){"
          + "ifNavFromMyPhone=" + getIfNavFromMyPhone()
          + ", savePhoneNumberResponseDto=" + getSavePhoneNumberResponseDto()
          + "}";
    }
  }
}
