/*
 * Provides the single navigation request from this mileVia photo-picking screen to the step
 * screen, carrying one string argument, documentType. The static factory calls a private
 * constructor that rejects null and stores the value in a per-instance map. getArguments copies
 * that map into a new Bundle, and equals and hashCode combine the stored value with the fixed
 * action id.
 */
package digital.neobank.features.profile.document.mileVia;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentPickMileViaPhotoDirections {
  private ProfileDocumentPickMileViaPhotoDirections() {
  }

  @NonNull
  public static ActionToStep actionToStep(@NonNull String documentType) {
    // A null documentType makes the constructor throw IllegalArgumentException, so no request
    // object is returned.
    return new ActionToStep(documentType);
  }

  public static class ActionToStep implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToStep(@NonNull String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToStep setDocumentType(@NonNull String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionPickMileViaPhotoToStep;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle per call, so changes made to a returned Bundle do not feed back into this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("documentType")) {
        String documentType = (String) arguments.get("documentType");
        __result.putString("documentType", documentType);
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
      ActionToStep that = (ActionToStep) object;
      // Key presence is checked first, then the value, then the action id; any mismatch makes the
      // objects unequal.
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
      // With documentType "a" (hash 97): 31*1+97 = 128, then 31*128 + action id = 3968 + action
      // id.
      result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPickMileViaPhotoScreenToProfileDocumentStepScreen(actionId=" + getActionId() + "){"
          + "documentType=" + getDocumentType()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentType() {
      return (String) arguments.get("documentType");
    }
  }
}
