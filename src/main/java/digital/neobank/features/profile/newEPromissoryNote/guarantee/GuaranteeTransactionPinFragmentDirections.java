/*
 * Navigation actions out of the guarantee transaction PIN screen: three argument-free step
 * actions, plus a builder for the sign-failed action that carries an optional errorMessage string.
 * GuaranteeSignFailedArgs keeps the message in a map filled by a chaining setter. It writes the
 * message into the Bundle from getArguments, using an empty string when none was set. Equality and
 * hashing combine the message with the action id.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class GuaranteeTransactionPinFragmentDirections {
  private GuaranteeTransactionPinFragmentDirections() {
  }

  @NonNull
  public static GuaranteeSignFailedArgs buildSignFailedArgs() {
    // Returns a new builder with no message set; until setErrorMessage is called, getArguments
    // sends "" while getErrorMessage returns null.
    return new GuaranteeSignFailedArgs();
  }

  @NonNull
  public static NavDirections actionToGuaranteeStepOne() {
    return new ActionOnlyNavDirections(R.id.actionToGuaranteeStepOne);
  }

  @NonNull
  public static NavDirections actionToGuaranteeStepTwo() {
    return new ActionOnlyNavDirections(R.id.actionToGuaranteeStepTwo);
  }

  @NonNull
  public static NavDirections actionToGuaranteeStepThree() {
    return new ActionOnlyNavDirections(R.id.actionToGuaranteeStepThree);
  }

  public static class GuaranteeSignFailedArgs implements NavDirections {
    /**
     * Holds at most one entry, "errorMessage", which is always a non-null String because the
     * setter rejects null.
     */
    private final HashMap arguments = new HashMap();

    private GuaranteeSignFailedArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GuaranteeSignFailedArgs setErrorMessage(@NonNull String errorMessage) {
      // @NonNull is only an annotation, so this explicit check is what rejects null at runtime.
      if (errorMessage == null) {
        throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
      }
      // A second call overwrites the earlier message; returning this lets calls chain.
      this.arguments.put("errorMessage", errorMessage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A fresh Bundle is built on each call, so changing the returned Bundle does not touch the
      // stored message.
      if (arguments.containsKey("errorMessage")) {
        String errorMessage = (String) arguments.get("errorMessage");
        __result.putString("errorMessage", errorMessage);
      } else {
        // An unset message is sent as an empty string, so the destination always finds the key.
        __result.putString("errorMessage", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToGuaranteeSignFailed;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorMessage() {
      // Returns null when no message was set, unlike getArguments, which substitutes "".
      return (String) arguments.get("errorMessage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GuaranteeSignFailedArgs that = (GuaranteeSignFailedArgs) object;
      // Since the setter never stores null, presence here matches having a non-null message.
      if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      // getActionId returns the same constant for every instance of this class, so this check
      // never decides the result after the class check has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      // With no message: result becomes 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewEpnGuaranteeTransactionPinFragmentToNewEpnGuaranteeSignFailedFragment(actionId=" + getActionId() + "){"
          + "errorMessage=" + getErrorMessage()
          + "}";
    }
  }
}
