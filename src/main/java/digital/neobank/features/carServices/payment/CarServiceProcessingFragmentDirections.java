/*
 * Builds the navigation requests that leave the car-service processing screen for one of four
 * destinations: waiting, partial payment, payment success or payment failure. Each static factory
 * returns a fresh action object. Its fluent setters record arguments in a private map keyed by
 * argument name, and the navigation component then reads getActionId and getArguments to perform
 * the move. getArguments writes every argument the destination declares, using an empty string or
 * false for any key no setter stored, so the receiving screen finds each key. Only the
 * partial-payment action needs a value at construction, the request details; the others work with
 * no setter called at all.
 */
package digital.neobank.features.carServices.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.carServices.CarServiceRequestResponse;

import java.io.Serializable;
import java.util.HashMap;

import digital.neobank.R;

/**
 * Holds only the four factories; the private constructor keeps it from being instantiated.
 */
public class CarServiceProcessingFragmentDirections {
  private CarServiceProcessingFragmentDirections() {
  }

  /**
   * Starts a waiting-screen action with an empty map; chain setters on the result before handing
   * it to navigation, since any argument left unset is sent as its default.
   */
  @NonNull
  public static ActionToCarServiceWaitingFragment waitingAction() {
    return new ActionToCarServiceWaitingFragment();
  }

  /**
   * The details are stored by the action's constructor, so the partial-payment screen receives
   * them even when setDetails is never called.
   */
  @NonNull
  public static ActionToCarServicePartialPaymentFragment partialPaymentAction(
      @NonNull CarServiceRequestResponse details) {
    return new ActionToCarServicePartialPaymentFragment(details);
  }

  /**
   * Starts a success-screen action with no arguments stored; unset flags go out as false and unset
   * texts as an empty string.
   */
  @NonNull
  public static ActionToCarServicePaymentSuccessFragment paymentSuccessAction() {
    return new ActionToCarServicePaymentSuccessFragment();
  }

  /**
   * Starts a failure-screen action with no arguments stored, under the same default rules as the
   * success action.
   */
  @NonNull
  public static ActionToCarServicePaymentFailedFragment failedPaymentAction() {
    return new ActionToCarServicePaymentFailedFragment();
  }

  /**
   * Action to the waiting screen carrying an OTP number, a group-payment flag, a title and a
   * description, each optional.
   */
  public static class ActionToCarServiceWaitingFragment implements NavDirections {
    /**
     * Holds only the arguments explicitly set. A missing key means "send the default" in
     * getArguments, but equals treats it as different from an explicit value.
     */
    private final HashMap values = new HashMap();

    private ActionToCarServiceWaitingFragment() {
    }

    @NonNull
    public ActionToCarServiceWaitingFragment setOtpNumber(@NonNull String otpNumber) {
      // Checked at runtime because the annotation alone does not stop a null from a Java caller;
      // rejecting it here keeps null strings out of the map and so out of the bundle.
      if (otpNumber == null) {
        throw new IllegalArgumentException("Argument \"otpNumber\" is marked as non-null but was passed a null value.");
      }
      // Calling the setter again with the same key replaces the earlier value; the last call wins.
      this.values.put("otpNumber", otpNumber);
      return this;
    }

    @NonNull
    public ActionToCarServiceWaitingFragment setGroupPayment(boolean isGroupPayment) {
      // Boxed so it can sit in the untyped map; getArguments and isGroupPayment unbox it again.
      this.values.put("isGroupPayment", Boolean.valueOf(isGroupPayment));
      return this;
    }

    @NonNull
    public ActionToCarServiceWaitingFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
      return this;
    }

    @NonNull
    public ActionToCarServiceWaitingFragment setDescription(@NonNull String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.values.put("description", description);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the four arguments in a fixed order: otpNumber, isGroupPayment, title, description.
      // For example, after only setTitle("Done") the bundle holds otpNumber "", isGroupPayment
      // false, title "Done" and description "".
      Bundle __result = new Bundle();
      if (values.containsKey("otpNumber")) {
        String otpNumber = (String) values.get("otpNumber");
        __result.putString("otpNumber", otpNumber);
      } else {
        __result.putString("otpNumber", "");
      }
      if (values.containsKey("isGroupPayment")) {
        // The cast unboxes the stored Boolean back to a primitive for putBoolean.
        boolean isGroupPayment = (boolean) values.get("isGroupPayment");
        __result.putBoolean("isGroupPayment", isGroupPayment);
      } else {
        __result.putBoolean("isGroupPayment", false);
      }
      if (values.containsKey("title")) {
        String title = (String) values.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", "");
      }
      if (values.containsKey("description")) {
        String description = (String) values.get("description");
        __result.putString("description", description);
      } else {
        __result.putString("description", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action from processing to waiting; equals and hashCode also
      // include it.
      return R.id.action__carServiceProcessing_Fragment_to__carServiceWaiting_Fragment;
    }

    /**
     * Reads the map directly, so the defaults that getArguments applies to unset keys are not
     * applied here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtpNumber() {
      return (String) values.get("otpNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean isGroupPayment() {
      return (boolean) values.get("isGroupPayment");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDescription() {
      return (String) values.get("description");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCarServiceWaitingFragment that = (ActionToCarServiceWaitingFragment) object;
      // Presence is compared before value. An action built with setOtpNumber("") is therefore not
      // equal to one where the OTP was never set, even though both produce the same bundle.
      if (values.containsKey("otpNumber") != that.values.containsKey("otpNumber")) {
        return false;
      }
      // Null-aware comparison: two nulls count as equal, otherwise String.equals decides.
      if (getOtpNumber() != null ? !getOtpNumber().equals(that.getOtpNumber()) : that.getOtpNumber() != null) {
        return false;
      }
      if (values.containsKey("isGroupPayment") != that.values.containsKey("isGroupPayment")) {
        return false;
      }
      if (isGroupPayment() != that.isGroupPayment()) {
        return false;
      }
      if (values.containsKey("title") != that.values.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (values.containsKey("description") != that.values.containsKey("description")) {
        return false;
      }
      if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields in the same order equals checks them, multiplying by 31 at each step, so
      // equal actions get equal hashes. With OTP hash o, flag false, title hash t, description
      // hash d and action id a, the result is (((31 + o) * 31 + 0) * 31 + t) * 31 + d, then times
      // 31 plus a.
      int result = 1;
      result = 31 * result + (getOtpNumber() != null ? getOtpNumber().hashCode() : 0);
      result = 31 * result + (isGroupPayment() ? 1 : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text for logs and debugging, listing the action id and the four argument values as the
      // getters return them.
      return "ActionCarServiceProcessingFragmentToCarServiceWaitingFragment(actionId=" + getActionId() + "){"
          + "otpNumber=" + getOtpNumber()
          + ", isGroupPayment=" + isGroupPayment()
          + ", title=" + getTitle()
          + ", description=" + getDescription()
          + "}";
    }
  }

  /**
   * Action to the partial-payment screen carrying the request details and a flag for arriving from
   * the processing screen.
   */
  public static class ActionToCarServicePartialPaymentFragment implements NavDirections {
    private final HashMap values = new HashMap();

    /**
     * Reached only through partialPaymentAction, so the details key is present from the moment the
     * action exists.
     */
    private ActionToCarServicePartialPaymentFragment(@NonNull CarServiceRequestResponse details) {
      this.values.put("details", details);
    }

    @NonNull
    public ActionToCarServicePartialPaymentFragment setDetails(@NonNull CarServiceRequestResponse details) {
      this.values.put("details", details);
      return this;
    }

    /**
     * An unset flag is sent as false by getArguments.
     */
    @NonNull
    public ActionToCarServicePartialPaymentFragment setFromProcessing(boolean isFromProcessing) {
      this.values.put("isFromProcessing", Boolean.valueOf(isFromProcessing));
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores details and nothing removes map entries, so this branch runs
      // for every instance of this class.
      if (values.containsKey("details")) {
        CarServiceRequestResponse details = (CarServiceRequestResponse) values.get("details");
        // Chooses the bundle method by the declared type. Parcelable is tried first, and a null
        // details value also takes this branch, going in as a null parcelable. Serializable is the
        // fallback, and any other type throws UnsupportedOperationException at the moment the
        // arguments are read, not when the action is built.
        if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || details == null) {
          __result.putParcelable("details", (Parcelable) Parcelable.class.cast(details));
        } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
          __result.putSerializable("details", (Serializable) Serializable.class.cast(details));
        } else {
          throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Missing flag is sent as false, so the partial-payment screen always finds the key.
      if (values.containsKey("isFromProcessing")) {
        boolean isFromProcessing = (boolean) values.get("isFromProcessing");
        __result.putBoolean("isFromProcessing", isFromProcessing);
      } else {
        __result.putBoolean("isFromProcessing", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action from processing to partial payment; equals and hashCode
      // include it.
      return R.id.action__carServiceProcessing_Fragment_to__carServicePartialPayment_Fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarServiceRequestResponse getDetails() {
      return (CarServiceRequestResponse) values.get("details");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromProcessing() {
      return (boolean) values.get("isFromProcessing");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCarServicePartialPaymentFragment that = (ActionToCarServicePartialPaymentFragment) object;
      // Presence is compared before value. Because details are always stored, in practice the
      // value check below decides, using the details type's own equals.
      if (values.containsKey("details") != that.values.containsKey("details")) {
        return false;
      }
      if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
        return false;
      }
      if (values.containsKey("isFromProcessing") != that.values.containsKey("isFromProcessing")) {
        return false;
      }
      if (isFromProcessing() != that.isFromProcessing()) {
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
      // With details hash h, isFromProcessing true and action id a, the result is ((31 + h) * 31 +
      // 1) * 31 + a.
      result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
      result = 31 * result + (isFromProcessing() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServiceProcessingFragmentToCarServicePartialPaymentFragment(actionId=" + getActionId() + "){"
          + "details=" + getDetails()
          + ", isFromProcessing=" + isFromProcessing()
          + "}";
    }
  }

  /**
   * Action to the success screen carrying a group-payment flag, a title, a description and a flag
   * for showing a transaction button.
   */
  public static class ActionToCarServicePaymentSuccessFragment implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionToCarServicePaymentSuccessFragment() {
    }

    @NonNull
    public ActionToCarServicePaymentSuccessFragment setGroupPayment(boolean isGroupPayment) {
      this.values.put("isGroupPayment", Boolean.valueOf(isGroupPayment));
      return this;
    }

    @NonNull
    public ActionToCarServicePaymentSuccessFragment setTitle(@NonNull String title) {
      // Rejects null so no null string reaches the bundle; calling again replaces the stored
      // title.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
      return this;
    }

    @NonNull
    public ActionToCarServicePaymentSuccessFragment setDescription(@NonNull String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.values.put("description", description);
      return this;
    }

    @NonNull
    public ActionToCarServicePaymentSuccessFragment setShowTransactionButton(
        boolean showTransactionButton) {
      this.values.put("showTransactionButton", Boolean.valueOf(showTransactionButton));
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes isGroupPayment, title, description and showTransactionButton in that order. A
      // missing flag becomes false and a missing text becomes "", so
      // setShowTransactionButton(true) alone yields false, "", "", true.
      Bundle __result = new Bundle();
      if (values.containsKey("isGroupPayment")) {
        boolean isGroupPayment = (boolean) values.get("isGroupPayment");
        __result.putBoolean("isGroupPayment", isGroupPayment);
      } else {
        __result.putBoolean("isGroupPayment", false);
      }
      if (values.containsKey("title")) {
        String title = (String) values.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", "");
      }
      if (values.containsKey("description")) {
        String description = (String) values.get("description");
        __result.putString("description", description);
      } else {
        __result.putString("description", "");
      }
      if (values.containsKey("showTransactionButton")) {
        boolean showTransactionButton = (boolean) values.get("showTransactionButton");
        __result.putBoolean("showTransactionButton", showTransactionButton);
      } else {
        __result.putBoolean("showTransactionButton", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action from processing to payment success.
      return R.id.action__carServiceProcessing_Fragment_to__carServicePaymentSuccess_Fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isGroupPayment() {
      return (boolean) values.get("isGroupPayment");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDescription() {
      return (String) values.get("description");
    }

    @SuppressWarnings("unchecked")
    public boolean isShowTransactionButton() {
      return (boolean) values.get("showTransactionButton");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCarServicePaymentSuccessFragment that = (ActionToCarServicePaymentSuccessFragment) object;
      // Presence is compared before each value, so an explicit false differs from an unset flag
      // even though both send false.
      if (values.containsKey("isGroupPayment") != that.values.containsKey("isGroupPayment")) {
        return false;
      }
      if (isGroupPayment() != that.isGroupPayment()) {
        return false;
      }
      if (values.containsKey("title") != that.values.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (values.containsKey("description") != that.values.containsKey("description")) {
        return false;
      }
      if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
        return false;
      }
      if (values.containsKey("showTransactionButton") != that.values.containsKey("showTransactionButton")) {
        return false;
      }
      if (isShowTransactionButton() != that.isShowTransactionButton()) {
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
      // Same folding as equals, starting from 1: with every value unset-equivalent (false, null
      // texts) the steps give 31, 961, 29791, 923521, then 923521 times 31 plus the action id.
      result = 31 * result + (isGroupPayment() ? 1 : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + (isShowTransactionButton() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServiceProcessingFragmentToCarServicePaymentSuccessFragment(actionId=" + getActionId() + "){"
          + "isGroupPayment=" + isGroupPayment()
          + ", title=" + getTitle()
          + ", description=" + getDescription()
          + ", showTransactionButton=" + isShowTransactionButton()
          + "}";
    }
  }

  /**
   * Action to the failure screen; next to the success screen's group-payment flag, texts and
   * transaction-button flag, it carries a flag for showing an edit-owner-details button.
   */
  public static class ActionToCarServicePaymentFailedFragment implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionToCarServicePaymentFailedFragment() {
    }

    @NonNull
    public ActionToCarServicePaymentFailedFragment setGroupPayment(boolean isGroupPayment) {
      this.values.put("isGroupPayment", Boolean.valueOf(isGroupPayment));
      return this;
    }

    @NonNull
    public ActionToCarServicePaymentFailedFragment setShowEditOwnerDetailsButton(
        boolean showEditOwnerDetailsButton) {
      // Boxed for the untyped map; unset, it is sent as false.
      this.values.put("showEditOwnerDetailsButton", Boolean.valueOf(showEditOwnerDetailsButton));
      return this;
    }

    @NonNull
    public ActionToCarServicePaymentFailedFragment setShowTransactionButton(
        boolean showTransactionButton) {
      this.values.put("showTransactionButton", Boolean.valueOf(showTransactionButton));
      return this;
    }

    @NonNull
    public ActionToCarServicePaymentFailedFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
      return this;
    }

    @NonNull
    public ActionToCarServicePaymentFailedFragment setDescription(@NonNull String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.values.put("description", description);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the three flags first, then title and description. Missing flags become false and
      // missing texts "", so the failure screen always receives all five keys.
      Bundle __result = new Bundle();
      if (values.containsKey("isGroupPayment")) {
        boolean isGroupPayment = (boolean) values.get("isGroupPayment");
        __result.putBoolean("isGroupPayment", isGroupPayment);
      } else {
        __result.putBoolean("isGroupPayment", false);
      }
      if (values.containsKey("showEditOwnerDetailsButton")) {
        boolean showEditOwnerDetailsButton = (boolean) values.get("showEditOwnerDetailsButton");
        __result.putBoolean("showEditOwnerDetailsButton", showEditOwnerDetailsButton);
      } else {
        __result.putBoolean("showEditOwnerDetailsButton", false);
      }
      if (values.containsKey("showTransactionButton")) {
        boolean showTransactionButton = (boolean) values.get("showTransactionButton");
        __result.putBoolean("showTransactionButton", showTransactionButton);
      } else {
        __result.putBoolean("showTransactionButton", false);
      }
      if (values.containsKey("title")) {
        String title = (String) values.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", "");
      }
      if (values.containsKey("description")) {
        String description = (String) values.get("description");
        __result.putString("description", description);
      } else {
        __result.putString("description", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action from processing to payment failure.
      return R.id.action__carServiceProcessing_Fragment_to__carServicePaymentFailed_Fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isGroupPayment() {
      return (boolean) values.get("isGroupPayment");
    }

    @SuppressWarnings("unchecked")
    public boolean isShowEditOwnerDetailsButton() {
      return (boolean) values.get("showEditOwnerDetailsButton");
    }

    @SuppressWarnings("unchecked")
    public boolean isShowTransactionButton() {
      return (boolean) values.get("showTransactionButton");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDescription() {
      return (String) values.get("description");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCarServicePaymentFailedFragment that = (ActionToCarServicePaymentFailedFragment) object;
      // Each of the five arguments is compared first by presence and then by value, then the
      // action id; the first mismatch returns false.
      if (values.containsKey("isGroupPayment") != that.values.containsKey("isGroupPayment")) {
        return false;
      }
      if (isGroupPayment() != that.isGroupPayment()) {
        return false;
      }
      if (values.containsKey("showEditOwnerDetailsButton") != that.values.containsKey("showEditOwnerDetailsButton")) {
        return false;
      }
      if (isShowEditOwnerDetailsButton() != that.isShowEditOwnerDetailsButton()) {
        return false;
      }
      if (values.containsKey("showTransactionButton") != that.values.containsKey("showTransactionButton")) {
        return false;
      }
      if (isShowTransactionButton() != that.isShowTransactionButton()) {
        return false;
      }
      if (values.containsKey("title") != that.values.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (values.containsKey("description") != that.values.containsKey("description")) {
        return false;
      }
      if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the three flags as 1 or 0, then the two text hashes (0 for null), then the action
      // id, multiplying by 31 before each addition.
      int result = 1;
      result = 31 * result + (isGroupPayment() ? 1 : 0);
      result = 31 * result + (isShowEditOwnerDetailsButton() ? 1 : 0);
      result = 31 * result + (isShowTransactionButton() ? 1 : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServiceProcessingFragmentToCarServicePaymentFailedFragment(actionId=" + getActionId() + "){"
          + "isGroupPayment=" + isGroupPayment()
          + ", showEditOwnerDetailsButton=" + isShowEditOwnerDetailsButton()
          + ", showTransactionButton=" + isShowTransactionButton()
          + ", title=" + getTitle()
          + ", description=" + getDescription()
          + "}";
    }
  }
}
