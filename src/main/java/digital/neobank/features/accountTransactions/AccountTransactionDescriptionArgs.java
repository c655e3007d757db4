/*
 * Carries the three arguments of the transaction description screen: an AccountTransactionDto, an
 * account number and a search text, stored in one map by name. fromBundle and fromSavedStateHandle
 * build an instance and reject a missing or null transaction or account number. A missing
 * textSearch becomes the literal "empty". toBundle and toSavedStateHandle write the same keys
 * back, so either pair round-trips, and equals, hashCode and toString cover all three values.
 */
package digital.neobank.features.accountTransactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class AccountTransactionDescriptionArgs implements NavArgs {
  /**
   * After either factory returns, this map holds all three keys, each with a non-null value.
   */
  private final HashMap arguments = new HashMap();

  private AccountTransactionDescriptionArgs() {
  }

  @SuppressWarnings("unchecked")
  private AccountTransactionDescriptionArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AccountTransactionDescriptionArgs fromBundle(Bundle bundle) {
    AccountTransactionDescriptionArgs __result = new AccountTransactionDescriptionArgs();
    // Checks run in the order presence, class type, then null; each failure throws before later
    // arguments are read, so a bundle missing both required keys reports only
    // AccountTransactionDto.
    if (CoreUiHelpers.hasBundleKey(AccountTransactionDescriptionArgs.class, bundle, "AccountTransactionDto")) {
      if (Parcelable.class.isAssignableFrom(AccountTransactionDto.class) || Serializable.class.isAssignableFrom(AccountTransactionDto.class)) {
        AccountTransactionDto AccountTransactionDto = (AccountTransactionDto) bundle.get("AccountTransactionDto");
        // A null value under a present key is refused too; ReissueReportFragmentArgs, by contrast,
        // stores a null details.
        if (AccountTransactionDto == null) {
          throw new IllegalArgumentException("Argument \"AccountTransactionDto\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("AccountTransactionDto", AccountTransactionDto);
      } else {
        throw new UnsupportedOperationException(AccountTransactionDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"AccountTransactionDto\" is missing and does not have an android:defaultValue");
    }
    // A present key holding a null string is rejected just like an absent one, only with a
    // different message.
    if (bundle.containsKey("accountNo")) {
      String accountNo = bundle.getString("accountNo");
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountNo", accountNo);
    } else {
      throw new IllegalArgumentException("Required argument \"accountNo\" is missing and does not have an android:defaultValue");
    }
    // Optional argument: a present key must still hold a non-null string, while an absent key
    // falls back to the literal "empty". For example, a bundle with only the two required keys
    // yields textSearch = "empty", so getTextSearch returns non-null after this factory.
    if (bundle.containsKey("textSearch")) {
      String textSearch = bundle.getString("textSearch");
      if (textSearch == null) {
        throw new IllegalArgumentException("Argument \"textSearch\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("textSearch", textSearch);
    } else {
      __result.arguments.put("textSearch", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AccountTransactionDescriptionArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AccountTransactionDescriptionArgs __result = new AccountTransactionDescriptionArgs();
    // Same rules as fromBundle, but the transaction value is cast without a Parcelable or
    // Serializable check, so a wrong type surfaces as ClassCastException.
    if (savedStateHandle.contains("AccountTransactionDto")) {
      AccountTransactionDto AccountTransactionDto = (AccountTransactionDto) savedStateHandle.get("AccountTransactionDto");
      if (AccountTransactionDto == null) {
        throw new IllegalArgumentException("Argument \"AccountTransactionDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("AccountTransactionDto", AccountTransactionDto);
    } else {
      throw new IllegalArgumentException("Required argument \"AccountTransactionDto\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("accountNo")) {
      // The value is cast to String first, so a non-string value fails here with
      // ClassCastException before the null check.
      String accountNo = (String) savedStateHandle.get("accountNo");
      if (accountNo == null) {
        throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountNo", accountNo);
    } else {
      throw new IllegalArgumentException("Required argument \"accountNo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("textSearch")) {
      String textSearch = (String) savedStateHandle.get("textSearch");
      if (textSearch == null) {
        throw new IllegalArgumentException("Argument \"textSearch\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("textSearch", textSearch);
    } else {
      // Same default as fromBundle, keeping both entry points in agreement.
      __result.arguments.put("textSearch", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAccountNo() {
    return (String) arguments.get("accountNo");
  }

  @SuppressWarnings("unchecked")
  public AccountTransactionDto getAccountTransactionDto() {
    return (AccountTransactionDto) arguments.get("AccountTransactionDto");
  }

  @SuppressWarnings("unchecked")
  public String getTextSearch() {
    return (String) arguments.get("textSearch");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("AccountTransactionDto")) {
      AccountTransactionDto AccountTransactionDto = (AccountTransactionDto) arguments.get("AccountTransactionDto");
      // The Parcelable test comes first, so a type implementing both interfaces is written with
      // putParcelable; Serializable is used only when Parcelable is not implemented.
      if (Parcelable.class.isAssignableFrom(AccountTransactionDto.class) || AccountTransactionDto == null) {
        __result.putParcelable("AccountTransactionDto", Parcelable.class.cast(AccountTransactionDto));
      } else if (Serializable.class.isAssignableFrom(AccountTransactionDto.class)) {
        __result.putSerializable("AccountTransactionDto", Serializable.class.cast(AccountTransactionDto));
      } else {
        throw new UnsupportedOperationException(AccountTransactionDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // accountNo is written only when present, with no default, whereas textSearch below always
    // gets a value.
    if (arguments.containsKey("accountNo")) {
      String accountNo = (String) arguments.get("accountNo");
      __result.putString("accountNo", accountNo);
    }
    if (arguments.containsKey("textSearch")) {
      String textSearch = (String) arguments.get("textSearch");
      __result.putString("textSearch", textSearch);
    } else {
      // Writing "empty" when the key is absent gives fromBundle the same value it would have
      // defaulted to anyway.
      __result.putString("textSearch", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("AccountTransactionDto")) {
      AccountTransactionDto AccountTransactionDto = (AccountTransactionDto) arguments.get("AccountTransactionDto");
      // Mirrors toBundle key for key, with SavedStateHandle.set in place of the typed put methods.
      if (Parcelable.class.isAssignableFrom(AccountTransactionDto.class) || AccountTransactionDto == null) {
        __result.set("AccountTransactionDto", Parcelable.class.cast(AccountTransactionDto));
      } else if (Serializable.class.isAssignableFrom(AccountTransactionDto.class)) {
        __result.set("AccountTransactionDto", Serializable.class.cast(AccountTransactionDto));
      } else {
        throw new UnsupportedOperationException(AccountTransactionDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("accountNo")) {
      String accountNo = (String) arguments.get("accountNo");
      __result.set("accountNo", accountNo);
    }
    if (arguments.containsKey("textSearch")) {
      String textSearch = (String) arguments.get("textSearch");
      __result.set("textSearch", textSearch);
    } else {
      __result.set("textSearch", "empty");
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
    AccountTransactionDescriptionArgs that = (AccountTransactionDescriptionArgs) object;
    // Each argument is compared in turn, key presence first and then value with null equal to
    // null; the first difference returns false.
    if (arguments.containsKey("AccountTransactionDto") != that.arguments.containsKey("AccountTransactionDto")) {
      return false;
    }
    if (getAccountTransactionDto() != null ? !getAccountTransactionDto().equals(that.getAccountTransactionDto()) : that.getAccountTransactionDto() != null) {
      return false;
    }
    if (arguments.containsKey("accountNo") != that.arguments.containsKey("accountNo")) {
      return false;
    }
    if (getAccountNo() != null ? !getAccountNo().equals(that.getAccountNo()) : that.getAccountNo() != null) {
      return false;
    }
    if (arguments.containsKey("textSearch") != that.arguments.containsKey("textSearch")) {
      return false;
    }
    if (getTextSearch() != null ? !getTextSearch().equals(that.getTextSearch()) : that.getTextSearch() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values in field order with multiplier 31; with all three null the result
    // would be 31 * (31 * (31 * 1 + 0) + 0) + 0 = 29791.
    result = 31 * result + (getAccountTransactionDto() != null ? getAccountTransactionDto().hashCode() : 0);
    result = 31 * result + (getAccountNo() != null ? getAccountNo().hashCode() : 0);
    result = 31 * result + (getTextSearch() != null ? getTextSearch().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The printed name differs from this class's name, so search logs for the string shown here.
    return "AccountTransactionDescriptionFragmentArgs{"
        + "AccountTransactionDto=" + getAccountTransactionDto()
        + ", accountNo=" + getAccountNo()
        + ", textSearch=" + getTextSearch()
        + "}";
  }
}
