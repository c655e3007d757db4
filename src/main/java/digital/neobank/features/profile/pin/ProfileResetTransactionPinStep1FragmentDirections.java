/*
 * Builds the navigation request that leaves the first reset-PIN screen for the second and carries
 * otp and id. actionToStep2 creates an ActionToStep2, whose constructor and setters refuse null
 * and store values in one map. The navigation layer reads that action through getActionId and
 * getArguments. builder only forwards to ProfileNavIds.ProfileNavActions.builder.
 */
package digital.neobank.features.profile.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileResetTransactionPinStep1FragmentDirections {
  /**
   * The constructor is private, so the class serves only as a holder of static factories.
   */
  private ProfileResetTransactionPinStep1FragmentDirections() {
  }

  @NonNull()
  public static ActionToStep2 actionToStep2(@NonNull() String otp, @NonNull() String id) {
    return new ActionToStep2(otp, id);
  }

  @NonNull()
  public static ProfileNavIds.ProfileNavActions.ProfileNavActionBuilder builder() {
    return ProfileNavIds.ProfileNavActions.builder();
  }

  /**
   * Instances are mutable: each setter overwrites the stored value and returns this for chaining,
   * so every holder of a shared instance sees the change.
   */
  public static class ActionToStep2 implements NavDirections {
    private final @NonNull() HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToStep2(@NonNull() String otp, @NonNull() String id) {
      // Each argument is checked before it is stored, and a null otp throws before id is examined.
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ActionToStep2 setOtp(@NonNull() String otp) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ActionToStep2 setId(@NonNull() String id) {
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
      // A fresh Bundle is built on every call, so a caller that edits it does not touch this
      // action's map.
      @NonNull() Bundle result = new Bundle();
      if (this.arguments.containsKey("otp")) {
        @Nullable() String otp = (String) this.arguments.get("otp");
        result.putString("otp",otp);
      }
      if (this.arguments.containsKey("id")) {
        @Nullable() String id = (String) this.arguments.get("id");
        result.putString("id",id);
      }
      return result;
    }

    @Override()
    public int getActionId() {
      // This value is fixed for the class and also feeds equals and hashCode.
      return ProfileNavIds.ProfileNavIdResources.actionStep1ToStep2;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public String getOtp() {
      return (String) this.arguments.get("otp");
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
      ProfileResetTransactionPinStep1FragmentDirections.ActionToStep2 that = (ProfileResetTransactionPinStep1FragmentDirections.ActionToStep2) object;
      if (this.arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
        return false;
      }
      if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
        return false;
      }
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
      // Example: otp "a" (97) and id "b" (98) give 31 * (31 + 97) + 98 = 4066, and the next step
      // yields 31 * 4066 + actionStep1ToStep2.
      result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override()
    @NonNull()
    public String toString() {
      // The otp value appears here as plain text, alongside id and the action id.
      return "ActionProfileResetTransactionPinStep1FragmentToProfileResetTransactionPinStep2Fragment(actionId=" + getActionId() + "){"
          + "otp=" + getOtp()
           + ", " + "id=" + getId()
      + "}";
    }
  }
}
