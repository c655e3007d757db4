/*
 * Builds the navigation actions that leave the bill inquiry screen toward payment confirmation or
 * auto-payment setup. Each static factory returns a NavDirections object that keeps its arguments
 * in a private map and lets chained setters add more. The navigation component reads getActionId
 * to pick the destination and getArguments to get a Bundle, where any argument never set is filled
 * with a fixed default. The confirm action needs its request at construction. The auto-payment
 * action needs nothing up front, so every one of its arguments is optional. equals and hashCode
 * compare which arguments were set, their values and the action id.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.features.billPayment.BalanceCheckRequest;

import java.io.Serializable;
import java.util.HashMap;

public class BillInquiryFragmentDirections2 {
  /**
   * Private, so the class is reached only through its static factories.
   */
  private BillInquiryFragmentDirections2() {
  }

  /**
   * The request is the only required argument here; the extra fee and the two flags are added
   * through setters on the returned action and otherwise take the defaults applied in
   * getArguments.
   */
  @NonNull
  public static ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment actionToBillPaymentConfirmFragment(
      @NonNull BalanceCheckRequest request) {
    return new ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment(request);
  }

  /**
   * Takes nothing because all six auto-payment values are optional; unset ones become empty
   * strings or false in getArguments.
   */
  @NonNull
  public static ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment actionToBillAutoPaymentFragment(
      ) {
    return new ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment();
  }

  /**
   * Action to the payment confirm destination, carrying a request plus an extra fee and two flags;
   * the private constructor means instances come only from the outer factory.
   */
  public static class ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment implements NavDirections {
    /**
     * Holds only the arguments actually set, keyed by the same names used in the Bundle; a missing
     * key is what makes getArguments fall back to a default and what equals checks first.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment(
        @NonNull BalanceCheckRequest request) {
      // The annotation alone does not stop a null at runtime, so this fails fast here rather than
      // when the Bundle is built.
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
    }

    /**
     * Returns this so calls chain, for example
     * actionToBillPaymentConfirmFragment(r).setExtraFee("500").setIsConnected(false).
     */
    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment setExtraFee(
        @NonNull String extraFee) {
      if (extraFee == null) {
        throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extraFee", extraFee);
      return this;
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment setIsConnected(
        boolean isConnected) {
      // The boolean is boxed into the map, and getArguments and isConnected unbox it back.
      this.arguments.put("isConnected", isConnected);
      return this;
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment setIfFromIrancellOperatorType(
        boolean ifFromIrancellOperatorType) {
      // Stored under the same key name that getArguments and the getter read.
      this.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      return this;
    }

    /**
     * Replaces the request given to the factory, with the same null check.
     */
    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment setRequest(
        @NonNull BalanceCheckRequest request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("extraFee")) {
        String extraFee = (String) arguments.get("extraFee");
        __result.putString("extraFee", extraFee);
      } else {
        __result.putString("extraFee", "0");
      }
      if (arguments.containsKey("isConnected")) {
        boolean isConnected = (boolean) arguments.get("isConnected");
        __result.putBoolean("isConnected", isConnected);
      } else {
        __result.putBoolean("isConnected", true);
      }
      if (arguments.containsKey("ifFromIrancellOperatorType")) {
        boolean ifFromIrancellOperatorType = (boolean) arguments.get("ifFromIrancellOperatorType");
        __result.putBoolean("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      } else {
        __result.putBoolean("ifFromIrancellOperatorType", false);
      }
      // The constructor always stores a request, so this branch runs for every instance built by
      // the factory.
      if (arguments.containsKey("request")) {
        BalanceCheckRequest request = (BalanceCheckRequest) arguments.get("request");
        // The Bundle method is chosen by the declared type of BalanceCheckRequest, testing
        // Parcelable before Serializable.
        if (Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) || request == null) {
          __result.putParcelable("request", Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
          __result.putSerializable("request", Serializable.class.cast(request));
        } else {
          // Reached only when BalanceCheckRequest is neither Parcelable nor Serializable, since
          // then the value has no way into a Bundle.
          throw new UnsupportedOperationException(BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id the navigation graph uses to resolve the confirm destination.
      return R.id.actionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment;
    }

    /**
     * Getters read the map directly, so they reflect only what a setter or the constructor stored,
     * not the defaults filled in by getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getExtraFee() {
      return (String) arguments.get("extraFee");
    }

    @SuppressWarnings("unchecked")
    public boolean isConnected() {
      return (boolean) arguments.get("isConnected");
    }

    @SuppressWarnings("unchecked")
    public boolean isIfFromIrancellOperatorType() {
      return (boolean) arguments.get("ifFromIrancellOperatorType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BalanceCheckRequest getRequest() {
      return (BalanceCheckRequest) arguments.get("request");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment that = (ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment) object;
      if (arguments.containsKey("extraFee") != that.arguments.containsKey("extraFee")) {
        return false;
      }
      if (getExtraFee() != null ? !getExtraFee().equals(that.getExtraFee()) : that.getExtraFee() != null) {
        return false;
      }
      if (arguments.containsKey("isConnected") != that.arguments.containsKey("isConnected")) {
        return false;
      }
      if (isConnected() != that.isConnected()) {
        return false;
      }
      if (arguments.containsKey("ifFromIrancellOperatorType") != that.arguments.containsKey("ifFromIrancellOperatorType")) {
        return false;
      }
      if (isIfFromIrancellOperatorType() != that.isIfFromIrancellOperatorType()) {
        return false;
      }
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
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
      result = 31 * result + (getExtraFee() != null ? getExtraFee().hashCode() : 0);
      result = 31 * result + (isConnected() ? 1 : 0);
      result = 31 * result + (isIfFromIrancellOperatorType() ? 1 : 0);
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so the output shows stored values rather than the Bundle
      // defaults.
      return "ActionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment(actionId=" + getActionId() + "){"
          + "extraFee=" + getExtraFee()
          + ", isConnected=" + isConnected()
          + ", ifFromIrancellOperatorType=" + isIfFromIrancellOperatorType()
          + ", request=" + getRequest()
          + "}";
    }
  }

  /**
   * Action to the auto-payment destination; all six arguments are optional and are added by
   * chained setters.
   */
  public static class ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment implements NavDirections {
    /**
     * Same role as the map in the confirm action: only set keys are present.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment() {
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment setBillType(
        @NonNull String billType) {
      if (billType == null) {
        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billType", billType);
      return this;
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment setFromMyBilling(
        boolean fromMyBilling) {
      // The setter name drops the prefix, but the stored key is isFromMyBilling, matching the
      // Bundle key and the getter.
      this.arguments.put("isFromMyBilling", fromMyBilling);
      return this;
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment setBillIdentifier(
        @NonNull String billIdentifier) {
      if (billIdentifier == null) {
        throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billIdentifier", billIdentifier);
      return this;
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment setBillId(
        @NonNull String billId) {
      if (billId == null) {
        throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billId", billId);
      return this;
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment setAccountId(
        @NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
      return this;
    }

    @NonNull
    public ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment setIsUpdateBillAutoPaymentEnabled(
        boolean isUpdateBillAutoPaymentEnabled) {
      this.arguments.put("isUpdateBillAutoPaymentEnabled", isUpdateBillAutoPaymentEnabled);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("billType")) {
        String billType = (String) arguments.get("billType");
        __result.putString("billType", billType);
      } else {
        __result.putString("billType", "");
      }
      if (arguments.containsKey("isFromMyBilling")) {
        boolean isFromMyBilling = (boolean) arguments.get("isFromMyBilling");
        __result.putBoolean("isFromMyBilling", isFromMyBilling);
      } else {
        __result.putBoolean("isFromMyBilling", false);
      }
      if (arguments.containsKey("billIdentifier")) {
        String billIdentifier = (String) arguments.get("billIdentifier");
        __result.putString("billIdentifier", billIdentifier);
      } else {
        __result.putString("billIdentifier", "");
      }
      if (arguments.containsKey("billId")) {
        String billId = (String) arguments.get("billId");
        __result.putString("billId", billId);
      } else {
        __result.putString("billId", "");
      }
      if (arguments.containsKey("accountId")) {
        String accountId = (String) arguments.get("accountId");
        __result.putString("accountId", accountId);
      } else {
        __result.putString("accountId", "");
      }
      if (arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
        boolean isUpdateBillAutoPaymentEnabled = (boolean) arguments.get("isUpdateBillAutoPaymentEnabled");
        __result.putBoolean("isUpdateBillAutoPaymentEnabled", isUpdateBillAutoPaymentEnabled);
      } else {
        __result.putBoolean("isUpdateBillAutoPaymentEnabled", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id the navigation graph uses to resolve the auto-payment destination.
      return R.id.actionBillTelephoneInquiryFragmentToBillAutoPaymentFragment;
    }

    /**
     * Like the confirm action, getters return only stored values, not getArguments defaults.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillType() {
      return (String) arguments.get("billType");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromMyBilling() {
      return (boolean) arguments.get("isFromMyBilling");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillIdentifier() {
      return (String) arguments.get("billIdentifier");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillId() {
      return (String) arguments.get("billId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountId() {
      return (String) arguments.get("accountId");
    }

    @SuppressWarnings("unchecked")
    public boolean isUpdateBillAutoPaymentEnabled() {
      return (boolean) arguments.get("isUpdateBillAutoPaymentEnabled");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment that = (ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment) object;
      if (arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
        return false;
      }
      if (getBillType() != null ? !getBillType().equals(that.getBillType()) : that.getBillType() != null) {
        return false;
      }
      if (arguments.containsKey("isFromMyBilling") != that.arguments.containsKey("isFromMyBilling")) {
        return false;
      }
      if (isFromMyBilling() != that.isFromMyBilling()) {
        return false;
      }
      if (arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
        return false;
      }
      if (getBillIdentifier() != null ? !getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() != null) {
        return false;
      }
      if (arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
        return false;
      }
      if (getBillId() != null ? !getBillId().equals(that.getBillId()) : that.getBillId() != null) {
        return false;
      }
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
        return false;
      }
      if (arguments.containsKey("isUpdateBillAutoPaymentEnabled") != that.arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
        return false;
      }
      if (isUpdateBillAutoPaymentEnabled() != that.isUpdateBillAutoPaymentEnabled()) {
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
      result = 31 * result + (getBillType() != null ? getBillType().hashCode() : 0);
      result = 31 * result + (isFromMyBilling() ? 1 : 0);
      result = 31 * result + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
      result = 31 * result + (getBillId() != null ? getBillId().hashCode() : 0);
      result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
      result = 31 * result + (isUpdateBillAutoPaymentEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBillTelephoneInquiryFragmentToBillAutoPaymentFragment(actionId=" + getActionId() + "){"
          + "billType=" + getBillType()
          + ", isFromMyBilling=" + isFromMyBilling()
          + ", billIdentifier=" + getBillIdentifier()
          + ", billId=" + getBillId()
          + ", accountId=" + getAccountId()
          + ", isUpdateBillAutoPaymentEnabled=" + isUpdateBillAutoPaymentEnabled()
          + "}";
    }
  }
}
