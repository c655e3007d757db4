/*
 * Builds the single navigation request this screen issues, carrying a document type that may not
 * be null. The static factory passes the type to a private constructor, which checks it and stores
 * it in the action's map. getArguments turns the map into the Bundle the destination receives, and
 * getActionId tells the navigation controller which move to take. equals and hashCode depend on
 * the type and the action id.
 */
package digital.neobank.features.profile.document.drivingLicence;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PickDrivingLicencePhotoScreenDirections {
  private PickDrivingLicencePhotoScreenDirections() {
  }

  public static PickPhotoToStepAction actionToStepScreen(String documentType) {
    return new PickPhotoToStepAction(documentType);
  }

  public static class PickPhotoToStepAction implements NavDirections {
    /**
     * Holds only the "documentType" entry, written by the constructor and replaced by the setter.
     */
    private final HashMap arguments = new HashMap();

    private PickPhotoToStepAction(String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
    }

    /**
     * Returns this for chaining; a null throws IllegalArgumentException before the map is touched.
     */
    public PickPhotoToStepAction setDocumentType(String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor guarantees the key, so the Bundle always holds the document type.
      if (arguments.containsKey("documentType")) {
        String documentType = (String) arguments.get("documentType");
        __result.putString("documentType", documentType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ActionProfileDocument_PickDrivingLicencePhotoScreen_ToProfileDocument_Step;
    }

    @SuppressWarnings("unchecked")
    public String getDocumentType() {
      return (String) arguments.get("documentType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PickPhotoToStepAction that = (PickPhotoToStepAction) object;
      // Key presence, then the string value, then the action id must all match for equality.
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
      // For documentType "a", hash 97 gives 31 * 1 + 97 = 128 here and 3968 plus the action id
      // after the next line.
      result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPickDrivingLicencePhotoScreenToProfileDocumentStepScreen(actionId=" + getActionId() + "){"
          + "documentType=" + getDocumentType()
          + "}";
    }
  }
}
