/*
 * Builds androidx NavDirections objects for five moves: one that repeats its own action id with an
 * items array and hint text, three that carry strings and flags to other action ids, and one with
 * no arguments. Each static factory returns an object whose getActionId names the action and whose
 * getArguments turns the stored values into a Bundle. Navigation reads both of these methods.
 * Callers get an object from a factory, may chain setters on it, and then pass it to navigation.
 * Each action class keeps its values in its own HashMap, keyed by the same names the Bundle uses,
 * so a setter, its getter and the Bundle key must all use one spelling.
 */
package digital.neobank.features.carServices.inquiry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;

import java.util.HashMap;

import digital.neobank.R;

/**
 * Has only static factories; the private constructor stops anyone from creating an instance.
 */
public class CarServicesInquiryItemsFragmentDirections {
  private CarServicesInquiryItemsFragmentDirections() {
  }

  /**
   * Both values are required at once; the constructor throws IllegalArgumentException for a null
   * hint before the action is returned.
   */
  @NonNull
  public static SelfAction selfAction(@NonNull ListCarServicesDtoCarServiceItem[] items,
      @NonNull String hintMessage) {
    return new SelfAction(items,hintMessage);
  }

  /**
   * Takes no arguments, because every value this action carries is optional and is set later
   * through chained setters.
   */
  @NonNull
  public static ToCarServiceProcessingAction toCarServiceProcessingAction() {
    return new ToCarServiceProcessingAction();
  }

  /**
   * Carries no values, so navigation gets only the fixed act_only id and an empty Bundle.
   */
  @NonNull
  public static NavDirections actionOnly() {
    return new ActionOnlyNavDirections(R.id.act_only);
  }

  /**
   * Returns an action with all five values unset; each one reaches the destination as a default
   * unless a setter is chained.
   */
  @NonNull
  public static ToCarServicesInquiryOtpVerificationAction toCarServicesInquiryOtpVerificationAction(
      ) {
    return new ToCarServicesInquiryOtpVerificationAction();
  }

  /**
   * requestID is the only value the payment move requires; stage and isGroupPayment stay unset
   * until a setter is called, and getArguments gives them defaults.
   */
  @NonNull
  public static ToCarServicesInquiryPaymentAction toCarServicesInquiryPaymentAction(
      @NonNull String requestID) {
    return new ToCarServicesInquiryPaymentAction(requestID);
  }

  /**
   * The constructor stores both keys, so the Bundle from getArguments always carries items and
   * hintMessage; unlike the other actions, this one writes no defaults.
   */
  public static class SelfAction implements NavDirections {
    /**
     * Raw map from argument name to value; each getter casts what it reads, so a value stored
     * under a key must have the type that key's getter casts to.
     */
    private final HashMap arguments = new HashMap();

    private SelfAction(@NonNull ListCarServicesDtoCarServiceItem[] items,
        @NonNull String hintMessage) {
      this.arguments.put("items", items);
      // The @NonNull annotation is not checked at run time, so this explicit test is what actually
      // rejects a null hint.
      if (hintMessage == null) {
        throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hintMessage", hintMessage);
    }

    @NonNull
    public SelfAction setItems(@NonNull ListCarServicesDtoCarServiceItem[] items) {
      this.arguments.put("items", items);
      return this;
    }

    /**
     * Replaces the hint in place and returns the same object, so calls can be chained and the last
     * value set wins.
     */
    @NonNull
    public SelfAction setHintMessage(@NonNull String hintMessage) {
      if (hintMessage == null) {
        throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hintMessage", hintMessage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Copies only keys that are present in the map; both were stored by the constructor, so both
      // always appear here.
      Bundle __result = new Bundle();
      if (arguments.containsKey("items")) {
        ListCarServicesDtoCarServiceItem[] items = (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
        // Stored as a Parcelable array, so the item type must be Parcelable for this call to
        // compile and for the array to travel in the Bundle.
        __result.putParcelableArray("items", items);
      }
      if (arguments.containsKey("hintMessage")) {
        String hintMessage = (String) arguments.get("hintMessage");
        __result.putString("hintMessage", hintMessage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation finds the move by this id; the argument values play no part in choosing it.
      return R.id.self_action;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ListCarServicesDtoCarServiceItem[] getItems() {
      return (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getHintMessage() {
      return (String) arguments.get("hintMessage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SelfAction that = (SelfAction) object;
      // Key presence is compared before values, so an action with a key set differs from one
      // without it, even when both getters would return the same thing.
      if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
        return false;
      }
      // Arrays go through Object.equals here, which compares references, so two actions that hold
      // different arrays with equal contents are not equal.
      if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
        return false;
      }
      if (arguments.containsKey("hintMessage") != that.arguments.containsKey("hintMessage")) {
        return false;
      }
      if (getHintMessage() != null ? !getHintMessage().equals(that.getHintMessage()) : that.getHintMessage() != null) {
        return false;
      }
      // The id is fixed for the class, so this test always passes once the class check above has
      // passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode hashes the contents and gives 0 for null; an empty items array hashes to
      // 1, so result becomes 31 * 1 + 1 = 32 before the hint is folded in.
      result = 31 * result + java.util.Arrays.hashCode(getItems());
      result = 31 * result + (getHintMessage() != null ? getHintMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesInquiryItemsFragmentSelf(actionId=" + getActionId() + "){"
          + "items=" + getItems()
          + ", hintMessage=" + getHintMessage()
          + "}";
    }
  }

  /**
   * Starts with nothing stored; all four values are optional and are added by chained setters.
   */
  public static class ToCarServiceProcessingAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCarServiceProcessingAction() {
    }

    @NonNull
    public ToCarServiceProcessingAction setIsGroupPayment(boolean isGroupPayment) {
      // The boolean is boxed into the map as a Boolean, and the getter unboxes it again.
      this.arguments.put("isGroupPayment", isGroupPayment);
      return this;
    }

    @NonNull
    public ToCarServiceProcessingAction setWaitForInquiryStatusTitle(
        @NonNull String waitForInquiryStatusTitle) {
      if (waitForInquiryStatusTitle == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryStatusTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
      return this;
    }

    @NonNull
    public ToCarServiceProcessingAction setPaymentRequestId(@NonNull String paymentRequestId) {
      if (paymentRequestId == null) {
        throw new IllegalArgumentException("Argument \"paymentRequestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentRequestId", paymentRequestId);
      return this;
    }

    @NonNull
    public ToCarServiceProcessingAction setWaitForInquiryCountDescription(
        @NonNull String waitForInquiryCountDescription) {
      if (waitForInquiryCountDescription == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryCountDescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("waitForInquiryCountDescription", waitForInquiryCountDescription);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes every key even when it is unset, filling in false or an empty string. The
      // destination therefore always receives all four entries, unlike SelfAction's Bundle, which
      // writes only what is stored.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isGroupPayment")) {
        boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
        __result.putBoolean("isGroupPayment", isGroupPayment);
      } else {
        __result.putBoolean("isGroupPayment", false);
      }
      if (arguments.containsKey("waitForInquiryStatusTitle")) {
        String waitForInquiryStatusTitle = (String) arguments.get("waitForInquiryStatusTitle");
        __result.putString("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
      } else {
        __result.putString("waitForInquiryStatusTitle", "");
      }
      if (arguments.containsKey("paymentRequestId")) {
        String paymentRequestId = (String) arguments.get("paymentRequestId");
        __result.putString("paymentRequestId", paymentRequestId);
      } else {
        __result.putString("paymentRequestId", "");
      }
      if (arguments.containsKey("waitForInquiryCountDescription")) {
        String waitForInquiryCountDescription = (String) arguments.get("waitForInquiryCountDescription");
        __result.putString("waitForInquiryCountDescription", waitForInquiryCountDescription);
      } else {
        __result.putString("waitForInquiryCountDescription", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_car_service_processing_action;
    }

    /**
     * Reads the boxed value straight from the map; the false default is applied only in
     * getArguments, not here.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsGroupPayment() {
      return (boolean) arguments.get("isGroupPayment");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getWaitForInquiryStatusTitle() {
      return (String) arguments.get("waitForInquiryStatusTitle");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPaymentRequestId() {
      return (String) arguments.get("paymentRequestId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getWaitForInquiryCountDescription() {
      return (String) arguments.get("waitForInquiryCountDescription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarServiceProcessingAction that = (ToCarServiceProcessingAction) object;
      if (arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
        return false;
      }
      if (getIsGroupPayment() != that.getIsGroupPayment()) {
        return false;
      }
      // Example: one action never given a title and another given the same text as the default
      // produce identical Bundles, yet they compare unequal here because the key is present in
      // only one map.
      if (arguments.containsKey("waitForInquiryStatusTitle") != that.arguments.containsKey("waitForInquiryStatusTitle")) {
        return false;
      }
      if (getWaitForInquiryStatusTitle() != null ? !getWaitForInquiryStatusTitle().equals(that.getWaitForInquiryStatusTitle()) : that.getWaitForInquiryStatusTitle() != null) {
        return false;
      }
      if (arguments.containsKey("paymentRequestId") != that.arguments.containsKey("paymentRequestId")) {
        return false;
      }
      if (getPaymentRequestId() != null ? !getPaymentRequestId().equals(that.getPaymentRequestId()) : that.getPaymentRequestId() != null) {
        return false;
      }
      if (arguments.containsKey("waitForInquiryCountDescription") != that.arguments.containsKey("waitForInquiryCountDescription")) {
        return false;
      }
      if (getWaitForInquiryCountDescription() != null ? !getWaitForInquiryCountDescription().equals(that.getWaitForInquiryCountDescription()) : that.getWaitForInquiryCountDescription() != null) {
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
      // A boolean counts as 1 or 0. Values are folded in getter order, each step multiplying by
      // 31, so reordering these lines changes every hash while equal objects still hash alike.
      result = 31 * result + (getIsGroupPayment() ? 1 : 0);
      result = 31 * result + (getWaitForInquiryStatusTitle() != null ? getWaitForInquiryStatusTitle().hashCode() : 0);
      result = 31 * result + (getPaymentRequestId() != null ? getPaymentRequestId().hashCode() : 0);
      result = 31 * result + (getWaitForInquiryCountDescription() != null ? getWaitForInquiryCountDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesInquiryItemsFragmentToCarServiceProcessingFragment(actionId=" + getActionId() + "){"
          + "isGroupPayment=" + getIsGroupPayment()
          + ", waitForInquiryStatusTitle=" + getWaitForInquiryStatusTitle()
          + ", paymentRequestId=" + getPaymentRequestId()
          + ", waitForInquiryCountDescription=" + getWaitForInquiryCountDescription()
          + "}";
    }
  }

  /**
   * Carries five optional values, four strings and one flag. The constructor stores none, so
   * callers chain the setters they need, and getArguments gives each unset key a default.
   */
  public static class ToCarServicesInquiryOtpVerificationAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCarServicesInquiryOtpVerificationAction() {
    }

    @NonNull
    public ToCarServicesInquiryOtpVerificationAction setOwnerNationalCode(
        @NonNull String ownerNationalCode) {
      if (ownerNationalCode == null) {
        throw new IllegalArgumentException("Argument \"ownerNationalCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerNationalCode", ownerNationalCode);
      return this;
    }

    /**
     * The expiration is kept as a String, not a number, and goes into the Bundle through putString
     * under this key.
     */
    @NonNull
    public ToCarServicesInquiryOtpVerificationAction setOtpExpirationInSeconds(
        @NonNull String otpExpirationInSeconds) {
      if (otpExpirationInSeconds == null) {
        throw new IllegalArgumentException("Argument \"otpExpirationInSeconds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otpExpirationInSeconds", otpExpirationInSeconds);
      return this;
    }

    @NonNull
    public ToCarServicesInquiryOtpVerificationAction setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @NonNull
    public ToCarServicesInquiryOtpVerificationAction setOwnerPhoneNumber(
        @NonNull String ownerPhoneNumber) {
      if (ownerPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"ownerPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerPhoneNumber", ownerPhoneNumber);
      return this;
    }

    @NonNull
    public ToCarServicesInquiryOtpVerificationAction setIsOwnedByUser(boolean isOwnedByUser) {
      this.arguments.put("isOwnedByUser", isOwnedByUser);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Fills defaults the same way as the processing action, so all five keys are always present
      // in the returned Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ownerNationalCode")) {
        String ownerNationalCode = (String) arguments.get("ownerNationalCode");
        __result.putString("ownerNationalCode", ownerNationalCode);
      } else {
        __result.putString("ownerNationalCode", "");
      }
      if (arguments.containsKey("otpExpirationInSeconds")) {
        String otpExpirationInSeconds = (String) arguments.get("otpExpirationInSeconds");
        __result.putString("otpExpirationInSeconds", otpExpirationInSeconds);
      } else {
        __result.putString("otpExpirationInSeconds", "");
      }
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      } else {
        __result.putString("requestId", "");
      }
      if (arguments.containsKey("ownerPhoneNumber")) {
        String ownerPhoneNumber = (String) arguments.get("ownerPhoneNumber");
        __result.putString("ownerPhoneNumber", ownerPhoneNumber);
      } else {
        __result.putString("ownerPhoneNumber", "");
      }
      if (arguments.containsKey("isOwnedByUser")) {
        boolean isOwnedByUser = (boolean) arguments.get("isOwnedByUser");
        __result.putBoolean("isOwnedByUser", isOwnedByUser);
      } else {
        __result.putBoolean("isOwnedByUser", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the move to the verification destination; unlike the self action's id, it changes
      // screens.
      return R.id.to_car_services_inquiry_otp_verification_action;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getOwnerNationalCode() {
      return (String) arguments.get("ownerNationalCode");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getOtpExpirationInSeconds() {
      return (String) arguments.get("otpExpirationInSeconds");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRequestId() {
      return (String) arguments.get("requestId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getOwnerPhoneNumber() {
      return (String) arguments.get("ownerPhoneNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOwnedByUser() {
      return (boolean) arguments.get("isOwnedByUser");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarServicesInquiryOtpVerificationAction that = (ToCarServicesInquiryOtpVerificationAction) object;
      if (arguments.containsKey("ownerNationalCode") != that.arguments.containsKey("ownerNationalCode")) {
        return false;
      }
      if (getOwnerNationalCode() != null ? !getOwnerNationalCode().equals(that.getOwnerNationalCode()) : that.getOwnerNationalCode() != null) {
        return false;
      }
      if (arguments.containsKey("otpExpirationInSeconds") != that.arguments.containsKey("otpExpirationInSeconds")) {
        return false;
      }
      if (getOtpExpirationInSeconds() != null ? !getOtpExpirationInSeconds().equals(that.getOtpExpirationInSeconds()) : that.getOtpExpirationInSeconds() != null) {
        return false;
      }
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
        return false;
      }
      if (arguments.containsKey("ownerPhoneNumber") != that.arguments.containsKey("ownerPhoneNumber")) {
        return false;
      }
      if (getOwnerPhoneNumber() != null ? !getOwnerPhoneNumber().equals(that.getOwnerPhoneNumber()) : that.getOwnerPhoneNumber() != null) {
        return false;
      }
      // The flag follows the same pattern as the strings: presence first, then value, so a flag
      // that was never set differs from one set to false.
      if (arguments.containsKey("isOwnedByUser") != that.arguments.containsKey("isOwnedByUser")) {
        return false;
      }
      if (getIsOwnedByUser() != that.getIsOwnedByUser()) {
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
      // Folds five values in getter order, each step multiplying by 31. int overflow wraps
      // silently, and equal objects still give equal hashes.
      result = 31 * result + (getOwnerNationalCode() != null ? getOwnerNationalCode().hashCode() : 0);
      result = 31 * result + (getOtpExpirationInSeconds() != null ? getOtpExpirationInSeconds().hashCode() : 0);
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + (getOwnerPhoneNumber() != null ? getOwnerPhoneNumber().hashCode() : 0);
      result = 31 * result + (getIsOwnedByUser() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesInquiryItemsFragmentToCarServicesInquiryOtpVerificationFragment(actionId=" + getActionId() + "){"
          + "ownerNationalCode=" + getOwnerNationalCode()
          + ", otpExpirationInSeconds=" + getOtpExpirationInSeconds()
          + ", requestId=" + getRequestId()
          + ", ownerPhoneNumber=" + getOwnerPhoneNumber()
          + ", isOwnedByUser=" + getIsOwnedByUser()
          + "}";
    }
  }

  /**
   * The constructor always stores requestID, and both it and the setter reject null, so that key
   * is always present. stage and isGroupPayment are optional and get defaults in the Bundle.
   */
  public static class ToCarServicesInquiryPaymentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws before storing anything, so an object with no requestID is never built.
     */
    private ToCarServicesInquiryPaymentAction(@NonNull String requestID) {
      if (requestID == null) {
        throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestID", requestID);
    }

    @NonNull
    public ToCarServicesInquiryPaymentAction setRequestID(@NonNull String requestID) {
      if (requestID == null) {
        throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestID", requestID);
      return this;
    }

    @NonNull
    public ToCarServicesInquiryPaymentAction setStage(@NonNull String stage) {
      if (stage == null) {
        throw new IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stage", stage);
      return this;
    }

    @NonNull
    public ToCarServicesInquiryPaymentAction setIsGroupPayment(boolean isGroupPayment) {
      this.arguments.put("isGroupPayment", isGroupPayment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This has no else branch because the constructor already guarantees that requestID is
      // stored.
      if (arguments.containsKey("requestID")) {
        String requestID = (String) arguments.get("requestID");
        __result.putString("requestID", requestID);
      }
      // An unset stage becomes an empty string in the Bundle, so the destination always finds a
      // stage key.
      if (arguments.containsKey("stage")) {
        String stage = (String) arguments.get("stage");
        __result.putString("stage", stage);
      } else {
        __result.putString("stage", "");
      }
      if (arguments.containsKey("isGroupPayment")) {
        boolean isGroupPayment = (boolean) arguments.get("isGroupPayment");
        __result.putBoolean("isGroupPayment", isGroupPayment);
      } else {
        __result.putBoolean("isGroupPayment", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_car_services_inquiry_payment_action;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRequestID() {
      return (String) arguments.get("requestID");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getStage() {
      return (String) arguments.get("stage");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsGroupPayment() {
      return (boolean) arguments.get("isGroupPayment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarServicesInquiryPaymentAction that = (ToCarServicesInquiryPaymentAction) object;
      // Always true for two built objects, since both constructors stored requestID; the real test
      // for this key is the value comparison that follows.
      if (arguments.containsKey("requestID") != that.arguments.containsKey("requestID")) {
        return false;
      }
      if (getRequestID() != null ? !getRequestID().equals(that.getRequestID()) : that.getRequestID() != null) {
        return false;
      }
      if (arguments.containsKey("stage") != that.arguments.containsKey("stage")) {
        return false;
      }
      if (getStage() != null ? !getStage().equals(that.getStage()) : that.getStage() != null) {
        return false;
      }
      if (arguments.containsKey("isGroupPayment") != that.arguments.containsKey("isGroupPayment")) {
        return false;
      }
      if (getIsGroupPayment() != that.getIsGroupPayment()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Equivalent to ((((1*31 + h(requestID))*31 + h(stage))*31 + flag)*31 + actionId), where a
      // null string counts as 0 and the flag as 1 or 0; overflow wraps.
      int result = 1;
      result = 31 * result + (getRequestID() != null ? getRequestID().hashCode() : 0);
      result = 31 * result + (getStage() != null ? getStage().hashCode() : 0);
      result = 31 * result + (getIsGroupPayment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesInquiryItemsFragmentToCarServicesInquiryPaymentFragment(actionId=" + getActionId() + "){"
          + "requestID=" + getRequestID()
          + ", stage=" + getStage()
          + ", isGroupPayment=" + getIsGroupPayment()
          + "}";
    }
  }
}
