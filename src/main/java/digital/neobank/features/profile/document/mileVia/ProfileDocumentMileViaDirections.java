/*
 * Builds the two navigation requests this mileVia screen can hand to a NavController: one carries
 * a requestId string, the other a documentType string plus a canInit flag. Each static factory
 * calls a private constructor that rejects a null string and fills a per-instance argument map.
 * Setters can replace values afterwards and return the same object. getArguments turns the map
 * into a fresh Bundle, while equals and hashCode combine the stored values with the fixed action
 * id.
 */
package digital.neobank.features.profile.document.mileVia;

import digital.neobank.R;


import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentMileViaDirections {
  /**
   * Private, so the only way to get a request object is through the static factories below.
   */
  private ProfileDocumentMileViaDirections() {
  }

  /**
   * A null requestId is caught in the constructor and throws IllegalArgumentException before any
   * object is returned.
   */
  @NonNull
  public static ActionToAddressAndDescription actionToAddressAndDescription(
      @NonNull String requestId) {
    return new ActionToAddressAndDescription(requestId);
  }

  /**
   * canInit is a primitive and is always stored; only documentType can be rejected as null.
   */
  @NonNull
  public static ActionToPasswordInput actionToPasswordInput(@NonNull String documentType,
      boolean canInit) {
    return new ActionToPasswordInput(documentType, canInit);
  }

  public static class ActionToAddressAndDescription implements NavDirections {
    /**
     * One map per instance, keyed by the same names later written into the Bundle, so changing one
     * request object never alters another.
     */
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
      return R.id.actionAddressDocumentToAddressAndDescription;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call from whatever keys the map holds; the constructor
      // always stores requestId, so the Bundle always contains it as a string.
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
      // Key presence is compared before the values, so an object holding requestId never equals
      // one without it, even if both getters would return null.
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
      // With requestId "a" (hash 97), result becomes 31*1+97 = 128, then 31*128 + action id = 3968
      // + action id.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ProfileDocumentAddressDocumentFragmentToProfileDocumentAddressAndDescriptionFragment(actionId=" + getActionId() + "){"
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
     * keys, so getArguments and getCanInit always find them.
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
      // The flag is autoboxed into the map; no null check is needed because a primitive cannot be
      // null.
      this.arguments.put("canInit", canInit);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.actionMileViaToPasswordInput;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // documentType goes in with putString and canInit with putBoolean, so the receiving screen
      // must read them under these exact keys and types.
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
      // two objects unequal.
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
      // With documentType "a" and canInit true: 31+97 = 128, then 31*128+1 = 3969, then 31*3969 +
      // action id = 123039 + action id.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentMileViaScreenToProfileDocumentPasswordInputScreen(actionId=" + getActionId() + "){"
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
      // Casts and unboxes the stored value; this works because the constructor always puts
      // canInit, and a missing key would make the unboxing throw.
      return (boolean) arguments.get("canInit");
    }
  }
}
