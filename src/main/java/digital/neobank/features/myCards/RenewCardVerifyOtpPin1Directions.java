/*
 * Creates the navigation actions that leave the OTP verification step of card renewal. One factory
 * returns the address graph's global action from AddressDirections. The other returns a builder
 * holding cardDetails and otp strings, which become a Bundle when navigation calls getArguments.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources2.AddressDirections;
import digital.neobank.R;

import java.util.HashMap;

public class RenewCardVerifyOtpPin1Directions {
  private RenewCardVerifyOtpPin1Directions() {
  }

  /**
   * Returns the address graph's global action built by AddressDirections.actionAddress().
   */
  public static AddressDirections.ActionGlobalAddress actionToSetNewPin() {
    return AddressDirections.actionAddress();
  }

  public static RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment newSetNewPinAction(
      ) {
    // Starts with neither argument set; if either setter is skipped before navigating, that
    // missing value is sent as the text "empty".
    return new RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment();
  }

  public static class RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment implements NavDirections {
    /**
     * Name-to-value map; setters reject null, so a key is present exactly when its value has been
     * set.
     */
    private final HashMap arguments = new HashMap();

    private RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment() {
    }

    public RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment setCardDetails(
        String cardDetails) {
      if (cardDetails == null) {
        throw new IllegalArgumentException("Argument \"cardDetails\" is marked as non-null but was passed a null value.");
      }
      arguments.put("cardDetails", cardDetails);
      return this;
    }

    /**
     * Chainable like setCardDetails; a null otp throws and nothing is stored.
     */
    public RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment setOtp(String otp) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      arguments.put("otp", otp);
      return this;
    }

    public String getCardDetails() {
      return (String) arguments.get("cardDetails");
    }

    public String getOtp() {
      return (String) arguments.get("otp");
    }

    @Override
    public int getActionId() {
      return R.id.action_renewCardVerifyOtpPin1_to_renewCardSetNewPin1Fragment;
    }

    @Override
    public Bundle getArguments() {
      // Both keys are always written; an unset argument is sent as the literal text "empty".
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardDetails")) {
        String cardDetails = (String) arguments.get("cardDetails");
        __result.putString("cardDetails", cardDetails);
      }
      else {
        __result.putString("cardDetails", "empty");
      }
      if (arguments.containsKey("otp")) {
        String otp = (String) arguments.get("otp");
        __result.putString("otp", otp);
      }
      else {
        __result.putString("otp", "empty");
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment that = (RenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment) object;
      // Checks the presence and value of cardDetails, then of otp, then the action id; any
      // difference returns false at once.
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
      int result = 1;
      // With only otp set, this step gives 31 * 1 + 0 = 31. The next gives 31 * 31 +
      // otp.hashCode(), and the last multiplies that by 31 and adds the action id.
      result = 31 * result + (getCardDetails() != null ? getCardDetails().hashCode() : 0);
      result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null here, unlike getArguments, which fills them with "empty".
      return "ActionRenewCardVerifyOtpPin1ToRenewCardSetNewPin1Fragment(actionId=" + getActionId() + "){"
          + "cardDetails=" + getCardDetails()
          + ", otp=" + getOtp()
          + "}";
    }
  }
}
