/*
 * Supplies the navigation directions that leave the document password input screen: one back
 * action with no arguments and six typed actions, each carrying one boolean canInit argument. A
 * caller gets an action from a static factory, may change canInit through the chainable setter,
 * and then passes the object to the navigation controller, which reads getActionId and
 * getArguments. Each action class keeps its argument in a private map that its constructor always
 * fills, so getArguments always writes the canInit key and getCanInit always finds a value. The
 * six action classes share one layout and differ only in action id and toString label.
 */
package digital.neobank.features.profile.document;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileDocumentPasswordInputScreenDirections {
  /**
   * The private constructor means the class is never instantiated; it only holds the static
   * factories and the nested action types.
   */
  private ProfileDocumentPasswordInputScreenDirections() {
  }

  @NonNull
  public static NavDirections actionBack() {
    // Back carries no arguments, so ActionOnlyNavDirections is enough: its bundle is empty and
    // only the action id matters.
    return new ActionOnlyNavDirections(R.id.actionBack);
  }

  @NonNull
  public static ShowNationalCardPhotoAction showNationalCardPhotoAction(boolean canInit) {
    // Each factory takes canInit as a required parameter, so every action it returns starts with
    // the key already present.
    return new ShowNationalCardPhotoAction(canInit);
  }

  @NonNull
  public static ShowBirthCertPhotoAction showBirthCertPhotoAction(boolean canInit) {
    return new ShowBirthCertPhotoAction(canInit);
  }

  @NonNull
  public static ShowPassportPhotoAction showPassportPhotoAction(boolean canInit) {
    return new ShowPassportPhotoAction(canInit);
  }

  @NonNull
  public static ShowDrivingLicencePhotoAction showDrivingLicencePhotoAction(boolean canInit) {
    return new ShowDrivingLicencePhotoAction(canInit);
  }

  @NonNull
  public static ShowMileViaAction showMileViaAction(boolean canInit) {
    return new ShowMileViaAction(canInit);
  }

  @NonNull
  public static ShowDeafCardAction showDeafCardAction(boolean canInit) {
    return new ShowDeafCardAction(canInit);
  }

  public static class ShowNationalCardPhotoAction implements NavDirections {
    /**
     * Raw map keyed by argument name that holds canInit as a boxed Boolean; only the constructor
     * and the setter write to it.
     */
    private final HashMap arguments = new HashMap();

    private ShowNationalCardPhotoAction(boolean canInit) {
      // The value is autoboxed here, and getCanInit later unboxes it. Unboxing cannot meet null
      // because this put always runs before any getter can be called.
      this.arguments.put("canInit", canInit);
    }

    @NonNull
    public ShowNationalCardPhotoAction setCanInit(boolean canInit) {
      // Replaces the stored value under the same key. Returning this lets a caller chain the
      // setter onto the factory call before navigating.
      this.arguments.put("canInit", canInit);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a bundle already handed out does not change when
      // setCanInit is called later.
      Bundle __result = new Bundle();
      // The key check matches the map's contents; because the constructor always stores canInit,
      // this branch is always taken and the bundle always holds the boolean.
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.showNationalCardPhotoAction;
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
      // Unchecked cast followed by unboxing of the stored Boolean.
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
      ShowNationalCardPhotoAction that = (ShowNationalCardPhotoAction) object;
      // Key presence is compared first, then the canInit value, then the action id. All three must
      // match for two actions to be equal.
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
      // Worked example: canInit true gives 31 * 1 + 1 = 32, then 31 * 32 + actionId = 992 +
      // actionId; false gives 31, then 961 + actionId. Equal actions share both inputs, so they
      // hash alike.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the source and target screens; only the action id and the canInit value
      // vary in the output.
      return "ActionProfileDocumentPasswordInputScreenToProfileDocumentShowNationalCardPhotoScreen(actionId=" + getActionId() + "){"
          + "canInit=" + getCanInit()
          + "}";
    }
  }

  /**
   * Same layout as the national card action. Only the action id and the toString label differ, so
   * any change to one class's argument handling has to be repeated in the other five.
   */
  public static class ShowBirthCertPhotoAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowBirthCertPhotoAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @NonNull
    public ShowBirthCertPhotoAction setCanInit(boolean canInit) {
      // Overwrites canInit in place and returns this for chaining.
      this.arguments.put("canInit", canInit);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Fresh bundle per call; it holds just the canInit boolean.
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.showBirthCertPhotoAction;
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
      ShowBirthCertPhotoAction that = (ShowBirthCertPhotoAction) object;
      // The same three-step comparison as the other actions: key presence, value, then action id.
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
      result = 31 * result + (getCanInit() ? 1 : 0);
      // Folds in the action id after canInit, so two actions of different types with the same
      // canInit still hash differently whenever their ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPasswordInputScreenToProfileDocumentShowBirthCertPhotoScreen(actionId=" + getActionId() + "){"
          + "canInit=" + getCanInit()
          + "}";
    }
  }

  /**
   * Passport variant of the same structure, with its own action id.
   */
  public static class ShowPassportPhotoAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowPassportPhotoAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @NonNull
    public ShowPassportPhotoAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        // The bundle key is the literal "canInit", and the receiving screen reads it under that
        // same name.
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.showPassportPhotoAction;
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
      ShowPassportPhotoAction that = (ShowPassportPhotoAction) object;
      // Compares key presence, value and action id, in that order.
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
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPasswordInputScreenToProfileDocumentShowPassportPhotoScreen(actionId=" + getActionId() + "){"
          + "canInit=" + getCanInit()
          + "}";
    }
  }

  /**
   * Driving licence variant: the argument handling is unchanged and only the id and label differ.
   */
  public static class ShowDrivingLicencePhotoAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowDrivingLicencePhotoAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @NonNull
    public ShowDrivingLicencePhotoAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances built through the factory, since the constructor stores canInit.
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.showDrivingLicencePhotoAction;
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
      // Unboxes the stored Boolean; it always has a value because the constructor sets it.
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
      ShowDrivingLicencePhotoAction that = (ShowDrivingLicencePhotoAction) object;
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
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPasswordInputScreenToProfileDocumentShowDrivingLicencePhotoScreen(actionId=" + getActionId() + "){"
          + "canInit=" + getCanInit()
          + "}";
    }
  }

  /**
   * Same single-boolean layout, bound to showMileViaAction.
   */
  public static class ShowMileViaAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowMileViaAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @NonNull
    public ShowMileViaAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id decides which navigation action the controller runs with this class's bundle.
      return R.id.showMileViaAction;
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
      ShowMileViaAction that = (ShowMileViaAction) object;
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
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileDocumentPasswordInputScreenToProfileDocumentShowMileViaScreen(actionId=" + getActionId() + "){"
          + "canInit=" + getCanInit()
          + "}";
    }
  }

  /**
   * Last of the six action types, with the same canInit handling as the others.
   */
  public static class ShowDeafCardAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShowDeafCardAction(boolean canInit) {
      this.arguments.put("canInit", canInit);
    }

    @NonNull
    public ShowDeafCardAction setCanInit(boolean canInit) {
      this.arguments.put("canInit", canInit);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("canInit")) {
        boolean canInit = (boolean) arguments.get("canInit");
        __result.putBoolean("canInit", canInit);
      }
      // The bundle returned here contains exactly one entry, canInit.
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.showDeafCardAction;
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
      ShowDeafCardAction that = (ShowDeafCardAction) object;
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
      // Same hash formula as the other actions: 31 plus the canInit bit, then times 31 plus the
      // action id.
      result = 31 * result + (getCanInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unlike the other five labels, this one ends in Fragment rather than Screen. The difference
      // only affects toString output.
      return "ActionProfileDocumentPasswordInputScreenToProfileDocumentShowDeafCardFragment(actionId=" + getActionId() + "){"
          + "canInit=" + getCanInit()
          + "}";
    }
  }
}
