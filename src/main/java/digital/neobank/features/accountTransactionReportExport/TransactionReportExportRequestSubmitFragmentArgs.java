/*
 * Reads and writes the single optional ReportExportEmailDto navigation argument for the submit
 * screen. Both factories store the string when the key is present and non-null, throw when it is
 * present but null, and store the literal "empty" when it is absent. The two writers repeat that
 * fallback, so any Bundle or SavedStateHandle built here carries the key. equals, hashCode and
 * toString work on the stored value.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TransactionReportExportRequestSubmitFragmentArgs implements NavArgs {
  /**
   * The factories always put the key into this map, so the getter returns a non-null string on
   * instances they build.
   */
  private final HashMap arguments = new HashMap();

  private TransactionReportExportRequestSubmitFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TransactionReportExportRequestSubmitFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TransactionReportExportRequestSubmitFragmentArgs __result = new TransactionReportExportRequestSubmitFragmentArgs();
    if (savedStateHandle.contains("ReportExportEmailDto")) {
      String reportExportEmailDto;
      // A stored null is rejected rather than mapped to "empty", so an explicit null is treated
      // differently from an absent key.
      reportExportEmailDto = savedStateHandle.get("ReportExportEmailDto");
      if (reportExportEmailDto == null) {
        throw new IllegalArgumentException("Argument \"ReportExportEmailDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ReportExportEmailDto", reportExportEmailDto);
    } else {
      // An absent key becomes the literal "empty"; since the getter then never returns null, code
      // that reads it must compare against that string to detect that no email was passed.
      __result.arguments.put("ReportExportEmailDto", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TransactionReportExportRequestSubmitFragmentArgs fromBundle(Bundle bundle) {
    TransactionReportExportRequestSubmitFragmentArgs __result = new TransactionReportExportRequestSubmitFragmentArgs();
    // If hasBundleKey reports the key as absent, the "empty" branch is taken and the null
    // check below is never reached.
    if (CoreUiHelpers.hasBundleKey(TransactionReportExportRequestSubmitFragmentArgs.class, bundle, "ReportExportEmailDto")) {
      String reportExportEmailDto;
      // getString also returns null when the stored value is not a String, which also ends in the
      // exception below.
      reportExportEmailDto = bundle.getString("ReportExportEmailDto");
      if (reportExportEmailDto == null) {
        throw new IllegalArgumentException("Argument \"ReportExportEmailDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ReportExportEmailDto", reportExportEmailDto);
    } else {
      __result.arguments.put("ReportExportEmailDto", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getReportExportEmailDto() {
    return (String) arguments.get("ReportExportEmailDto");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else fallback keeps the key in the output even if the map lacks it; for example, an
    // empty map yields ReportExportEmailDto set to "empty".
    if (arguments.containsKey("ReportExportEmailDto")) {
      String reportExportEmailDto = (String) arguments.get("ReportExportEmailDto");
      __result.putString("ReportExportEmailDto", reportExportEmailDto);
    } else  {
      __result.putString("ReportExportEmailDto", "empty");
    }
    return __result;
  }

  /**
   * This follows the same rule as toBundle, so fromSavedStateHandle(toSavedStateHandle()) returns
   * an instance equal to this one.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ReportExportEmailDto")) {
      String reportExportEmailDto = (String) arguments.get("ReportExportEmailDto");
      __result.set("ReportExportEmailDto", reportExportEmailDto);
    } else  {
      __result.set("ReportExportEmailDto", "empty");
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
    TransactionReportExportRequestSubmitFragmentArgs that = (TransactionReportExportRequestSubmitFragmentArgs)object;
    // Presence is compared before the value, although factory-built instances always contain the
    // key.
    if (arguments.containsKey("ReportExportEmailDto") != that.arguments.containsKey("ReportExportEmailDto")) {
      return false;
    }
    if (getReportExportEmailDto() != null ? !getReportExportEmailDto().equals(that.getReportExportEmailDto()) : that.getReportExportEmailDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a stored value v, the result is 31 + v.hashCode(); for the fallback it is 31 plus the
    // hash of "empty".
    result = 31 * result + (getReportExportEmailDto() != null ? getReportExportEmailDto().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransactionReportExportRequestSubmitFragmentArgs{"
        + "ReportExportEmailDto=" + getReportExportEmailDto()
        + "}";
  }

  private TransactionReportExportRequestSubmitFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
