/*
 * Builds the navigation action from the document history screen to the document details screen,
 * carrying the chosen SignRequestItem. The static factory creates an
 * ActionToDigitalSignatureDocumentDetailsFragment whose map holds the item under
 * "selectedDocument". The navigation library reads getActionId for the destination and
 * getArguments for the bundle, and DigitalSignatureDocumentDetailsFragmentArgs.fromBundle reads
 * the item back under that same key.
 */
package digital.neobank.features.profile.digitalSignature.history;

import digital.neobank.R;


import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.profile.digitalSignature.SignRequestItem;

import java.io.Serializable;
import java.util.HashMap;

public class DigitalSignatureDocumentHistoryFragmentDirections {
  /**
   * The constructor is private, so the class serves only as a holder for the static factory.
   */
  private DigitalSignatureDocumentHistoryFragmentDirections() {
  }

  @NonNull
  public static ActionToDigitalSignatureDocumentDetailsFragment actionToDigitalSignatureDocumentDetailsFragment(
      @NonNull SignRequestItem selectedDocument) {
    // The action's constructor rejects null, so this call throws IllegalArgumentException for a
    // null item despite the annotation.
    return new ActionToDigitalSignatureDocumentDetailsFragment(selectedDocument);
  }

  public static class ActionToDigitalSignatureDocumentDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToDigitalSignatureDocumentDetailsFragment(
        @NonNull SignRequestItem selectedDocument) {
      // @NonNull is not enforced at run time by itself; this explicit check keeps null out of the
      // map.
      if (selectedDocument == null) {
        throw new IllegalArgumentException("Argument \"selectedDocument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDocument", selectedDocument);
    }

    @NonNull
    public ActionToDigitalSignatureDocumentDetailsFragment setSelectedDocument(
        @NonNull SignRequestItem selectedDocument) {
      // Replaces the stored item in place and returns the same instance for chaining, rejecting
      // null as the constructor does.
      if (selectedDocument == null) {
        throw new IllegalArgumentException("Argument \"selectedDocument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDocument", selectedDocument);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("selectedDocument")) {
        SignRequestItem selectedDocument = (SignRequestItem) arguments.get("selectedDocument");
        // Branch order matches the details screen's Args class: Parcelable first, then
        // Serializable, otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SignRequestItem.class) || selectedDocument == null) {
          __outBundle.putParcelable("selectedDocument", (Parcelable) Parcelable.class.cast(selectedDocument));
        } else if (Serializable.class.isAssignableFrom(SignRequestItem.class)) {
          __outBundle.putSerializable("selectedDocument", (Serializable) Serializable.class.cast(selectedDocument));
        } else {
          throw new UnsupportedOperationException(SignRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.action_DigitalSignatureDocumentHistoryFragment_To_DigitalSignatureDocumentDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SignRequestItem getSelectedDocument() {
      return (SignRequestItem) arguments.get("selectedDocument");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDigitalSignatureDocumentDetailsFragment that = (ActionToDigitalSignatureDocumentDetailsFragment) object;
      if (arguments.containsKey("selectedDocument") != that.arguments.containsKey("selectedDocument")) {
        return false;
      }
      if (getSelectedDocument() != null ? !getSelectedDocument().equals(that.getSelectedDocument()) : that.getSelectedDocument() != null) {
        return false;
      }
      // Two actions are equal only when the key presence, the item and the action id all match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: an item hash of 5 gives 31*1+5 = 36, and the next line makes it 31*36 + actionId
      // = 1116 + actionId.
      result = 31 * result + (getSelectedDocument() != null ? getSelectedDocument().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDigitalSignatureDocumentHistoryFragmentToDigitalSignatureDocumentDetailsFragment("
          + "actionId=" + getActionId()
          + "){"
          + "selectedDocument=" + getSelectedDocument()
          + "}";
    }
  }
}
