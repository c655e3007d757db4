/*
 * Holds typed navigation arguments for a screen that needs an account number and an email address,
 * both required non-null strings. Instances come from fromBundle or fromSavedStateHandle, which
 * check each key in turn and store it in a private map; the getters read that map. toBundle and
 * toSavedStateHandle write the same two keys back out, so a round trip through either yields an
 * equal instance. equals, hashCode and toString all work on both values.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TransactionReportExportRequestFragmentArgs implements NavArgs {
  /**
   * This is the raw key-to-value store; after either factory succeeds, it holds both accountNo and
   * mail as non-null strings.
   */
  private final HashMap arguments = new HashMap();

  private TransactionReportExportRequestFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TransactionReportExportRequestFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TransactionReportExportRequestFragmentArgs __result = new TransactionReportExportRequestFragmentArgs();
    // A missing key and a present-but-null key both throw IllegalArgumentException, and accountNo
    // is checked before mail, so a handle lacking only mail fails at the second check.
    if (savedStateHandle.contains("accountNo")) {
      String accountNo;
      accountNo = savedStateHandle.get("accountNo");
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountNo", accountNo);
    } else {
      throw new IllegalArgumentException("Required argument \"accountNo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mail")) {
      String mail;
      mail = savedStateHandle.get("mail");
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mail", mail);
    } else {
      throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TransactionReportExportRequestFragmentArgs fromBundle(Bundle bundle) {
    TransactionReportExportRequestFragmentArgs __result = new TransactionReportExportRequestFragmentArgs();
    // The Bundle path checks accountNo through CoreUiHelpers.hasBundleKey but checks mail
    // with plain containsKey, so the two keys are validated differently.
    if (CoreUiHelpers.hasBundleKey(TransactionReportExportRequestFragmentArgs.class, bundle, "accountNo")) {
      String accountNo;
      // Bundle.getString returns null both for a stored null and for a value that is not a String,
      // so either case ends in the exception below.
      accountNo = bundle.getString("accountNo");
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountNo", accountNo);
    } else {
      throw new IllegalArgumentException("Required argument \"accountNo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mail")) {
      String mail;
      mail = bundle.getString("mail");
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mail", mail);
    } else {
      throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAccountNo() {
    return (String) arguments.get("accountNo");
  }

  @SuppressWarnings("unchecked")
  public String getMail() {
    return (String) arguments.get("mail");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guards only skip absent keys; because both factories require both keys,
    // instances built by them always write both.
    if (arguments.containsKey("accountNo")) {
      String accountNo = (String) arguments.get("accountNo");
      __result.putString("accountNo", accountNo);
    }
    if (arguments.containsKey("mail")) {
      String mail = (String) arguments.get("mail");
      __result.putString("mail", mail);
    }
    return __result;
  }

  /**
   * Mirrors toBundle key for key, setting the values into a new SavedStateHandle instead of a
   * Bundle.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("accountNo")) {
      String accountNo = (String) arguments.get("accountNo");
      __result.set("accountNo", accountNo);
    }
    if (arguments.containsKey("mail")) {
      String mail = (String) arguments.get("mail");
      __result.set("mail", mail);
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
    TransactionReportExportRequestFragmentArgs that = (TransactionReportExportRequestFragmentArgs)object;
    // Key presence is compared first, then the value with a null-safe equals, for accountNo and
    // then mail.
    if (arguments.containsKey("accountNo") != that.arguments.containsKey("accountNo")) {
      return false;
    }
    if (getAccountNo() != null ? !getAccountNo().equals(that.getAccountNo()) : that.getAccountNo() != null) {
      return false;
    }
    if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
      return false;
    }
    if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This uses the usual 31-multiplier combination: with accountNo hash a and mail hash m, the
    // result is 31*(31+a)+m = 961+31a+m, wrapping on int overflow, and a null value adds 0.
    int result = 1;
    result = 31 * result + (getAccountNo() != null ? getAccountNo().hashCode() : 0);
    result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The output includes both values in full, including the email address.
    return "TransactionReportExportRequestFragmentArgs{"
        + "accountNo=" + getAccountNo()
        + ", mail=" + getMail()
        + "}";
  }

  private TransactionReportExportRequestFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
