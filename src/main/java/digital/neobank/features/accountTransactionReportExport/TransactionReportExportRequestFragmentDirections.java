/*
 * Builds the navigation directions out of the export-request screen. Three static methods hand
 * back global actions from AddressDirections, and one creates the action to the submit screen.
 * That action carries an optional ReportExportEmailDto string, set through a chained setter.
 * getArguments writes the string into a Bundle under the same key that the submit screen's args
 * class reads, with the same "empty" fallback on both sides.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.AddressDirections;
import digital.neobank.R;

public class TransactionReportExportRequestFragmentDirections {
  private TransactionReportExportRequestFragmentDirections() {
  }

  /**
   * These shared actions only delegate to the global actions (AddressDirections); this class adds
   * nothing to them.
   */
  public static AddressDirections.ActionGlobalAddress actionPopToHome() {
    return AddressDirections.actionAddress();
  }

  /**
   * trackId is forwarded unchanged as the sole argument of the global charge-package action.
   */
  public static AddressDirections.ActionGlobalChargePackage actionOpenReportDetails(long trackId) {
    return AddressDirections.actionChargePackage(trackId);
  }

  public static NavDirections actionNavigateUp() {
    return AddressDirections.actionFromAddress();
  }

  public static ActionToTransactionReportExportRequestSubmitFragment actionToSubmitFragment() {
    return new ActionToTransactionReportExportRequestSubmitFragment();
  }

  public static class ActionToTransactionReportExportRequestSubmitFragment implements NavDirections {
    /**
     * This is empty until setReportExportEmailDto is called; it holds at most that one key.
     */
    private final HashMap arguments = new HashMap();

    private ActionToTransactionReportExportRequestSubmitFragment() {
    }

    public ActionToTransactionReportExportRequestSubmitFragment setReportExportEmailDto(
        String reportExportEmailDto) {
      // Null is rejected here rather than at navigation time, so any stored value is a non-null
      // string.
      if (reportExportEmailDto == null) {
        throw new IllegalArgumentException("Argument \"ReportExportEmailDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ReportExportEmailDto", reportExportEmailDto);
      // The method returns this so calls can be chained, for example
      // actionToSubmitFragment().setReportExportEmailDto(value).
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getReportExportEmailDto() {
      return (String) arguments.get("ReportExportEmailDto");
    }

    @Override
    public int getActionId() {
      return R.id.action_transactionReportExportRequestFragment_to_transactionReportExportRequestSubmitFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ReportExportEmailDto")) {
        String reportExportEmailDto = (String) arguments.get("ReportExportEmailDto");
        __result.putString("ReportExportEmailDto", reportExportEmailDto);
      } else {
        // If the setter was never called, the key is still written with the literal "empty",
        // matching the submit screen's own default, so the destination never finds it missing.
        __result.putString("ReportExportEmailDto", "empty");
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionToTransactionReportExportRequestSubmitFragment that = (ActionToTransactionReportExportRequestSubmitFragment)object;
      // Presence is compared apart from the value, so an unset action and one set to "empty" are
      // unequal even though both produce the same Bundle.
      if (arguments.containsKey("ReportExportEmailDto") != that.arguments.containsKey("ReportExportEmailDto")) {
        return false;
      }
      if (getReportExportEmailDto() != null ? !getReportExportEmailDto().equals(that.getReportExportEmailDto()) : that.getReportExportEmailDto() != null) {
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
      // This hashes the stored value, not the "empty" fallback: an unset action gives 31 from this
      // step and 961 plus the action id overall.
      result = 31 * result + (getReportExportEmailDto() != null ? getReportExportEmailDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTransactionReportExportRequestFragmentToTransactionReportExportRequestSubmitFragment(actionId=" + getActionId() + "){"
          + "ReportExportEmailDto=" + getReportExportEmailDto()
          + "}";
    }
  }
}
