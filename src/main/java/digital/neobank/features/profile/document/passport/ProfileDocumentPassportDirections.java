/*
 * Builds the two navigation requests this passport screen can hand to a NavController: one to the
 * photo-picking screen with a requestId string, one to password input with a documentType string
 * and a canInit flag. Each static factory calls a private constructor that rejects a null string
 * and fills a per-instance argument map. Setters can replace values and return the same object for
 * chaining. getArguments turns the map into a fresh Bundle, and equals and hashCode combine the
 * stored values with the fixed action id.
 */
package digital.neobank.features.profile.document.passport;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentPassportDirections {
  /**
   * Private, so request objects exist only through the static factories below.
   */
  private ProfileDocumentPassportDirections() {
  }

  /**
   * A null requestId is rejected in the constructor with IllegalArgumentException.
   */
  @NonNull
  public static ActionToPickPassportPhoto actionToPickPassportPhoto(@NonNull String requestId) {
    return new ActionToPickPassportPhoto(requestId);
  }

  /**
   * canInit is a primitive and always stored; only documentType can be rejected as null.
   */
  @NonNull
  public static ActionToPasswordInput actionToPasswordInput(@NonNull String documentType,
      boolean canInit) {
    return new ActionToPasswordInput(documentType, canInit);
  }

  public static class ActionToPickPassportPhoto implements NavDirections {
    /**
     * One map per instance, keyed by the names later used in the Bundle, so two request objects
     * never share argument values.
     */
    private final HashMap arguments = new HashMap();

    private ActionToPickPassportPhoto(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToPickPassportPhoto setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionPassportToPickPassportPhoto;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is created on every call; requestId is always present because the constructor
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
      ActionToPickPassportPhoto that = (ActionToPickPassportPhoto) object;
      // Key presence is compared before the values, so an object holding requestId never equals
      // one without it.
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
      // With requestId "a" (hash 97): 31*1+97 = 128, then 31*128 + action id = 3968 + action id.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPassportScreenToProfileDocumentPickPassportPhotoScreen(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRequestId() {
      return (String) arguments.get("requestId");
    }
  }

  public static class ActionToPasswordInput implements NavDirections {
    /**
     * Holds documentType as a String and canInit as a boxed Boolean; the constructor puts both
     * keys, so later reads always find them.
     */
    private final HashMap arguments = new HashMap();

    private ActionToPasswordInput(@NonNull String documentType, boolean canInit) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      this.arguments.put("canInit", canInit);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToPasswordInput setDocumentType(@NonNull String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToPasswordInput setCanInit(boolean canInit) {
      // The flag is autoboxed into the map; a primitive cannot be null, so no check is made.
      this.arguments.put("canInit", canInit);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionPassportToPasswordInput;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // documentType is written with putString and canInit with putBoolean, so the receiving
      // screen must read them under these keys and types.
      Bundle __result = new Bundle();
      if (arguments.containsKey("documentType")) {
        String documentType = (String) arguments.get("documentType");
        __result.putString("documentType", documentType);
      }
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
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
      ActionToPasswordInput that = (ActionToPasswordInput) object;
      if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
        return false;
      }
      if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
        return false;
      }
      // Checked after documentType; a mismatch in key presence, flag value or action id makes the
      // objects unequal.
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
      // With documentType "a" and canInit false: 31+97 = 128, then 31*128+0 = 3968, then 31*3968 +
      // action id = 123008 + action id.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPassportScreenToProfileDocumentPasswordInputScreen(actionId=" + getActionId() + "){"
          + "documentType=" + getDocumentType()
          + ", canInit=" + getCanInit()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentType() {
      return (String) arguments.get("documentType");
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
      // Casts and unboxes the stored value; this relies on the constructor always putting canInit,
      // since a missing key would make the unboxing throw.
      return (boolean) arguments.get("canInit");
    }
  }
}
