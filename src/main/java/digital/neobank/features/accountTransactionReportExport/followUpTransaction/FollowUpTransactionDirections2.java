/*
 * Builds the navigation actions that leave the follow-up screen for transaction reports. Two
 * factories wrap a single resource id with no arguments, and three hand off to AddressDirections,
 * one of them forwarding a request number. The one that needs data, ReissueReportAction, keeps its
 * details argument in a map until getArguments is called. getArguments packs the argument into a
 * Bundle under the key "details", the same key ReissueReportFragmentArgs reads back on the
 * receiving side.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections;
import digital.neobank.R;

import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;

import java.io.Serializable;
import java.util.HashMap;

public class FollowUpTransactionDirections2 {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private FollowUpTransactionDirections2() {
  }

  public static NavDirections toReissueReportAction() {
    return new ActionOnlyNavDirections(R.id.resourceIdReissueReport);
  }

  /**
   * Returns the concrete type rather than NavDirections so callers can still call setDetails
   * before navigating; a null details value is accepted here and later written as a null
   * Parcelable.
   */
  public static ReissueReportAction toReissueReportActionWithDetails(
      GetTransactionReportResponse details) {
    return new ReissueReportAction(details);
  }

  public static NavDirections toReportDetailsAction() {
    return new ActionOnlyNavDirections(R.id.resourceIdReportDetails);
  }

  public static AddressDirections.ActionGlobalAddress toWageCalculatorAction() {
    return AddressDirections.actionAddress();
  }

  /**
   * The request number goes to AddressDirections.actionChargePackage unchanged; what that action
   * does with it is decided there.
   */
  public static AddressDirections.ActionGlobalChargePackage toWageDetailsAction(long requestNumber) {
    return AddressDirections.actionChargePackage(requestNumber);
  }

  public static NavDirections toWageFragmentAction() {
    return AddressDirections.actionFromAddress();
  }

  public static class ReissueReportAction implements NavDirections {
    /**
     * Raw map keyed by argument name; getArguments and equals test whether the "details" key is
     * present, not just its value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ReissueReportAction(GetTransactionReportResponse details) {
      this.arguments.put("details", details);
    }

    @SuppressWarnings("unchecked")
    public ReissueReportAction setDetails(GetTransactionReportResponse details) {
      this.arguments.put("details", details);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("details")) {
        GetTransactionReportResponse details = (GetTransactionReportResponse) arguments.get("details");
        // The Parcelable branch also takes a null details, since Parcelable.class.cast(null)
        // returns null, so a null is written as a null Parcelable instead of reaching the
        // Serializable check or the exception.
        if (Parcelable.class.isAssignableFrom(GetTransactionReportResponse.class) || details == null) {
          __result.putParcelable("details", Parcelable.class.cast(details));
        } else if (Serializable.class.isAssignableFrom(GetTransactionReportResponse.class)) {
          __result.putSerializable("details", Serializable.class.cast(details));
        } else {
          throw new UnsupportedOperationException(GetTransactionReportResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.resourceIdReissueReportWithDetails;
    }

    @SuppressWarnings("unchecked")
    public GetTransactionReportResponse getDetails() {
      return (GetTransactionReportResponse) arguments.get("details");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReissueReportAction that = (ReissueReportAction) object;
      // The constructor always puts the key, so two instances of this class agree on this check
      // and the value comparison below decides equality.
      if (arguments.containsKey("details") != that.arguments.containsKey("details")) {
        return false;
      }
      if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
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
      // Worked example: with null details this step gives 31 * 1 + 0 = 31, and the next step
      // yields 961 plus the action id.
      result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountTransactionPrintReportsFollowUpStatesFragmentToAccountTransactionRequestToReissueTheReportFragment(actionId=" + getActionId() + "){"
          + "details=" + getDetails()
          + "}";
    }
  }
}
