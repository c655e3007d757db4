/*
 * Builds the single navigation action from the other-bills inquiry screen to payment confirmation.
 * It uses the same argument keys, defaults and serialization rules as the mobile-inquiry confirm
 * action, but has its own action id. The factory takes the required BalanceCheckRequest, chained
 * setters fill the optional values, and getArguments turns the stored map plus defaults into the
 * Bundle that the navigation library delivers.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;


import digital.neobank.features.billPayment.BalanceCheckRequest;

import java.io.Serializable;
import java.util.HashMap;

public class BillOtherInquiryFragmentDirections {
  private BillOtherInquiryFragmentDirections() {
  }

  /**
   * Requires the request up front because it is the only confirm argument with no default.
   */
  @NonNull
  public static ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment actionToBillPaymentConfirmFragment(
      @NonNull BalanceCheckRequest request) {
    return new ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment(request);
  }

  /**
   * Holds the request plus any explicitly set optional values; equals treats a missing key
   * differently from a key set to its default value.
   */
  public static class ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment(
        @NonNull BalanceCheckRequest request) {
      // Rejects null, so the request key is always present with a non-null value after
      // construction.
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
    }

    @NonNull
    public ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment setExtraFee(
        @NonNull String extraFee) {
      if (extraFee == null) {
        throw new IllegalArgumentException("Argument \"extraFee\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extraFee", extraFee);
      return this;
    }

    /**
     * The value is stored under "isConnected", which is the key that getArguments and isConnected
     * read, not under the parameter's name.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment setConnected(
        boolean connected) {
      this.arguments.put("isConnected", connected);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment setIfFromIrancellOperatorType(
        boolean ifFromIrancellOperatorType) {
      this.arguments.put("ifFromIrancellOperatorType", ifFromIrancellOperatorType);
      return this;
    }

    /**
     * Replaces the request given to the factory and applies the same null rule.
     */
    @NonNull
    public ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment setRequest(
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
      // Writes extraFee "0", isConnected true and the operator-type flag false for any value that
      // was never set, then writes the request.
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
      if (arguments.containsKey("request")) {
        BalanceCheckRequest request = (BalanceCheckRequest) arguments.get("request");
        // The Parcelable test comes first, so the Serializable branch runs only for a type that is
        // not Parcelable. A type that implements neither interface throws
        // UnsupportedOperationException here.
        if (Parcelable.class.isAssignableFrom(BalanceCheckRequest.class) || request == null) {
          __result.putParcelable("request", Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(BalanceCheckRequest.class)) {
          __result.putSerializable("request", Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(BalanceCheckRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Returns this action's own R.id, which is the only thing that separates it from the
     * mobile-inquiry confirm action in equals.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionBillOtherInquiryFragmentToBillPaymentConfirmFragment;
    }

    /**
     * Returns the stored value and not the "0" default that getArguments writes.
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
    public boolean getIfFromIrancellOperatorType() {
      return (boolean) arguments.get("ifFromIrancellOperatorType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BalanceCheckRequest getRequest() {
      return (BalanceCheckRequest) arguments.get("request");
    }

    /**
     * Example: two actions with the same request, one with setExtraFee("0") and one with no fee
     * set, are not equal because key presence is compared before the value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment that = (ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment) object;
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
      if (getIfFromIrancellOperatorType() != that.getIfFromIrancellOperatorType()) {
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

    /**
     * Uses a 31-multiplier fold over the four values and the action id, in the same order that
     * equals uses.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getExtraFee() != null ? getExtraFee().hashCode() : 0);
      result = 31 * result + (isConnected() ? 1 : 0);
      result = 31 * result + (getIfFromIrancellOperatorType() ? 1 : 0);
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBillOtherInquiryFragmentToBillPaymentConfirmFragment(actionId=" + getActionId() + "){"
          + "extraFee=" + getExtraFee()
          + ", isConnected=" + isConnected()
          + ", ifFromIrancellOperatorType=" + getIfFromIrancellOperatorType()
          + ", request=" + getRequest()
          + "}";
    }
  }
}
