/*
 * Builds the navigation actions that leave the Sama check inquiry screen: two argument-free
 * routes, and one route that carries a required String, message, to the confirmed inquiry screen.
 * The message route rejects null at runtime in both its constructor and its setter, so every
 * instance holds a message. getArguments copies it into the Bundle, and equals and hashCode
 * combine it with the fixed action id.
 */
package digital.neobank.features.broker.termDeposit.inquiry;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class TermDepositSamaCheckInquiryFragmentDirections {
  private TermDepositSamaCheckInquiryFragmentDirections() {
  }

  @NonNull
  public static ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment actionWithMessage(
      @NonNull String message) {
    // A null message makes the constructor throw IllegalArgumentException before any object is
    // returned.
    return new ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment(message);
  }

  @NonNull
  public static NavDirections actionToSamaCheckNext() {
    // Neither action-only route carries arguments; each is told apart only by its id.
    return new ActionOnlyNavDirections(R.id.samaCheckNextAction);
  }

  @NonNull
  public static NavDirections actionToSamaCheckAlternate() {
    return new ActionOnlyNavDirections(R.id.samaCheckAlternateAction);
  }

  public static class ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment(
        @NonNull String message) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what rejects
      // null.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment setMessage(
        @NonNull String message) {
      // Same check as the constructor, keeping the rule that the stored message is never null.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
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
      ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment that = (ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment) object;
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      // The message is never null, so in practice this reduces to String.equals; the null branch
      // only guards the comparison.
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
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
      // For message "a" the string hash is 97, so the running value is 31 + 97 = 128. The result
      // is 128 * 31 + action id, which is 3968 plus the id.
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present after construction, so the message is always written.
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outBundle.putString("message", message);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment;
    }

    @Override
    public String toString() {
      return "ActionTermDepositSamaCheckInquiryFragmentToTermDepositConfirmedInquiryFragment(actionId=" + getActionId() + "){"
          + "message=" + getMessage()
          + "}";
    }
  }
}
