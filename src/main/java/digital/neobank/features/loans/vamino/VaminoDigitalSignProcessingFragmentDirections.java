/*
 * Builds the navigation actions that leave the digital-sign processing screen: one to a failure
 * screen with an optional message, one with no arguments, and one to the steps screen keyed by an
 * advance-money id. Each action keeps its values in a per-instance HashMap. getActionId names the
 * navigation action, and getArguments copies the stored values into a Bundle under the same string
 * keys. Setters can therefore change an action after the factory call and before it is handed to
 * navigation. equals and hashCode read the same map plus the action id.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class VaminoDigitalSignProcessingFragmentDirections {
  /**
   * Only static factories are exposed; the private constructor stops anyone creating this holder.
   */
  private VaminoDigitalSignProcessingFragmentDirections() {
  }

  @NonNull
  public static ToVaminoDigitalSignFailedAction toVaminoDigitalSignFailed(
      @Nullable String message) {
    return new ToVaminoDigitalSignFailedAction(message);
  }

  @NonNull
  public static NavDirections actionWithoutArguments() {
    // This action carries no arguments, so the stock ActionOnlyNavDirections is enough and its bundle
    // is empty.
    return new ActionOnlyNavDirections(R.id.digitalSignProcessingWithoutArguments);
  }

  @NonNull
  public static ToVaminoStepsAction toVaminoSteps(@NonNull String advanceMoneyId) {
    return new ToVaminoStepsAction(advanceMoneyId);
  }

  /**
   * Action to the failure screen. Its constructor always stores "message" and nothing removes it,
   * so the key-presence checks below always find it.
   */
  public static class ToVaminoDigitalSignFailedAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToVaminoDigitalSignFailedAction(@Nullable String message) {
      this.arguments.put("message", message);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToVaminoDigitalSignFailedAction setMessage(@Nullable String message) {
      this.arguments.put("message", message);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to a returned bundle never reach this
      // action's map.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outArguments.putString("message", message);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.digitalSignProcessingToDigitalSignFailed;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      VaminoDigitalSignProcessingFragmentDirections.ToVaminoDigitalSignFailedAction that = (VaminoDigitalSignProcessingFragmentDirections.ToVaminoDigitalSignFailedAction) object;
      // Two actions are equal only when key presence, the message (compared null-safely) and the
      // action id all match, so two actions that both carry a null message are equal.
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
          return false;
      }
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
      // Worked value: a null message contributes 0, so result becomes 31, and the final hash is 31
      // * 31 + actionId, which is 961 + actionId.
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVaminoDigitalSignProcessingFragmentToVaminoDigitalSignFailedFragment(actionId=" + getActionId() + "){"
          + "message=" + getMessage()
          + "}";
    }
  }

  /**
   * Action to the steps screen. Its advance-money id is required and is stored at construction.
   */
  public static class ToVaminoStepsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToVaminoStepsAction(@NonNull String advanceMoneyId) {
      // The @NonNull annotation is not checked at runtime, so this test rejects null with
      // IllegalArgumentException before anything is stored.
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToVaminoStepsAction setAdvanceMoneyId(@NonNull String advanceMoneyId) {
      // This applies the same guard as the constructor, so the setter cannot store a null id
      // either.
      if (advanceMoneyId == null) {
        throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("advanceMoneyId", advanceMoneyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("advanceMoneyId")) {
        String advanceMoneyId = (String) arguments.get("advanceMoneyId");
        __outArguments.putString("advanceMoneyId", advanceMoneyId);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.digitalSignProcessingToVaminoSteps;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAdvanceMoneyId() {
      // Every path that stores the id rejects null, so this cast yields a non-null String.
      return (String) arguments.get("advanceMoneyId");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      VaminoDigitalSignProcessingFragmentDirections.ToVaminoStepsAction that = (VaminoDigitalSignProcessingFragmentDirections.ToVaminoStepsAction) object;
      if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
          return false;
      }
      if (getAdvanceMoneyId() != null ? !getAdvanceMoneyId().equals(that.getAdvanceMoneyId()) : that.getAdvanceMoneyId() != null) {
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
      // Same scheme as the failure action: 31 times the id's hash, plus 31 squared, plus the
      // action id.
      result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVaminoDigitalSignProcessingFragmentToVaminoStepsFragment(actionId=" + getActionId() + "){"
          + "advanceMoneyId=" + getAdvanceMoneyId()
          + "}";
    }
  }
}
