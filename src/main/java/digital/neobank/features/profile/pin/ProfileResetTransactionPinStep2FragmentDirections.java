/*
 * Builds the navigation request that leaves the second reset-PIN screen for the third and carries
 * otp, id and newPin. actionToStep3 passes all three to ActionToStep3, whose constructor checks
 * and stores them in the order otp, id, newPin. The setters can replace any of them later, with
 * the same null check. The navigation layer reads getActionId, which returns
 * ProfileNavIds.ProfileNavIdResources.actionStep2ToStep3, and getArguments, which copies the map
 * into a new Bundle. builder just forwards to ProfileNavIds.ProfileNavActions.builder.
 */
package digital.neobank.features.profile.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileResetTransactionPinStep2FragmentDirections {
  /**
   * The constructor is private, so only the static members can be used.
   */
  private ProfileResetTransactionPinStep2FragmentDirections() {
  }

  @NonNull()
  public static ActionToStep3 actionToStep3(@NonNull() String otp, @NonNull() String id,
      @NonNull() String newPin) {
    return new ActionToStep3(otp, id, newPin);
  }

  @NonNull()
  public static ProfileNavIds.ProfileNavActions.ProfileNavActionBuilder builder() {
    return ProfileNavIds.ProfileNavActions.builder();
  }

  /**
   * The map always holds all three keys, because the constructor fills them and the setters only
   * replace them.
   */
  public static class ActionToStep3 implements NavDirections {
    private final @NonNull() HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToStep3(@NonNull() String otp, @NonNull() String id, @NonNull() String newPin) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (newPin == null) {
        throw new IllegalArgumentException("Argument \"newPin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPin", newPin);
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ActionToStep3 setOtp(@NonNull() String otp) {
      if (otp == null) {
        throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otp", otp);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ActionToStep3 setId(@NonNull() String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public ActionToStep3 setNewPin(@NonNull() String newPin) {
      // Replacing newPin keeps otp and id, so a chain such as setNewPin(x).setId(y) edits one
      // instance in place.
      if (newPin == null) {
        throw new IllegalArgumentException("Argument \"newPin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPin", newPin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    @Override()
    public Bundle getArguments() {
      // Keys are written in the order otp, id, newPin, and since each is present after
      // construction, every containsKey test here passes.
      @NonNull() Bundle result = new Bundle();
      if (this.arguments.containsKey("otp")) {
        @Nullable() String otp = (String) this.arguments.get("otp");
        result.putString("otp",otp);
      }
      if (this.arguments.containsKey("id")) {
        @Nullable() String id = (String) this.arguments.get("id");
        result.putString("id",id);
      }
      if (this.arguments.containsKey("newPin")) {
        @Nullable() String newPin = (String) this.arguments.get("newPin");
        result.putString("newPin",newPin);
      }
      return result;
    }

    @Override()
    public int getActionId() {
      return ProfileNavIds.ProfileNavIdResources.actionStep2ToStep3;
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

    @SuppressWarnings("unchecked")
    @NonNull()
    public String getNewPin() {
      return (String) this.arguments.get("newPin");
    }

    @Override()
    public boolean equals(@Nullable() Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileResetTransactionPinStep2FragmentDirections.ActionToStep3 that = (ProfileResetTransactionPinStep2FragmentDirections.ActionToStep3) object;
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
      if (this.arguments.containsKey("newPin") != that.arguments.containsKey("newPin")) {
        return false;
      }
      if (getNewPin() != null ? !getNewPin().equals(that.getNewPin()) : that.getNewPin() != null) {
        return false;
      }
      // The action id is compared last; for two ActionToStep3 objects it is the same constant.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override()
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      // Example: otp "a" (97), id "b" (98) and newPin "c" (99) give 128, then 4066, then 31 * 4066
      // + 99 = 126145, before the final 31 * result + actionId step.
      result = 31 * result + (getNewPin() != null ? getNewPin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override()
    @NonNull()
    public String toString() {
      // Both otp and newPin appear as plain text in this string.
      return "ActionProfileResetTransactionPinStep2FragmentToProfileResetTransactionPinStep3Fragment(actionId=" + getActionId() + "){"
          + "otp=" + getOtp()
           + ", " + "id=" + getId()
           + ", " + "newPin=" + getNewPin()
      + "}";
    }
  }
}
