/*
 * Carries the single optional argument "ListBankCardDto", a string that falls back to the literal
 * "empty" whenever its key is absent. It converts this argument to and from a Bundle or a
 * SavedStateHandle. Both factories always store a value and both to-methods always write one, so
 * the receiving screen sees either the passed string or "empty". A key that is present but holds
 * null is rejected with IllegalArgumentException rather than given the default.
 */
package digital.neobank.features.cardToCard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AddDestinationCardsFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, under "ListBankCardDto".
   */
  private final HashMap arguments = new HashMap();

  private AddDestinationCardsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddDestinationCardsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddDestinationCardsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddDestinationCardsFragmentArgs __result = new AddDestinationCardsFragmentArgs();
    // The helper's answer decides between reading the passed string and applying the "empty"
    // default.
    if (CoreUiHelpers.hasBundleKey(AddDestinationCardsFragmentArgs.class, bundle, "ListBankCardDto")) {
      String ListBankCardDto;
      // Bundle.getString gives null for a non-string value, which the next check turns into an
      // exception.
      ListBankCardDto = bundle.getString("ListBankCardDto");
      if (ListBankCardDto == null) {
        throw new IllegalArgumentException("Argument \"ListBankCardDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ListBankCardDto", ListBankCardDto);
    } else {
      // Default for an absent key. An explicit null never reaches this branch.
      __result.arguments.put("ListBankCardDto", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddDestinationCardsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddDestinationCardsFragmentArgs __result = new AddDestinationCardsFragmentArgs();
    if (savedStateHandle.contains("ListBankCardDto")) {
      String ListBankCardDto;
      // Unchecked generic read: a non-string stored value causes ClassCastException.
      ListBankCardDto = savedStateHandle.get("ListBankCardDto");
      if (ListBankCardDto == null) {
        throw new IllegalArgumentException("Argument \"ListBankCardDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ListBankCardDto", ListBankCardDto);
    } else {
      __result.arguments.put("ListBankCardDto", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getListBankCardDto() {
    return (String) arguments.get("ListBankCardDto");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ListBankCardDto")) {
      String ListBankCardDto = (String) arguments.get("ListBankCardDto");
      __result.putString("ListBankCardDto", ListBankCardDto);
    } else {
      // A map without the key still produces the same "empty" default, so the receiver never reads
      // a missing value.
      __result.putString("ListBankCardDto", "empty");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ListBankCardDto")) {
      String ListBankCardDto = (String) arguments.get("ListBankCardDto");
      __result.set("ListBankCardDto", ListBankCardDto);
    } else {
      __result.set("ListBankCardDto", "empty");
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
    AddDestinationCardsFragmentArgs that = (AddDestinationCardsFragmentArgs) object;
    // Presence is compared before value because get returns null for an absent key.
    if (arguments.containsKey("ListBankCardDto") != that.arguments.containsKey("ListBankCardDto")) {
      return false;
    }
    if (getListBankCardDto() != null ? !getListBankCardDto().equals(that.getListBankCardDto()) : that.getListBankCardDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null value gives 31*1+0 = 31, while "empty" gives 31 plus that string's hashCode.
    result = 31 * result + (getListBankCardDto() != null ? getListBankCardDto().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddDestinationCardsFragmentArgs{"
        + "ListBankCardDto=" + getListBankCardDto()
        + "}";
  }
}
