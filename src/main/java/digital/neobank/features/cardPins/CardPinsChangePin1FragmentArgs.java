/*
 * Carries one required card argument for a screen and converts it to and from a Bundle and a
 * SavedStateHandle. Both readers fail with IllegalArgumentException if the key is absent or holds
 * null, because there is no default. The writers choose Parcelable or Serializable storage based
 * on BankCardDto's declared type, the same way on both paths. Equality and hashing depend only on
 * the card.
 */
package digital.neobank.features.cardPins;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class CardPinsChangePin1FragmentArgs implements NavArgs {
  /**
   * Holds the single "cardModel" entry once a factory has validated it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so instances come only from the static factories, which guarantee the card is present.
   */
  private CardPinsChangePin1FragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the caller's map are not seen here.
   */
  private CardPinsChangePin1FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardPinsChangePin1FragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CardPinsChangePin1FragmentArgs __result = new CardPinsChangePin1FragmentArgs();
    // A key that is present but holds null still fails, with a different message from the
    // missing-key case.
    if (savedStateHandle.contains("cardModel")) {
      BankCardDto cardModel;
      cardModel = savedStateHandle.get("cardModel");
      if (cardModel == null) {
        throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardModel", cardModel);
    } else {
      throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardPinsChangePin1FragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardPinsChangePin1FragmentArgs __result = new CardPinsChangePin1FragmentArgs();
    BankCardDto cardModel;
    // Presence is checked through CoreUiHelpers.hasBundleKey rather than directly on the Bundle.
    if (CoreUiHelpers.hasBundleKey(CardPinsChangePin1FragmentArgs.class, bundle, "cardModel")) {
      // Confirms the type can live in a Bundle before reading, so an unsupported type fails with a
      // clear message.
      if (!Parcelable.class.isAssignableFrom(BankCardDto.class) && !Serializable.class.isAssignableFrom(BankCardDto.class)) {
        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns Object; the cast throws ClassCastException if the key holds some other
      // type.
      cardModel = (BankCardDto) bundle.get("cardModel");
    } else {
      throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
    }
    // Covers a key that exists but maps to null.
    if (cardModel == null) {
      throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("cardModel", cardModel);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BankCardDto getCardModel() {
    // Can be marked non-null because both factories refuse to store null.
    return (BankCardDto) arguments.get("cardModel");
  }

  @NonNull
  public Bundle toBundle() {
    // A fresh Bundle each call; a missing key would just produce an empty Bundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.putParcelable("cardModel", Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
        __result.putSerializable("cardModel", Serializable.class.cast(cardModel));
      } else {
        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cardModel")) {
      BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
      // Uses the same declared-type choice as toBundle, so both outputs store the card the same
      // way.
      if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
        __result.set("cardModel", Parcelable.class.cast(cardModel));
      } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
        __result.set("cardModel", Serializable.class.cast(cardModel));
      } else {
        throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CardPinsChangePin1FragmentArgs that = (CardPinsChangePin1FragmentArgs) object;
    if (arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
      return false;
    }
    // Null-tolerant equals on the card; the presence check above already rules out one side
    // missing the key.
    if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the card affects the hash, which keeps it consistent with equals.
    result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardPinsChangePin1FragmentArgs{"
        + "cardModel=" + getCardModel()
        + "}";
  }
}
