/*
 * Builds the navigation request for action R.id.actionPickSignaturePhotoToDocumentStep with one
 * string argument, documentType. Callers obtain it only through withDocumentType and may replace
 * the value with setDocumentType. The navigation library then reads getActionId for the action and
 * getArguments for a Bundle holding the value under the key documentType. The same stored value
 * also drives equals, hashCode and toString.
 */
package digital.neobank.features.profile.document.signature;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentPickSignaturePhotoDirections {
  private ProfileDocumentPickSignaturePhotoDirections() {
  }

  /**
   * The only public way to build the action, because the constructor is private.
   */
  @NonNull
  public static ActionPickSignaturePhotoToDocumentStep withDocumentType(
      @NonNull String documentType) {
    return new ActionPickSignaturePhotoToDocumentStep(documentType);
  }

  public static class ActionPickSignaturePhotoToDocumentStep implements NavDirections {
    /**
     * Only the constructor and setDocumentType write here, and both take non-null strings only, so
     * documentType is present for the object's whole life and getDocumentType does not return
     * null.
     */
    private final HashMap arguments = new HashMap();

    private ActionPickSignaturePhotoToDocumentStep(@NonNull String documentType) {
      // @NonNull is not enforced at runtime, so this check is what keeps null out of the map; it
      // throws IllegalArgumentException instead of storing null.
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
    }

    @NonNull
    public ActionPickSignaturePhotoToDocumentStep setDocumentType(@NonNull String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so edits a receiver makes to it never reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("documentType")) {
        String documentType = (String) arguments.get("documentType");
        __result.putString("documentType", documentType);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionPickSignaturePhotoToDocumentStep;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPickSignaturePhotoToDocumentStep that = (ActionPickSignaturePhotoToDocumentStep) object;
      if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
        return false;
      }
      if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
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
      // Example: for a documentType with hash h and action id a, the result is 31 * (31 + h) + a
      // in wrapping int arithmetic, built from the same two values that equals compares.
      result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPickSignaturePhotoScreenScreenToProfileDocumentStepScreen(actionId=" + getActionId() + "){"
          + "documentType=" + getDocumentType()
          + "}";
    }

    @NonNull
    public String getDocumentType() {
      return (String) arguments.get("documentType");
    }
  }
}
