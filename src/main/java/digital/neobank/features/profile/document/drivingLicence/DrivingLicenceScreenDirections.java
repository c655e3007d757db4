/*
 * Builds the two navigation requests this screen can issue: a move that carries a request id, and
 * a move that carries a document type with a canInit flag. Each static factory forwards to a
 * private constructor that refuses a null string and records every value in the action's own map.
 * When the action is handed to a navigation controller, getActionId selects the destination and
 * getArguments supplies the Bundle. equals and hashCode compare the argument values and the action
 * id, so identical requests behave the same as keys in hash-based collections.
 */
package digital.neobank.features.profile.document.drivingLicence;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class DrivingLicenceScreenDirections {
  private DrivingLicenceScreenDirections() {
  }

  /**
   * A null requestId throws IllegalArgumentException from the constructor instead of reaching the
   * Bundle.
   */
  public static DrivingLicenceToPickPhotoAction actionToPickPhotoScreen(String requestId) {
    return new DrivingLicenceToPickPhotoAction(requestId);
  }

  public static DrivingLicenceToPasswordInputAction actionToPasswordInputScreen(
      String documentType, boolean canInit) {
    return new DrivingLicenceToPasswordInputAction(documentType, canInit);
  }

  public static class DrivingLicenceToPickPhotoAction implements NavDirections {
    /**
     * Name-to-value map read by every getter and by getArguments; the setters change it after
     * construction.
     */
    private final HashMap arguments = new HashMap();

    private DrivingLicenceToPickPhotoAction(String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    /**
     * Returns this so it can be chained on the factory result; the null check runs before the put.
     */
    public DrivingLicenceToPickPhotoAction setRequestId(String requestId) {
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
      // Always present after construction, so the Bundle always carries "requestId".
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ActionProfileDocument_DrivingLicenceScreen_ToProfileDocument_PickDrivingLicencePhotoScreen;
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
      DrivingLicenceToPickPhotoAction that = (DrivingLicenceToPickPhotoAction) object;
      // Presence is checked first, then the value with null matching only null, then the action
      // id.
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
      // Example: requestId "a" hashes to 97, so result is 31 * 1 + 97 = 128, then 31 * 128 +
      // action id on the next line.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentDrivingLicenceScreenToProfileDocumentPickDrivingLicencePhotoScreen(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }

  public static class DrivingLicenceToPasswordInputAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both entries are written here, so every getter and getArguments find their keys from the
     * start.
     */
    private DrivingLicenceToPasswordInputAction(String documentType, boolean canInit) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      // Autoboxed to Boolean; getArguments and getCanInit cast it back with (boolean).
      this.arguments.put("canInit", canInit);
    }

    public DrivingLicenceToPasswordInputAction setDocumentType(String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      return this;
    }

    /**
     * No null check is needed, since a primitive boolean always has a value.
     */
    public DrivingLicenceToPasswordInputAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("documentType")) {
        String documentType = (String) arguments.get("documentType");
        __result.putString("documentType", documentType);
      }
      if (arguments.containsKey("canInit")) {
        // Unboxes the stored Boolean; the constructor always stores it, so it cannot be missing.
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ActionProfileDocument_DrivingLicenceScreen_ToProfileDocument_PasswordInput;
    }

    @SuppressWarnings("unchecked")
    public String getDocumentType() {
      return (String) arguments.get("documentType");
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
      return (boolean) arguments.get("canInit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DrivingLicenceToPasswordInputAction that = (DrivingLicenceToPasswordInputAction) object;
      if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
        return false;
      }
      if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
        return false;
      }
      // canInit is compared by presence and then by value, the same way as documentType above.
      if (arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
        return false;
      }
      if (getCanInit() != that.getCanInit()) {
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
      result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
      // With documentType "a" and canInit false: 31 * 1 + 97 = 128, then 31 * 128 + 0 = 3968, then
      // 31 * 3968 + action id.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentDrivingLicenceScreenToProfileDocumentPasswordInputScreen(actionId=" + getActionId() + "){"
          + "documentType=" + getDocumentType()
          + ", canInit=" + getCanInit()
          + "}";
    }
  }
}
