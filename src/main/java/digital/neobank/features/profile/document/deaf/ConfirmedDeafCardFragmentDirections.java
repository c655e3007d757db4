/*
 * Builds the two navigation requests this screen can issue: one that carries a request id, and one
 * that carries a document type plus a canInit flag. Each static factory passes its values to a
 * private constructor, which rejects a null string and stores the values in the action's own map.
 * A navigation controller given the action reads getActionId to pick the destination and
 * getArguments to get the Bundle handed to it. equals and hashCode combine the argument values
 * with the action id, so two requests with the same values compare equal.
 */
package digital.neobank.features.profile.document.deaf;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ConfirmedDeafCardFragmentDirections {
  private ConfirmedDeafCardFragmentDirections() {
  }

  /**
   * A null requestId throws IllegalArgumentException from the action's constructor, so no action
   * is returned.
   */
  public static ConfirmedDeafCardToPickDeafCardAction actionToPickDeafCard(String requestId) {
    return new ConfirmedDeafCardToPickDeafCardAction(requestId);
  }

  public static ConfirmedDeafCardToPasswordInputAction actionToPasswordInputScreen(
      String documentType, boolean canInit) {
    return new ConfirmedDeafCardToPasswordInputAction(documentType, canInit);
  }

  public static class ConfirmedDeafCardToPickDeafCardAction implements NavDirections {
    /**
     * Maps argument names to values and backs every getter and getArguments; the setters overwrite
     * entries in place, so the action can be changed after the factory returns it.
     */
    private final HashMap arguments = new HashMap();

    private ConfirmedDeafCardToPickDeafCardAction(String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    /**
     * Returns this so calls can be chained after the factory; a null value is refused before the
     * put, so the old id stays.
     */
    public ConfirmedDeafCardToPickDeafCardAction setRequestId(String requestId) {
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
      // The constructor always stores requestId, so the Bundle always holds it under the key
      // "requestId".
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this move in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.action_ActionProfileDocument_ConfirmedDeaf_ToProfileDocument_PickDeaf;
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
      ConfirmedDeafCardToPickDeafCardAction that = (ConfirmedDeafCardToPickDeafCardAction) object;
      // Key presence is compared first, so an action holding the key differs from one lacking it
      // even if both values read as null.
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      // Two null ids match; a null and a non-null id do not.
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
      // Example: requestId "a" hashes to 97, giving 31 * 1 + 97 = 128 here, then 31 * 128 + action
      // id = 3968 + action id on the next line.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentConfirmedDeafCardFragmentToProfileDocumentPickDeafCardFragment(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }

  public static class ConfirmedDeafCardToPasswordInputAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ConfirmedDeafCardToPasswordInputAction(String documentType, boolean canInit) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      // canInit is autoboxed to Boolean in the raw map; getArguments and getCanInit cast it back
      // to boolean.
      this.arguments.put("canInit", canInit);
    }

    public ConfirmedDeafCardToPasswordInputAction setDocumentType(String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      return this;
    }

    public ConfirmedDeafCardToPasswordInputAction setCanInit(boolean canInit) {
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
        // Unboxes the stored Boolean; the constructor always writes this key, so the cast always
        // finds a value.
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ActionProfileDocument_ConfirmedDeaf_ToProfileDocument_PasswordInput;
    }

    @SuppressWarnings("unchecked")
    public String getDocumentType() {
      return (String) arguments.get("documentType");
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
      // Only setCanInit replaces this entry, and it always writes a boolean, so the unboxing here
      // never meets a missing value.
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
      ConfirmedDeafCardToPasswordInputAction that = (ConfirmedDeafCardToPasswordInputAction) object;
      if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
        return false;
      }
      if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
        return false;
      }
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
      // true adds 1 and false adds 0; with documentType "a" and canInit true: 31 * 1 + 97 = 128,
      // then 31 * 128 + 1 = 3969, then 31 * 3969 + action id.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentConfirmedDeafCardFragmentToProfileDocumentPasswordInputScreen(actionId=" + getActionId() + "){"
          + "documentType=" + getDocumentType()
          + ", canInit=" + getCanInit()
          + "}";
    }
  }
}
