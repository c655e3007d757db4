/*
 * Holds the one required card argument for the card PIN OTP verification screen and moves it
 * between a navigation Bundle, a SavedStateHandle and a typed getter. fromBundle and
 * fromSavedState check that the "cardModel" key is present and non-null, and store it in the
 * private map or throw IllegalArgumentException. toBundle and toSavedState write the card back as
 * Parcelable or Serializable, chosen by what BankCardDto implements. equals, hashCode and toString
 * all read the value through getCardModel.
 */
package digital.neobank.features.cardPins;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.BankCardDto;

import java.io.Serializable;
import java.util.HashMap;

public class CardPin1VerifyOtpFragmentArgs implements NavArgs {
  /**
   * Backing map keyed by argument name. Only the factories fill it, so an instance built by
   * fromBundle or fromSavedState always holds a non-null "cardModel".
   */
  private final HashMap arguments = new HashMap();

  private CardPin1VerifyOtpFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CardPin1VerifyOtpFragmentArgs(HashMap argumentsMap) {
        // Copies every entry, so later changes to the passed map do not reach this instance.
        arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardPin1VerifyOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardPin1VerifyOtpFragmentArgs __result = new CardPin1VerifyOtpFragmentArgs();
    if (bundle.containsKey("cardModel")) {
      // The test is on the class, not the value, so its result is the same for every call. If
      // BankCardDto were neither Parcelable nor Serializable, each bundle carrying the key would
      // throw UnsupportedOperationException before the value is read.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || Serializable.class.isAssignableFrom(BankCardDto.class)) {
          BankCardDto cardModel = (BankCardDto) bundle.get("cardModel");
          // A key that is present but mapped to null is rejected like a missing key, with a
          // different message.
          if (cardModel == null) {
              throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
          }
          __result.arguments.put("cardModel", cardModel);
      } else {
          throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
        throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardPin1VerifyOtpFragmentArgs fromSavedState(
      @NonNull SavedStateHandle savedStateHandle) {
    CardPin1VerifyOtpFragmentArgs __result = new CardPin1VerifyOtpFragmentArgs();
    if (savedStateHandle.contains("cardModel")) {
      // Unlike fromBundle, there is no Parcelable/Serializable test here. The stored value is cast
      // straight to BankCardDto, so a value of another type throws ClassCastException.
      BankCardDto cardModel = (BankCardDto) savedStateHandle.get("cardModel");
      if (cardModel == null) {
          throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardModel", cardModel);
    } else {
        throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BankCardDto getCardModel() {
    // Null is returned only when the map lacks the key, which the public factories never allow.
    return (BankCardDto) arguments.get("cardModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      // Parcelable is tried first, and a null value also takes this branch. Casting null succeeds,
      // so putParcelable stores null under the key instead of throwing.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
          // Reached only when BankCardDto is Serializable but not Parcelable and the stored value
          // is non-null.
          __result.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
      } else {
          throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedState() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      // Uses the same branch order as toBundle, so both outputs store the card the same way.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.set("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
          __result.set("cardModel", (Serializable) Serializable.class.cast(cardModel));
      } else {
          throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CardPin1VerifyOtpFragmentArgs that = (CardPin1VerifyOtpFragmentArgs) object;
    // Key presence is compared on its own because a key mapped to null and a missing key both make
    // getCardModel return null.
    if (arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
      return false;
    }
    if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the card hash with factor 31. With no card the result is 31 * 1 +
    // 0 = 31.
    result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Relies on BankCardDto's own toString to show the card.
    return "CardPin1VerifyOtpFragmentArgs{"
        + "cardModel=" + getCardModel()
        + "}";
  }
}
