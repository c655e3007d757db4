/*
 * Builds the one navigation request this screen issues, which carries a request id that may not be
 * null. The factory passes the id to a private constructor that refuses null and stores it in the
 * action's map. A navigation controller reads getActionId for the destination and getArguments for
 * the Bundle it passes on. equals and hashCode combine the id with the action id, so two requests
 * for the same move with the same id are equal.
 */
package digital.neobank.features.profile.document.drivingLicence;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ShowPassportPhotoScreenDirections {
  private ShowPassportPhotoScreenDirections() {
  }

  public static ShowPassportPhotoToPickPhotoAction actionToPickPhotoScreen(String requestId) {
    return new ShowPassportPhotoToPickPhotoAction(requestId);
  }

  public static class ShowPassportPhotoToPickPhotoAction implements NavDirections {
    /**
     * Maps argument names to values; only "requestId" is ever stored here.
     */
    private final HashMap arguments = new HashMap();

    private ShowPassportPhotoToPickPhotoAction(String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    /**
     * Replaces the id and returns this for chaining; a null leaves the old id and throws.
     */
    public ShowPassportPhotoToPickPhotoAction setRequestId(String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so the Bundle always carries the id.
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ActionProfileDocument_ShowPassportPhotoScreen_ToProfileDocument_PickDrivingLicencePhotoScreen;
    }

    @SuppressWarnings("unchecked")
    public String getRequestId() {
      return (String) arguments.get("requestId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowPassportPhotoToPickPhotoAction that = (ShowPassportPhotoToPickPhotoAction) object;
      // An action holding the key never equals one without it, whatever the values.
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      // Strings are compared by content; two null ids match, but a null never matches a non-null
      // id.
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
      // Example: requestId "a" hashes to 97, giving 31 * 1 + 97 = 128, then 31 * 128 + action id =
      // 3968 + action id.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentShowPassportPhotoScreenToProfileDocumentPickDrivingLicencePhotoScreen(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }
}
