/*
 * Carries seven string navigation arguments for a transaction report screen. All of them live in
 * one map and can move to and from Bundle and SavedStateHandle form. Both factories read every key
 * and throw IllegalArgumentException on the first one that is absent or null, so an instance they
 * build holds seven non-null strings. toBundle and toSavedStateHandle write back only the keys
 * present, which keeps a round trip through either form lossless. equals, hashCode and toString
 * all read through the typed getters.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TransactionReportArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Only the factories and the map constructor fill it, and
   * the getters cast each entry to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from the two factories or the map constructor.
   */
  private TransactionReportArgs() {
  }

  /**
   * Checks the keys in a fixed order and stops at the first failure. For example, a handle holding
   * every key except toDate reads three values and then throws at toDate, discarding the
   * half-built result.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static TransactionReportArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TransactionReportArgs __result = new TransactionReportArgs();
    // contains separates a missing key from a key stored with a null value. Both cases throw, but
    // with different messages.
    if (savedStateHandle.contains("accountTransactionReportId")) {
      @NonNull String accountTransactionReportId;
      // A non-String value under this key fails this cast with ClassCastException rather than
      // IllegalArgumentException.
      accountTransactionReportId = (String) savedStateHandle.get("accountTransactionReportId");
      if (accountTransactionReportId == null) {
        throw new IllegalArgumentException("Argument \"accountTransactionReportId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountTransactionReportId", accountTransactionReportId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountTransactionReportId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fromDate")) {
      @NonNull String fromDate;
      fromDate = (String) savedStateHandle.get("fromDate");
      if (fromDate == null) {
        throw new IllegalArgumentException("Argument \"fromDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromDate", fromDate);
    } else {
      throw new IllegalArgumentException("Required argument \"fromDate\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fromDateShortPersian")) {
      @NonNull String fromDateShortPersian;
      fromDateShortPersian = (String) savedStateHandle.get("fromDateShortPersian");
      if (fromDateShortPersian == null) {
        throw new IllegalArgumentException("Argument \"fromDateShortPersian\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromDateShortPersian", fromDateShortPersian);
    } else {
      throw new IllegalArgumentException("Required argument \"fromDateShortPersian\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("toDate")) {
      @NonNull String toDate;
      toDate = (String) savedStateHandle.get("toDate");
      if (toDate == null) {
        throw new IllegalArgumentException("Argument \"toDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("toDate", toDate);
    } else {
      throw new IllegalArgumentException("Required argument \"toDate\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("toDateShortPersian")) {
      @NonNull String toDateShortPersian;
      toDateShortPersian = (String) savedStateHandle.get("toDateShortPersian");
      if (toDateShortPersian == null) {
        throw new IllegalArgumentException("Argument \"toDateShortPersian\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("toDateShortPersian", toDateShortPersian);
    } else {
      throw new IllegalArgumentException("Required argument \"toDateShortPersian\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("transactionType")) {
      @NonNull String transactionType;
      transactionType = (String) savedStateHandle.get("transactionType");
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transactionType", transactionType);
    } else {
      throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("reportLanguage")) {
      @NonNull String reportLanguage;
      reportLanguage = (String) savedStateHandle.get("reportLanguage");
      if (reportLanguage == null) {
        throw new IllegalArgumentException("Argument \"reportLanguage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reportLanguage", reportLanguage);
    } else {
      throw new IllegalArgumentException("Required argument \"reportLanguage\" is missing and does not have an android:defaultValue");
    }
    // Reaching this line means all seven keys were present and non-null.
    return __result;
  }

  /**
   * Applies the same rules as fromSavedStateHandle to a Bundle. The first key is tested through
   * CoreUiHelpers.hasBundleKey with this class passed in; the other six use Bundle.containsKey.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static TransactionReportArgs fromBundle(@NonNull Bundle bundle) {
    TransactionReportArgs __result = new TransactionReportArgs();
    if (CoreUiHelpers.hasBundleKey(TransactionReportArgs.class,bundle, "accountTransactionReportId")) {
      @NonNull String accountTransactionReportId;
      // Bundle.getString returns null when the key holds a value of another type. A wrongly typed
      // value therefore reports the non-null message here, not a cast error.
      accountTransactionReportId = (String) bundle.getString("accountTransactionReportId");
      if (accountTransactionReportId == null) {
        throw new IllegalArgumentException("Argument \"accountTransactionReportId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountTransactionReportId", accountTransactionReportId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountTransactionReportId\" is missing and does not have an android:defaultValue");
    }
    // From here the key and null checks match the handle factory, key for key and in the same
    // order.
    if (bundle.containsKey("fromDate")) {
      @NonNull String fromDate;
      fromDate = (String) bundle.getString("fromDate");
      if (fromDate == null) {
        throw new IllegalArgumentException("Argument \"fromDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromDate", fromDate);
    } else {
      throw new IllegalArgumentException("Required argument \"fromDate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fromDateShortPersian")) {
      @NonNull String fromDateShortPersian;
      fromDateShortPersian = (String) bundle.getString("fromDateShortPersian");
      if (fromDateShortPersian == null) {
        throw new IllegalArgumentException("Argument \"fromDateShortPersian\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromDateShortPersian", fromDateShortPersian);
    } else {
      throw new IllegalArgumentException("Required argument \"fromDateShortPersian\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("toDate")) {
      @NonNull String toDate;
      toDate = (String) bundle.getString("toDate");
      if (toDate == null) {
        throw new IllegalArgumentException("Argument \"toDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("toDate", toDate);
    } else {
      throw new IllegalArgumentException("Required argument \"toDate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("toDateShortPersian")) {
      @NonNull String toDateShortPersian;
      toDateShortPersian = (String) bundle.getString("toDateShortPersian");
      if (toDateShortPersian == null) {
        throw new IllegalArgumentException("Argument \"toDateShortPersian\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("toDateShortPersian", toDateShortPersian);
    } else {
      throw new IllegalArgumentException("Required argument \"toDateShortPersian\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("transactionType")) {
      @NonNull String transactionType;
      transactionType = (String) bundle.getString("transactionType");
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transactionType", transactionType);
    } else {
      throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("reportLanguage")) {
      @NonNull String reportLanguage;
      reportLanguage = (String) bundle.getString("reportLanguage");
      if (reportLanguage == null) {
        throw new IllegalArgumentException("Argument \"reportLanguage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reportLanguage", reportLanguage);
    } else {
      throw new IllegalArgumentException("Required argument \"reportLanguage\" is missing and does not have an android:defaultValue");
    }
    // As with the other factory, success means all seven values are stored and non-null.
    return __result;
  }

  /**
   * Returns null only when the map lacks the key, which instances built by either factory never
   * do. The same holds for every getter below.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getAccountTransactionReportId() {
    return (String) arguments.get("accountTransactionReportId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFromDate() {
    return (String) arguments.get("fromDate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFromDateShortPersian() {
    return (String) arguments.get("fromDateShortPersian");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReportLanguage() {
    return (String) arguments.get("reportLanguage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getToDate() {
    return (String) arguments.get("toDate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getToDateShortPersian() {
    return (String) arguments.get("toDateShortPersian");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTransactionType() {
    return (String) arguments.get("transactionType");
  }

  /**
   * Compares the seven arguments in order. For each, key presence is checked first, then the value
   * with a null-safe equals, and the first difference returns false.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    // Uses an exact class match rather than instanceof, so an instance of a subclass never equals
    // a TransactionReportArgs.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TransactionReportArgs that = (TransactionReportArgs) object;
    // Presence is checked on its own because get returns null both for a missing key and for a
    // stored null. This keeps those two states unequal.
    if (arguments.containsKey("accountTransactionReportId") != that.arguments.containsKey("accountTransactionReportId")) {
      return false;
    }
    if (getAccountTransactionReportId() != null ? !getAccountTransactionReportId().equals(that.getAccountTransactionReportId()) : that.getAccountTransactionReportId() != null) {
      return false;
    }
    if (arguments.containsKey("fromDate") != that.arguments.containsKey("fromDate")) {
      return false;
    }
    if (getFromDate() != null ? !getFromDate().equals(that.getFromDate()) : that.getFromDate() != null) {
      return false;
    }
    if (arguments.containsKey("fromDateShortPersian") != that.arguments.containsKey("fromDateShortPersian")) {
      return false;
    }
    if (getFromDateShortPersian() != null ? !getFromDateShortPersian().equals(that.getFromDateShortPersian()) : that.getFromDateShortPersian() != null) {
      return false;
    }
    if (arguments.containsKey("toDate") != that.arguments.containsKey("toDate")) {
      return false;
    }
    if (getToDate() != null ? !getToDate().equals(that.getToDate()) : that.getToDate() != null) {
      return false;
    }
    if (arguments.containsKey("toDateShortPersian") != that.arguments.containsKey("toDateShortPersian")) {
      return false;
    }
    if (getToDateShortPersian() != null ? !getToDateShortPersian().equals(that.getToDateShortPersian()) : that.getToDateShortPersian() != null) {
      return false;
    }
    if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
      return false;
    }
    if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
      return false;
    }
    if (arguments.containsKey("reportLanguage") != that.arguments.containsKey("reportLanguage")) {
      return false;
    }
    if (getReportLanguage() != null ? !getReportLanguage().equals(that.getReportLanguage()) : that.getReportLanguage() != null) {
      return false;
    }
    // All seven keys and values matched.
    return true;
  }

  /**
   * Folds the same seven values in the same order with the usual multiplier of 31, using 0 for
   * null, so equal instances hash equally. For example, after the first step the result is 31 plus
   * the report id's hash. The int arithmetic wraps on overflow.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAccountTransactionReportId() != null ? getAccountTransactionReportId().hashCode() : 0);
    result = 31 * result + (getFromDate() != null ? getFromDate().hashCode() : 0);
    result = 31 * result + (getFromDateShortPersian() != null ? getFromDateShortPersian().hashCode() : 0);
    result = 31 * result + (getToDate() != null ? getToDate().hashCode() : 0);
    result = 31 * result + (getToDateShortPersian() != null ? getToDateShortPersian().hashCode() : 0);
    result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
    result = 31 * result + (getReportLanguage() != null ? getReportLanguage().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public String toString() {
    // Lists all seven values in a fixed order under the literal label shown. A null value prints
    // as the text null.
    return "AccountTransactionConfirmEnglishInfoFragmentArgs{"
        + "accountTransactionReportId=" + getAccountTransactionReportId()
        + ", fromDate=" + getFromDate()
        + ", fromDateShortPersian=" + getFromDateShortPersian()
        + ", toDate=" + getToDate()
        + ", toDateShortPersian=" + getToDateShortPersian()
        + ", transactionType=" + getTransactionType()
        + ", reportLanguage=" + getReportLanguage()
        + "}";
  }

  /**
   * Writes each present key with putString under the same names fromBundle reads. A key absent
   * from the map is simply left out, and fromBundle would then reject the Bundle.
   */
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The same present-only pattern repeats for each of the seven keys.
    if (arguments.containsKey("accountTransactionReportId")) {
      String accountTransactionReportId = (String) arguments.get("accountTransactionReportId");
      __result.putString("accountTransactionReportId", accountTransactionReportId);
    }
    if (arguments.containsKey("fromDate")) {
      String fromDate = (String) arguments.get("fromDate");
      __result.putString("fromDate", fromDate);
    }
    if (arguments.containsKey("fromDateShortPersian")) {
      String fromDateShortPersian = (String) arguments.get("fromDateShortPersian");
      __result.putString("fromDateShortPersian", fromDateShortPersian);
    }
    if (arguments.containsKey("toDate")) {
      String toDate = (String) arguments.get("toDate");
      __result.putString("toDate", toDate);
    }
    if (arguments.containsKey("toDateShortPersian")) {
      String toDateShortPersian = (String) arguments.get("toDateShortPersian");
      __result.putString("toDateShortPersian", toDateShortPersian);
    }
    if (arguments.containsKey("transactionType")) {
      String transactionType = (String) arguments.get("transactionType");
      __result.putString("transactionType", transactionType);
    }
    if (arguments.containsKey("reportLanguage")) {
      String reportLanguage = (String) arguments.get("reportLanguage");
      __result.putString("reportLanguage", reportLanguage);
    }
    return __result;
  }

  /**
   * Mirrors toBundle for fromSavedStateHandle, writing each present key with set under its own
   * name.
   */
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Starts from an empty handle created here, separate from any existing one.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("accountTransactionReportId")) {
      String accountTransactionReportId = (String) arguments.get("accountTransactionReportId");
      __result.set("accountTransactionReportId", accountTransactionReportId);
    }
    if (arguments.containsKey("fromDate")) {
      String fromDate = (String) arguments.get("fromDate");
      __result.set("fromDate", fromDate);
    }
    if (arguments.containsKey("fromDateShortPersian")) {
      String fromDateShortPersian = (String) arguments.get("fromDateShortPersian");
      __result.set("fromDateShortPersian", fromDateShortPersian);
    }
    if (arguments.containsKey("toDate")) {
      String toDate = (String) arguments.get("toDate");
      __result.set("toDate", toDate);
    }
    if (arguments.containsKey("toDateShortPersian")) {
      String toDateShortPersian = (String) arguments.get("toDateShortPersian");
      __result.set("toDateShortPersian", toDateShortPersian);
    }
    if (arguments.containsKey("transactionType")) {
      String transactionType = (String) arguments.get("transactionType");
      __result.set("transactionType", transactionType);
    }
    if (arguments.containsKey("reportLanguage")) {
      String reportLanguage = (String) arguments.get("reportLanguage");
      __result.set("reportLanguage", reportLanguage);
    }
    return __result;
  }

  /**
   * Copies the given map's entries into this instance's own map, so later changes to argumentsMap
   * do not reach it. Nothing here checks keys or nulls, unlike the factories.
   */
  private TransactionReportArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
