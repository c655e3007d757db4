/*
 * Builds the navigation action that leads from the OTP verification screen to the set-new-PIN
 * screen, carrying card details and an OTP as string arguments. A caller gets the action from
 * actionToSetNewPin1(), chains setCardDetails and setOtp, and hands it to navigation, which reads
 * getActionId and getArguments. Values are kept in a map, so an argument that was never set
 * differs from one that was set. getArguments writes the literal "empty" for any argument that was
 * never set.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class FollowOpenAccountFollowUpVerifyOtpPin1FragmentDirections {
  /**
   * The private constructor leaves the static factory below as the only entry point.
   */
  private FollowOpenAccountFollowUpVerifyOtpPin1FragmentDirections() {
  }

  @NonNull
  public static ActionToSetNewPin1 actionToSetNewPin1() {
    // The int passed in is not stored, so the returned action starts with no arguments.
    return new ActionToSetNewPin1(0);
  }

  public static class ActionToSetNewPin1 implements NavDirections {
    /**
     * Keyed by argument name; an entry exists only once its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionToSetNewPin1() {
    }

    public ActionToSetNewPin1(int i) {
      this();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToSetNewPin1 setCardDetails(@NonNull String cardDetails) {
      // This check runs at run time because the @NonNull annotation alone does not stop a null. It
      // guarantees the map never holds null under this key.
      if (cardDetails == null) {
        throw new IllegalArgumentException("Argument \"cardDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardDetails", cardDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToSetNewPin1 setOtp(@NonNull String otp) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardDetails() {
      // Returns null when setCardDetails was never called, since the map has no entry yet. Only
      // getArguments supplies the "empty" default.
      return (String) arguments.get("cardDetails");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtp() {
      return (String) arguments.get("otp");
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
      ActionToSetNewPin1 that = (ActionToSetNewPin1) object;
      // Equality checks key presence and value for each argument and then the action id. An action
      // with otp unset therefore differs from one whose otp was set.
      if (arguments.containsKey("cardDetails") != that.arguments.containsKey("cardDetails")) {
        return false;
      }
      if (getCardDetails() != null ? !getCardDetails().equals(that.getCardDetails()) : that.getCardDetails() != null) {
        return false;
      }
      if (arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
        return false;
      }
      if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds both strings and the action id with multiplier 31, counting null as 0. With neither
      // argument set the result is 31 * (31 * 31) + actionId = 29791 + actionId.
      int result = 1;
      result = 31 * result + (getCardDetails() != null ? getCardDetails().hashCode() : 0);
      result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always written, so the destination finds "empty" instead of a missing key
      // when a setter was skipped.
      if (arguments.containsKey("cardDetails")) {
        String cardDetails = (String) arguments.get("cardDetails");
        __result.putString("cardDetails", cardDetails);
      } else {
        __result.putString("cardDetails", "empty");
      }
      if (arguments.containsKey("otp")) {
        String otp = (String) arguments.get("otp");
        __result.putString("otp", otp);
      } else {
        __result.putString("otp", "empty");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation graph action id; equals, hashCode and toString all include it.
      return R.id.action_FollowOpenAccountFollowUpVerifyOtpPin1Fragment_to_FollowOpenAccountFollowUpSetNewPin1Fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionFollowOpenAccountFollowUpVerifyOtpPin1FragmentToFollowOpenAccountFollowUpSetNewPin1Fragment(actionId=" + getActionId() + "){"
          + "cardDetails=" + getCardDetails()
          + ", otp=" + getOtp()
          + "}";
    }
  }
}
