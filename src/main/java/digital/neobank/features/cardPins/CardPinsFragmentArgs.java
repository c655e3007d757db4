/*
 * Reads and writes two optional screen arguments, a boolean flag and a String, through a Bundle or
 * a SavedStateHandle. When a key is absent, the flag defaults to false and the String to an empty
 * string, so both factories always store both keys. A key that is present but holds a null String
 * is rejected with IllegalArgumentException. The writers repeat the same defaults, so writing the
 * values out and reading them back gives the same values.
 */
package digital.neobank.features.cardPins;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CardPinsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CardPinsFragmentArgs() {
  }

  private CardPinsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardPinsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CardPinsFragmentArgs __result = new CardPinsFragmentArgs();
    if (savedStateHandle.contains("finishActivity")) {
      boolean finishActivity;
      // SavedStateHandle.get returns a boxed value; a stored null would throw NullPointerException
      // when unboxed into the primitive.
      finishActivity = savedStateHandle.get("finishActivity");
      __result.arguments.put("finishActivity", finishActivity);
    } else {
      // Absent key falls back to false, the same default fromBundle and the writers use.
      __result.arguments.put("finishActivity", false);
    }
    if (savedStateHandle.contains("bankCardDto")) {
      String bankCardDto;
      bankCardDto = savedStateHandle.get("bankCardDto");
      if (bankCardDto == null) {
        throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bankCardDto", bankCardDto);
    } else {
      // Absent key falls back to an empty string rather than null, which keeps the getter's
      // @NonNull promise.
      __result.arguments.put("bankCardDto", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardPinsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardPinsFragmentArgs __result = new CardPinsFragmentArgs();
    boolean finishActivity;
    if (CoreUiHelpers.hasBundleKey(CardPinsFragmentArgs.class, bundle, "finishActivity")) {
      // Bundle.getBoolean yields false when the stored value is not a boolean, so a wrongly typed
      // entry reads as the default.
      finishActivity = bundle.getBoolean("finishActivity");
      __result.arguments.put("finishActivity", finishActivity);
    } else {
      __result.arguments.put("finishActivity", false);
    }
    String bankCardDto;
    if (bundle.containsKey("bankCardDto")) {
      // getString returns null when the stored value is not a String, which then triggers the
      // exception below.
      bankCardDto = bundle.getString("bankCardDto");
      if (bankCardDto == null) {
        throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bankCardDto", bankCardDto);
    } else {
      __result.arguments.put("bankCardDto", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBankCardDto() {
    return (String) arguments.get("bankCardDto");
  }

  @SuppressWarnings("unchecked")
  public boolean getFinishActivity() {
    // Unboxing cast; safe only because every factory path stores this key.
    return (boolean) arguments.get("finishActivity");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches match the read-side defaults, so the output always has both keys.
    if (arguments.containsKey("finishActivity")) {
      boolean finishActivity = (boolean) arguments.get("finishActivity");
      __result.putBoolean("finishActivity", finishActivity);
    } else {
      __result.putBoolean("finishActivity", false);
    }
    if (arguments.containsKey("bankCardDto")) {
      String bankCardDto = (String) arguments.get("bankCardDto");
      __result.putString("bankCardDto", bankCardDto);
    } else {
      __result.putString("bankCardDto", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("finishActivity")) {
      boolean finishActivity = (boolean) arguments.get("finishActivity");
      __result.set("finishActivity", finishActivity);
    } else {
      __result.set("finishActivity", false);
    }
    if (arguments.containsKey("bankCardDto")) {
      String bankCardDto = (String) arguments.get("bankCardDto");
      __result.set("bankCardDto", bankCardDto);
    } else {
      __result.set("bankCardDto", "");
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
    CardPinsFragmentArgs that = (CardPinsFragmentArgs) object;
    if (arguments.containsKey("finishActivity") != that.arguments.containsKey("finishActivity")) {
      return false;
    }
    // Compared as primitives, so no null handling is needed for the flag.
    if (getFinishActivity() != that.getFinishActivity()) {
      return false;
    }
    if (arguments.containsKey("bankCardDto") != that.arguments.containsKey("bankCardDto")) {
      return false;
    }
    if (getBankCardDto() != null ? !getBankCardDto().equals(that.getBankCardDto()) : that.getBankCardDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The flag contributes 1 or 0, so the first step gives 31 * 1 + 1 = 32 when true and 31 when
    // false, before the String's hash is mixed in.
    result = 31 * result + (getFinishActivity() ? 1 : 0);
    result = 31 * result + (getBankCardDto() != null ? getBankCardDto().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardPinsFragmentArgs{"
        + "finishActivity=" + getFinishActivity()
        + ", bankCardDto=" + getBankCardDto()
        + "}";
  }
}
