/*
 * Builds the one navigation request this screen issues, which carries a non-null document type.
 * The static factory hands the value to the action's private constructor, which refuses null and
 * stores it in a map. getArguments copies the value into a Bundle, and getActionId names the
 * destination for the navigation controller. equals and hashCode combine the document type with
 * the action id.
 */
package digital.neobank.features.profile.document.deaf;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PickDeafCardFragmentDirections {
  private PickDeafCardFragmentDirections() {
  }

  public static PickDeafCardToStepAction actionToStepScreen(String documentType) {
    return new PickDeafCardToStepAction(documentType);
  }

  public static class PickDeafCardToStepAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PickDeafCardToStepAction(String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
    }

    /**
     * Replaces the stored value and returns this for chaining; null throws
     * IllegalArgumentException and leaves the previous value in place.
     */
    public PickDeafCardToStepAction setDocumentType(String documentType) {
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
      // This branch is always taken, since the constructor stores documentType; the Bundle key
      // matches the map key.
      if (arguments.containsKey("documentType")) {
        String documentType = (String) arguments.get("documentType");
        __result.putString("documentType", documentType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ActionProfileDocument_PickDeaf_ToProfileDocument_Step;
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
      PickDeafCardToStepAction that = (PickDeafCardToStepAction) object;
      // Compares key presence before the value, then the action id, so requests to other
      // destinations never match.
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
      // Example: documentType "a" hashes to 97, so result becomes 31 * 1 + 97 = 128, and the next
      // line gives 3968 plus the action id.
      result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPickDeafCardFragmentToProfileDocumentStepScreen(actionId=" + getActionId() + "){"
          + "documentType=" + getDocumentType()
          + "}";
    }
  }
}
