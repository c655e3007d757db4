/*
 * Builds the single navigation request this screen issues, which moves on with a request id that
 * may not be null. The factory passes the id to a private constructor that checks it and stores it
 * in the action's map. The navigation controller then reads getActionId for the destination and
 * getArguments for the Bundle it delivers. equals and hashCode use the id together with the action
 * id.
 */
package digital.neobank.features.profile.document.deaf;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ShowDeafCardFragmentDirections {
  private ShowDeafCardFragmentDirections() {
  }

  public static ShowDeafCardToPickDeafCardAction actionToPickDeafCard(String requestId) {
    return new ShowDeafCardToPickDeafCardAction(requestId);
  }

  public static class ShowDeafCardToPickDeafCardAction implements NavDirections {
    /**
     * Raw map from argument name to value; the only key ever written to it is "requestId", always
     * with a String value.
     */
    private final HashMap arguments = new HashMap();

    private ShowDeafCardToPickDeafCardAction(String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    /**
     * Overwrites the id and returns this for chaining after the factory; a null is refused before
     * the map changes.
     */
    public ShowDeafCardToPickDeafCardAction setRequestId(String requestId) {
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
      // The constructor always stores the id, so the returned Bundle always has a "requestId"
      // string.
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ActionProfileDocument_ShowDeaf_ToProfileDocument_PickDeaf;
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
      ShowDeafCardToPickDeafCardAction that = (ShowDeafCardToPickDeafCardAction) object;
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      // Two null ids count as equal; a null and a non-null id do not.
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
      // A null id would add 0, but the constructor and setter keep it non-null; for "a" the result
      // is 31 + 97 = 128 before the action id is folded in.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentShowDeafCardFragmentToProfileDocumentPickDeafCardFragment(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }
}
