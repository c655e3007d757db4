/*
 * Offers three navigation requests that leave the third reset-PIN screen: one back to step 1 with
 * an id, one without arguments, and one to the forget-PIN screen with an optional status.
 * actionToStep1 and actionToForgetPin return mutable NavDirections objects, and each object's map
 * feeds its getArguments. actionNoArgs wraps
 * ProfileNavIds.ProfileNavIdResources.actionStep3WithoutArguments in an ActionOnlyNavDirections.
 * builder forwards to ProfileNavIds.ProfileNavActions.builder.
 */
package digital.neobank.features.profile.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileResetTransactionPinStep3FragmentDirections {
  private ProfileResetTransactionPinStep3FragmentDirections() {
  }

  @NonNull()
  public static ActionToStep1 actionToStep1(@NonNull() String id) {
    return new ActionToStep1(id);
  }

  @NonNull()
  public static NavDirections actionNoArgs() {
    // ActionOnlyNavDirections carries only the action id, so its getArguments returns an empty
    // Bundle.
    return new ActionOnlyNavDirections(ProfileNavIds.ProfileNavIdResources.actionStep3WithoutArguments);
  }

  @NonNull()
  public static ActionToForgetPin actionToForgetPin() {
    return new ActionToForgetPin();
  }

  @NonNull()
  public static ProfileNavIds.ProfileNavActions.ProfileNavActionBuilder builder() {
    return ProfileNavIds.ProfileNavActions.builder();
  }

  /**
   * id is required: the constructor and setId both refuse null, so the map always holds it.
   */
  public static class ActionToStep1 implements NavDirections {
    private final @NonNull() HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToStep1(@NonNull() String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ActionToStep1 setId(@NonNull() String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    @Override()
    public Bundle getArguments() {
      @NonNull() Bundle result = new Bundle();
      if (this.arguments.containsKey("id")) {
        @Nullable() String id = (String) this.arguments.get("id");
        result.putString("id",id);
      }
      return result;
    }

    @Override()
    public int getActionId() {
      return ProfileNavIds.ProfileNavIdResources.actionStep3ToStep1;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public String getId() {
      return (String) this.arguments.get("id");
    }

    @Override()
    public boolean equals(@Nullable() Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileResetTransactionPinStep3FragmentDirections.ActionToStep1 that = (ProfileResetTransactionPinStep3FragmentDirections.ActionToStep1) object;
      if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override()
    public int hashCode() {
      int result = 1;
      // Example: id "a" (97) gives 31 + 97 = 128, then 31 * 128 + actionStep3ToStep1.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override()
    @NonNull()
    public String toString() {
      return "ActionProfileResetTransactionPinStep3FragmentToProfileResetTransactionPinStep1Fragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
      + "}";
    }
  }

  /**
   * status is optional: the constructor stores nothing, and only setStatus adds it.
   */
  public static class ActionToForgetPin implements NavDirections {
    private final @NonNull() HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToForgetPin() {
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ActionToForgetPin setStatus(@NonNull() String status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    @Override()
    public Bundle getArguments() {
      @NonNull() Bundle result = new Bundle();
      if (this.arguments.containsKey("status")) {
        @Nullable() String status = (String) this.arguments.get("status");
        result.putString("status",status);
      } else {
        // Without setStatus, the bundle still carries status with the literal "empty", so the
        // bundle always contains the status key.
        result.putString("status", "empty");
      }
      return result;
    }

    @Override()
    public int getActionId() {
      return ProfileNavIds.ProfileNavIdResources.actionStep3ToForgetPin;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public String getStatus() {
      // This reads the map directly, so before setStatus it returns null, even though getArguments
      // writes "empty".
      return (String) this.arguments.get("status");
    }

    @Override()
    public boolean equals(@Nullable() Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileResetTransactionPinStep3FragmentDirections.ActionToForgetPin that = (ProfileResetTransactionPinStep3FragmentDirections.ActionToForgetPin) object;
      // An action with no status and one given setStatus("empty") differ here, even though both
      // produce the same bundle.
      if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override()
    public int hashCode() {
      int result = 1;
      // An unset status contributes 0, giving 31 * 1 + 0 = 31 before the action id step.
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override()
    @NonNull()
    public String toString() {
      return "ActionProfileResetTransactionPinStep3FragmentToProfileForgetPinTransactionFragment(actionId=" + getActionId() + "){"
          + "status=" + getStatus()
      + "}";
    }
  }
}
