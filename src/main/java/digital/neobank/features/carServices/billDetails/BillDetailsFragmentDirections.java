/*
 * Builds the navigation requests that leave the car-service bill details screen, one for each of
 * four argument-carrying destinations plus one argument-free action. The static factories take the
 * required arguments, and the returned action objects take optional arguments through chained
 * setters that return the same instance. Each action keeps its values in a private name-keyed map.
 * Calling getArguments converts that map into an Android Bundle and fills in defaults for optional
 * values that were never set. The same map drives equals, hashCode and toString, so two actions
 * built with the same calls compare equal.
 */
package digital.neobank.features.carServices.billDetails;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Entry point for callers: use one of the static factories, optionally chain setters on the
 * returned action, then hand it to a NavController or similar consumer of NavDirections.
 */
public class BillDetailsFragmentDirections {
  /**
   * Private so the class is only a holder for static factories and is never instantiated.
   */
  private BillDetailsFragmentDirections() {
  }

  /**
   * Both arguments go to the constructor. items may be null and is still recorded. A null
   * hintMessage makes the constructor throw IllegalArgumentException, so no action is returned.
   */
  @NonNull
  public static ToInquiryItemsAction actionToInquiryItems(
      @Nullable ListCarServicesDtoCarServiceItem[] items, @NonNull String hintMessage) {
    return new ToInquiryItemsAction(items, hintMessage);
  }

  /**
   * Carries no arguments; ActionOnlyNavDirections supplies just the resource id and an empty
   * Bundle.
   */
  public static NavDirections actionToNavigationOnly() {
    return new ActionOnlyNavDirections(R.id.to_navigation_only);
  }

  /**
   * No argument is required here. Every OTP value is optional, set through setters, and given a
   * default in getArguments when left unset.
   */
  @NonNull
  public static ToInquiryOtpVerificationAction actionToInquiryOtpVerification() {
    return new ToInquiryOtpVerificationAction();
  }

  /**
   * requestID is the only required value for the payment destination. stage and isGroupPayment can
   * be chained on afterwards.
   */
  @NonNull
  public static ToInquiryPaymentAction actionToInquiryPayment(@NonNull String requestID) {
    return new ToInquiryPaymentAction(requestID);
  }

  /**
   * Every value for the processing destination is optional and falls back to a default in
   * getArguments.
   */
  @NonNull
  public static ToCarServiceProcessingAction actionToCarServiceProcessing() {
    return new ToCarServiceProcessingAction();
  }

  /**
   * Action that always carries two values, items and hintMessage, because the constructor stores
   * both keys before the object can be used.
   */
  public static class ToInquiryItemsAction implements NavDirections {
    /**
     * Map from argument name to value. Whether a key is present, not only its value, decides what
     * getArguments writes and what equals compares.
     */
    private final HashMap arguments = new HashMap();

    private ToInquiryItemsAction(@Nullable ListCarServicesDtoCarServiceItem[] items,
        @NonNull String hintMessage) {
      // items is stored before hintMessage is checked. If the check throws, the half-filled map is
      // discarded with the unreturned object, so the order has no visible effect.
      this.arguments.put("items", items);
      if (hintMessage == null) {
        throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hintMessage", hintMessage);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryItemsAction setItems(@Nullable ListCarServicesDtoCarServiceItem[] items) {
      this.arguments.put("items", items);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryItemsAction setHintMessage(@NonNull String hintMessage) {
      if (hintMessage == null) {
        throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hintMessage", hintMessage);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("items")) {
        ListCarServicesDtoCarServiceItem[] items = (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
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
      // Resource id of the navigation action that the destination graph resolves; the same id is
      // folded into equals and hashCode.
      return R.id.to_inquiry_items;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public ListCarServicesDtoCarServiceItem[] getItems() {
      return (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHintMessage() {
      return (String) arguments.get("hintMessage");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToInquiryItemsAction that = (ToInquiryItemsAction) object;
      if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
        return false;
      }
      if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
        return false;
      }
      if (arguments.containsKey("hintMessage") != that.arguments.containsKey("hintMessage")) {
        return false;
      }
      if (getHintMessage() != null ? !getHintMessage().equals(that.getHintMessage()) : that.getHintMessage() != null) {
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
      result = 31 * result + (Arrays.hashCode(getItems()));
      result = 31 * result + (getHintMessage() != null ? getHintMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesBillDetailsFragmentToCarServicesInquiryItemsFragment(actionId=" + getActionId() + "){"
          + "items=" + getItems()
          + ", hintMessage=" + getHintMessage()
          + "}";
    }
  }

  /**
   * OTP verification action whose arguments are all optional strings plus one boolean, built up
   * through setters on an empty map.
   */
  public static class ToInquiryOtpVerificationAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToInquiryOtpVerificationAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryOtpVerificationAction setOwnerNationalCode(
        @NonNull String ownerNationalCode) {
      // An explicit null is rejected even though an unset key is legal and later becomes an empty
      // string in getArguments.
      if (ownerNationalCode == null) {
        throw new IllegalArgumentException("Argument \"ownerNationalCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerNationalCode", ownerNationalCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryOtpVerificationAction setOtpExpirationInSeconds(
        @NonNull String otpExpirationInSeconds) {
      if (otpExpirationInSeconds == null) {
        throw new IllegalArgumentException("Argument \"otpExpirationInSeconds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("otpExpirationInSeconds", otpExpirationInSeconds);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryOtpVerificationAction setRequestId(@NonNull String requestId) {
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryOtpVerificationAction setOwnerPhoneNumber(@NonNull String ownerPhoneNumber) {
      if (ownerPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"ownerPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerPhoneNumber", ownerPhoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryOtpVerificationAction setIsOwnedByUser(boolean isOwnedByUser) {
      // The boolean is autoboxed into the raw map, which is why the getter below casts back to
      // boolean.
      this.arguments.put("isOwnedByUser", isOwnedByUser);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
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
      return R.id.to_inquiry_otp_verification;
    }

    /**
     * Reads the map directly, not the Bundle defaults, so a value that was never set is not filled
     * in here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getOwnerNationalCode() {
      return (String) arguments.get("ownerNationalCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtpExpirationInSeconds() {
      return (String) arguments.get("otpExpirationInSeconds");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestId() {
      return (String) arguments.get("requestId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOwnerPhoneNumber() {
      return (String) arguments.get("ownerPhoneNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOwnedByUser() {
      return (boolean) arguments.get("isOwnedByUser");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToInquiryOtpVerificationAction that = (ToInquiryOtpVerificationAction) object;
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
      return "ActionCarServicesBillDetailsFragmentToCarServicesInquiryOtpVerificationFragment(actionId=" + getActionId() + "){"
          + "ownerNationalCode=" + getOwnerNationalCode()
          + ", otpExpirationInSeconds=" + getOtpExpirationInSeconds()
          + ", requestId=" + getRequestId()
          + ", ownerPhoneNumber=" + getOwnerPhoneNumber()
          + ", isOwnedByUser=" + getIsOwnedByUser()
          + "}";
    }
  }

  /**
   * Payment action in which requestID is fixed at construction and stage and isGroupPayment are
   * optional.
   */
  public static class ToInquiryPaymentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToInquiryPaymentAction(@NonNull String requestID) {
      // Null is refused here, so the "requestID" key is always present with a non-null value once
      // the object exists.
      if (requestID == null) {
        throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestID", requestID);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryPaymentAction setRequestID(@NonNull String requestID) {
      if (requestID == null) {
        throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestID", requestID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryPaymentAction setStage(@NonNull String stage) {
      if (stage == null) {
        throw new IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stage", stage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToInquiryPaymentAction setIsGroupPayment(boolean isGroupPayment) {
      this.arguments.put("isGroupPayment", isGroupPayment);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestID")) {
        String requestID = (String) arguments.get("requestID");
        __result.putString("requestID", requestID);
      }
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
      return R.id.to_inquiry_payment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestID() {
      return (String) arguments.get("requestID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStage() {
      return (String) arguments.get("stage");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsGroupPayment() {
      return (boolean) arguments.get("isGroupPayment");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToInquiryPaymentAction that = (ToInquiryPaymentAction) object;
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
      int result = 1;
      result = 31 * result + (getRequestID() != null ? getRequestID().hashCode() : 0);
      result = 31 * result + (getStage() != null ? getStage().hashCode() : 0);
      result = 31 * result + (getIsGroupPayment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesBillDetailsFragmentToCarServicesInquiryPaymentFragment(actionId=" + getActionId() + "){"
          + "requestID=" + getRequestID()
          + ", stage=" + getStage()
          + ", isGroupPayment=" + getIsGroupPayment()
          + "}";
    }
  }

  /**
   * Processing action created with an empty map; the group-payment flag and three strings are all
   * optional.
   */
  public static class ToCarServiceProcessingAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCarServiceProcessingAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCarServiceProcessingAction setIsGroupPayment(boolean isGroupPayment) {
      this.arguments.put("isGroupPayment", isGroupPayment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCarServiceProcessingAction setWaitForInquiryStatusTitle(
        @NonNull String waitForInquiryStatusTitle) {
      if (waitForInquiryStatusTitle == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryStatusTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("waitForInquiryStatusTitle", waitForInquiryStatusTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCarServiceProcessingAction setPaymentRequestId(@NonNull String paymentRequestId) {
      if (paymentRequestId == null) {
        throw new IllegalArgumentException("Argument \"paymentRequestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentRequestId", paymentRequestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCarServiceProcessingAction setWaitForInquiryCountDescription(
        @NonNull String waitForInquiryCountDescription) {
      if (waitForInquiryCountDescription == null) {
        throw new IllegalArgumentException("Argument \"waitForInquiryCountDescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("waitForInquiryCountDescription", waitForInquiryCountDescription);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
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
      return R.id.to_carServiceProcessing;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsGroupPayment() {
      return (boolean) arguments.get("isGroupPayment");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWaitForInquiryStatusTitle() {
      return (String) arguments.get("waitForInquiryStatusTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentRequestId() {
      return (String) arguments.get("paymentRequestId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWaitForInquiryCountDescription() {
      return (String) arguments.get("waitForInquiryCountDescription");
    }

    @Override
    public boolean equals(@Nullable Object object) {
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
      result = 31 * result + (getIsGroupPayment() ? 1 : 0);
      result = 31 * result + (getWaitForInquiryStatusTitle() != null ? getWaitForInquiryStatusTitle().hashCode() : 0);
      result = 31 * result + (getPaymentRequestId() != null ? getPaymentRequestId().hashCode() : 0);
      result = 31 * result + (getWaitForInquiryCountDescription() != null ? getWaitForInquiryCountDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesBillDetailsFragmentToCarServiceProcessingFragment(actionId=" + getActionId() + "){"
          + "isGroupPayment=" + getIsGroupPayment()
          + ", waitForInquiryStatusTitle=" + getWaitForInquiryStatusTitle()
          + ", paymentRequestId=" + getPaymentRequestId()
          + ", waitForInquiryCountDescription=" + getWaitForInquiryCountDescription()
          + "}";
    }
  }
}
