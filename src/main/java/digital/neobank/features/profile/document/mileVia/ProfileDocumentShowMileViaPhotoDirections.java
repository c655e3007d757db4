/*
 * Provides the single navigation request from this mileVia photo-viewing screen to the
 * address-and-description screen, carrying one string argument, requestId. The static factory
 * calls a private constructor that rejects null and stores the value in a per-instance map.
 * getArguments copies the map into a new Bundle, while equals and hashCode use the stored value
 * together with the fixed action id.
 */
package digital.neobank.features.profile.document.mileVia;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentShowMileViaPhotoDirections {
  private ProfileDocumentShowMileViaPhotoDirections() {
  }

  @NonNull
  public static ActionToAddressAndDescription actionToAddressAndDescription(
      @NonNull String requestId) {
    // A null requestId makes the constructor throw IllegalArgumentException before anything is
    // returned.
    return new ActionToAddressAndDescription(requestId);
  }

  public static class ActionToAddressAndDescription implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToAddressAndDescription(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAddressAndDescription setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionShowMileViaPhotoToAddressAndDescription;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call; requestId is always present because the constructor
      // stores it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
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
      ActionToAddressAndDescription that = (ActionToAddressAndDescription) object;
      // An object lacking the key never equals one that has it, even before the values are
      // compared.
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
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
      // With requestId "a" (hash 97), result is 31*1+97 = 128, then 31*128 + action id = 3968 +
      // action id.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentShowPassportPhotoScreenToProfileDocumentAddressAndDescriptionFragment(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRequestId() {
      return (String) arguments.get("requestId");
    }
  }
}
