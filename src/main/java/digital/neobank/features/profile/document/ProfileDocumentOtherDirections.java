/*
 * Builds the navigation requests that leave the profile "other document" screen, each pairing one
 * fixed action id with the arguments that destination needs. Callers obtain an action only through
 * the static factories. They can adjust its argument with the chained setter and then hand it to a
 * NavController, which reads getActionId and getArguments. Every action class keeps its argument
 * in its own private map under the argument's name and copies it into a fresh Bundle on each
 * getArguments call. Value equality and hashing combine the argument with the action id.
 */
package digital.neobank.features.profile.document;

import digital.neobank.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;

import java.io.Serializable;
import java.util.HashMap;


public class ProfileDocumentOtherDirections {
  /**
   * Private constructor: the class is never instantiated and is used only through its static
   * factories.
   */
  private ProfileDocumentOtherDirections() {
  }

  /**
   * The default action carries no arguments, so the destination receives an empty argument set.
   */
  public static NavDirections toDefaultAction() {
    return new ActionOnlyNavDirections(R.id.actionProfileDocumentOtherScreenDefault);
  }

  /**
   * Rejects a null documentType at once, because the ToStepAction constructor throws
   * IllegalArgumentException.
   */
  public static ToStepAction toStep(@NonNull String documentType) {
    return new ToStepAction(documentType);
  }

  /**
   * Boolean arguments need no null check; the primitive is boxed when it is stored in the action's
   * map.
   */
  public static ToDrivingLicenceAction toDrivingLicence(boolean canInit) {
    return new ToDrivingLicenceAction(canInit);
  }

  public static ToAddressAndDescriptionAction toAddressAndDescription(
      @NonNull String requestId) {
    return new ToAddressAndDescriptionAction(requestId);
  }

  public static ToMileViaAction toMileVia(boolean canInit) {
    return new ToMileViaAction(canInit);
  }

  public static ToPickDrivingLicencePhotoAction toPickDrivingLicencePhoto(
      @NonNull String requestId) {
    return new ToPickDrivingLicencePhotoAction(requestId);
  }

  public static ToPickMileViaPhotoAction toPickMileViaPhoto(
      @NonNull String requestId) {
    return new ToPickMileViaPhotoAction(requestId);
  }

  /**
   * The IntroItem object is stored by reference here and is only put into a Bundle when
   * getArguments is called.
   */
  public static ToRejectedReasonsAction toRejectedReasons(
      @NonNull IntoChangeUserDocumentIntoChangeUserDocument IntroItem) {
    return new ToRejectedReasonsAction(IntroItem);
  }

  public static ToPickDeafCardAction toPickDeafCard(@NonNull String requestId) {
    return new ToPickDeafCardAction(requestId);
  }

  public static ToConfirmUploadDrugStoreAction toConfirmUploadDrugStore(boolean canInit) {
    return new ToConfirmUploadDrugStoreAction(canInit);
  }

  public static ToConfirmedDeafCardAction toConfirmedDeafCard(boolean canInit) {
    return new ToConfirmedDeafCardAction(canInit);
  }

  /**
   * Navigates to the document step screen with a required documentType string.
   */
  public static class ToStepAction implements NavDirections {
    /**
     * Raw map keyed by argument name; the same name is reused as the Bundle key, so the two must
     * stay in sync with what the destination reads. The raw type is why the unchecked warnings are
     * suppressed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToStepAction(@NonNull String documentType) {
      // @NonNull is only an annotation, so the runtime check is what actually keeps null out of
      // the map.
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToStepAction setDocumentType(@NonNull String documentType) {
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentType", documentType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls do not change a Bundle already
      // handed out.
      Bundle __result = new Bundle();
      // Always true here, because the constructor stores the key and nothing removes it.
      if (arguments.containsKey("documentType")) {
        String documentType = (String) arguments.get("documentType");
        __result.putString("documentType", documentType);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      // A fixed resource id that the NavController resolves against the navigation graph; it does
      // not depend on the arguments.
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentStepScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDocumentType() {
      // The cast is unchecked, but only Strings are ever stored under this key.
      return (String) arguments.get("documentType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof means two different action classes are
      // never equal, even when they hold the same argument.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToStepAction that = (ToStepAction) object;
      // Key presence is compared first, then the value with null-tolerant equality, then the
      // action id.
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
      // Example: a documentType with hashCode h gives 31 * (31 + h) + actionId, wrapping on int
      // overflow like any Java int arithmetic.
      int result = 1;
      result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Used only for logging or debugging; the text shows the action id and the current argument.
      return "ActionProfileDocumentOtherScreenToProfileDocumentStepScreen(actionId=" + getActionId() + "){" +
          "documentType=" + getDocumentType() +
          "}";
    }
  }

  /**
   * Navigates to the driving licence screen with a required canInit flag.
   */
  public static class ToDrivingLicenceAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToDrivingLicenceAction(boolean canInit) {
      // Stored boxed as a Boolean under "canInit"; every constructor and setter stores the key, so
      // it is never absent.
      this.arguments.put("canInit", canInit);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToDrivingLicenceAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        // Unboxing is safe because only non-null Booleans are ever put under this key.
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      // Fixed action id, the same for every instance whatever canInit holds.
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentDrivingLicenceScreen;
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
      // Unboxes the stored flag; the key is present from construction onward.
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
      ToDrivingLicenceAction that = (ToDrivingLicenceAction) object;
      if (arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
        return false;
      }
      // Primitive comparison, so no null handling is needed, unlike the String-argument actions.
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
      // Example: canInit true gives 31 * 1 + 1 = 32, then 31 * 32 + actionId = 992 + actionId;
      // false gives 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentDrivingLicenceScreen(actionId=" + getActionId() + "){" +
          "canInit=" + getCanInit() +
          "}";
    }
  }

  /**
   * Navigates to the address and description screen with a required requestId string.
   */
  public static class ToAddressAndDescriptionAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAddressAndDescriptionAction(@NonNull String requestId) {
      // Null is rejected both here and in setRequestId, so getRequestId never returns null.
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAddressAndDescriptionAction setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        // Written with putString under the same key that the destination reads back.
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentAddressAndDescriptionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ToAddressAndDescriptionAction that = (ToAddressAndDescriptionAction) object;
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      // With null excluded by construction, this reduces to a plain String equals.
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
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentAddressAndDescriptionFragment(actionId=" + getActionId() + "){" +
          "requestId=" + getRequestId() +
          "}";
    }
  }

  /**
   * Navigates to the MileVia screen with a required canInit flag; it is built the same way as
   * ToDrivingLicenceAction but uses its own action id.
   */
  public static class ToMileViaAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMileViaAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMileViaAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        // Copied into the Bundle as a primitive boolean.
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentMileViaScreen;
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
      ToMileViaAction that = (ToMileViaAction) object;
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
      // Same hash formula as the other boolean actions; instances differ only through their action
      // ids.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentMileViaScreen(actionId=" + getActionId() + "){" +
          "canInit=" + getCanInit() +
          "}";
    }
  }

  /**
   * Navigates to the driving licence photo picker with a required requestId string.
   */
  public static class ToPickDrivingLicencePhotoAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPickDrivingLicencePhotoAction(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPickDrivingLicencePhotoAction setRequestId(@NonNull String requestId) {
      // The setter repeats the constructor's null check, so replacing the value cannot put null in
      // the map.
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentPickDrivingLicencePhotoScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ToPickDrivingLicencePhotoAction that = (ToPickDrivingLicencePhotoAction) object;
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
      // Example: requestId with hashCode h gives 31 * (31 + h) + actionId.
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentPickDrivingLicencePhotoScreen(actionId=" + getActionId() + "){" +
          "requestId=" + getRequestId() +
          "}";
    }
  }

  /**
   * Navigates to the MileVia photo picker with a required requestId string.
   */
  public static class ToPickMileViaPhotoAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPickMileViaPhotoAction(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPickMileViaPhotoAction setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the single entry, so the map never holds more than one value for this key.
      this.arguments.put("requestId", requestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentPickMileViaPhotoScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ToPickMileViaPhotoAction that = (ToPickMileViaPhotoAction) object;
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
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentPickMileViaPhotoScreen(actionId=" + getActionId() + "){" +
          "requestId=" + getRequestId() +
          "}";
    }
  }

  /**
   * Navigates to the rejected reasons screen, carrying an
   * IntoChangeUserDocumentIntoChangeUserDocument object under the key "IntroItem".
   */
  public static class ToRejectedReasonsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRejectedReasonsAction(
        @NonNull IntoChangeUserDocumentIntoChangeUserDocument IntroItem) {
      // Null is refused at construction and in setIntroItem, so the map only ever holds a real
      // object.
      if (IntroItem == null) {
        throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("IntroItem", IntroItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRejectedReasonsAction setIntroItem(
        @NonNull IntoChangeUserDocumentIntoChangeUserDocument IntroItem) {
      if (IntroItem == null) {
        throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("IntroItem", IntroItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("IntroItem")) {
        IntoChangeUserDocumentIntoChangeUserDocument IntroItem = (IntoChangeUserDocumentIntoChangeUserDocument) arguments.get("IntroItem");
        // The Bundle method is chosen at runtime from the declared class: Parcelable takes
        // priority. A null value would also go through putParcelable, since a null needs no
        // marshalling.
        if (Parcelable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class) || IntroItem == null) {
          __result.putParcelable("IntroItem", Parcelable.class.cast(IntroItem));
        } else if (Serializable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class)) {
          // Used only when the class is not Parcelable but is Serializable; the object is then
          // serialized when the Bundle is marshalled.
          __result.putSerializable("IntroItem", Serializable.class.cast(IntroItem));
        } else {
          // Thrown on every getArguments call if the class implements neither interface, so
          // navigation fails when the action is used rather than when it is built.
          throw new UnsupportedOperationException(IntoChangeUserDocumentIntoChangeUserDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentRejectedReasonsScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IntoChangeUserDocumentIntoChangeUserDocument getIntroItem() {
      // Returns the stored reference itself, so changes made to that object afterwards are seen by
      // this action.
      return (IntoChangeUserDocumentIntoChangeUserDocument) arguments.get("IntroItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRejectedReasonsAction that = (ToRejectedReasonsAction) object;
      if (arguments.containsKey("IntroItem") != that.arguments.containsKey("IntroItem")) {
        return false;
      }
      // Relies on the IntoChangeUserDocumentIntoChangeUserDocument class's own equals; identity
      // comparison applies if that class does not override it.
      if (getIntroItem() != null ? !getIntroItem().equals(that.getIntroItem()) : that.getIntroItem() != null) {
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
      // The hash likewise depends on the item's own hashCode.
      result = 31 * result + (getIntroItem() != null ? getIntroItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentRejectedReasonsScreen(actionId=" + getActionId() + "){" +
          "IntroItem=" + getIntroItem() +
          "}";
    }
  }

  /**
   * Navigates to the DeafCard picker with a required requestId string.
   */
  public static class ToPickDeafCardAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPickDeafCardAction(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPickDeafCardAction setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        // The destination must read "requestId" as a String for this to round-trip.
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      // Fixed action id for this destination; equality between instances also requires this id to
      // match.
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentPickDeafCardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ToPickDeafCardAction that = (ToPickDeafCardAction) object;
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
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentPickDeafCardFragment(actionId=" + getActionId() + "){" +
          "requestId=" + getRequestId() +
          "}";
    }
  }

  /**
   * Navigates to the drug store upload confirmation with a required canInit flag.
   */
  public static class ToConfirmUploadDrugStoreAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmUploadDrugStoreAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToConfirmUploadDrugStoreAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        // Written with putBoolean, so the receiver reads it with getBoolean.
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentConfirmUploadDrugStoreFragment;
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
      ToConfirmUploadDrugStoreAction that = (ToConfirmUploadDrugStoreAction) object;
      if (arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
        return false;
      }
      // The flag and then the action id decide equality; key presence cannot differ because every
      // instance stores the key.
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
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentConfirmUploadDrugStoreFragment(actionId=" + getActionId() + "){" +
          "canInit=" + getCanInit() +
          "}";
    }
  }

  /**
   * Navigates to the confirmed DeafCard screen with a required canInit flag.
   */
  public static class ToConfirmedDeafCardAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmedDeafCardAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToConfirmedDeafCardAction setCanInit(boolean canInit) {
      // Chained setter; only the one key is touched.
      this.arguments.put("canInit", canInit);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int getActionId() {
      return R.id.actionProfileDocumentOtherScreenToProfileDocumentConfirmedDeafCardFragment;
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
      ToConfirmedDeafCardAction that = (ToConfirmedDeafCardAction) object;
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
      // Example: canInit false gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentOtherScreenToProfileDocumentConfirmedDeafCardFragment(actionId=" + getActionId() + "){" +
          "canInit=" + getCanInit() +
          "}";
    }
  }
}
