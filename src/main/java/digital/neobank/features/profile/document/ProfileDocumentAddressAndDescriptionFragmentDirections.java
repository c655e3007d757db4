/*
 * Defines the outgoing navigation action from the address and description screen to the
 * pick-MileVia-photo screen, carrying the required "requestId" string. The static factory builds
 * an ActionToPickMileViaPhotoScreen, and its constructor rejects null. The navigation library then
 * reads getActionId for the destination and getArguments for a bundle holding the id under
 * "requestId".
 */
package digital.neobank.features.profile.document;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentAddressAndDescriptionFragmentDirections {
  private ProfileDocumentAddressAndDescriptionFragmentDirections() {
  }

  @NonNull
  public static ActionToPickMileViaPhotoScreen actionToPickMileViaPhotoScreen(
      @NonNull String requestId) {
    return new ActionToPickMileViaPhotoScreen(requestId);
  }

  public static class ActionToPickMileViaPhotoScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToPickMileViaPhotoScreen(@NonNull String requestId) {
      // @NonNull alone does not stop a null at run time, so this check throws before the map can
      // hold one.
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @NonNull
    public ActionToPickMileViaPhotoScreen setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        // Stored as a plain string, so no Parcelable/Serializable choice is needed.
        __outBundle.putString("requestId", requestId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This resource id also takes part in equals and hashCode, so actions with equal ids but
      // different destinations are told apart.
      return R.id.action_profileDocumentAddressAndDescriptionFragment_to_profileDocumentPickMileViaPhotoScreen;
    }

    @NonNull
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
      ActionToPickMileViaPhotoScreen that = (ActionToPickMileViaPhotoScreen) object;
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
      // Example: an id hash of 7 gives 31*1+7 = 38, and the next line makes it 31*38 + actionId =
      // 1178 + actionId.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentAddressAndDescriptionFragmentToProfileDocumentPickMileViaPhotoScreen2("
          + "actionId=" + getActionId()
          + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }
}
