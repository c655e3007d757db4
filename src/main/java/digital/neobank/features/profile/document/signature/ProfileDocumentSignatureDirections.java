/*
 * Builds the navigation request for action R.id.actionSignatureToPickSignaturePhoto with one
 * string argument, requestId. withRequestId is the public entry point, and setRequestId may
 * replace the value later. getArguments copies the value into a new Bundle under the key
 * requestId, and equals, hashCode and toString read the same stored value together with the action
 * id.
 */
package digital.neobank.features.profile.document.signature;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentSignatureDirections {
  private ProfileDocumentSignatureDirections() {
  }

  @NonNull
  public static ActionSignatureToPickSignaturePhoto withRequestId(@NonNull String requestId) {
    return new ActionSignatureToPickSignaturePhoto(requestId);
  }

  public static class ActionSignatureToPickSignaturePhoto implements NavDirections {
    /**
     * Only the constructor and setRequestId write here, both after a null check, so requestId is
     * always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignatureToPickSignaturePhoto(@NonNull String requestId) {
      // Explicit check because the annotation does not stop a Java caller from passing null;
      // failing here keeps getRequestId non-null.
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @NonNull
    public ActionSignatureToPickSignaturePhoto setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true given the constructor, so the returned Bundle always carries requestId.
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionSignatureToPickSignaturePhoto;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignatureToPickSignaturePhoto that = (ActionSignatureToPickSignaturePhoto) object;
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      // Null-safe string equality: two instances are equal when their action ids match and their
      // requestId strings are equal, which matches hashCode.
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
      // With requestId hash h and action id a, this yields 31 * (31 + h) + a, wrapping on int
      // overflow.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentSignatureScreenToProfileDocumentPickSignaturePhotoScreen(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }

    @NonNull
    public String getRequestId() {
      return (String) arguments.get("requestId");
    }
  }
}
