/*
 * Builds the two navigation actions leaving the Pin1Guid screen, each carrying a required card.
 * One leads to the card PIN OTP verification screen and the other to the change-PIN screen. The
 * static factories return action objects whose getArguments packs the card into a Bundle and whose
 * getActionId gives the navigation-graph action resource. The two action classes share the same
 * logic and differ only in action id and toString label. Both compare and hash by card and action
 * id.
 */
package digital.neobank.features.cardPins;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import digital.neobank.R;
import digital.neobank.core.util.BankCardDto;

import java.io.Serializable;
import java.util.HashMap;

public class Pin1GuidFragmentDirections {
  /**
   * The class is never instantiated; callers use the static factory methods.
   */
  private Pin1GuidFragmentDirections() {
  }

  /**
   * The card is checked in the action's constructor, so a null card throws
   * IllegalArgumentException here rather than when navigating.
   */
  @NonNull
  public static ActionToCardPin1VerifyOtp cardPin1VerifyOtpAction(
      @NonNull BankCardDto cardModel) {
    return new ActionToCardPin1VerifyOtp(cardModel);
  }

  @NonNull
  public static ActionToChangePin1 changePin1Action(@NonNull BankCardDto cardModel) {
    return new ActionToChangePin1(cardModel);
  }

  /**
   * Navigation action to the card PIN OTP screen. Its card lives in a private map that
   * getArguments turns into the Bundle the destination reads.
   */
  public static class ActionToCardPin1VerifyOtp implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCardPin1VerifyOtp(@NonNull BankCardDto cardModel) {
      // @NonNull is only an annotation and Java callers can still pass null, so the check is done
      // at runtime.
      if (cardModel == null) {
          throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardModel", cardModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToCardPin1VerifyOtp setCardModel(@NonNull BankCardDto cardModel) {
      if (cardModel == null) {
          throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardModel", cardModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardModel")) {
        BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
        // Parcelable is preferred over Serializable when BankCardDto is both.
        if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
          __result.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
        } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
            __result.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
        } else {
            throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id from the generated R class that names this action in the navigation graph.
      return R.id.action_pin1GuidScreen_to_cardPin1VerifyOtpFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BankCardDto getCardModel() {
      return (BankCardDto) arguments.get("cardModel");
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
      ActionToCardPin1VerifyOtp that = (ActionToCardPin1VerifyOtp) object;
      if (arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
        return false;
      }
      if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
        return false;
      }
      // The action id takes part in equality alongside the card.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
      // For card hash c and action id a the result is 31 * (31 + c) + a = 961 + 31c + a, wrapping
      // on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the navigation-graph action this object represents, followed by its card.
      return "ActionPin1GuidScreenToCardPin1VerifyOtpFragment(actionId=" + getActionId() + "){"
          + "cardModel=" + getCardModel()
          + "}";
    }
  }

  /**
   * Same structure as ActionToCardPin1VerifyOtp, but its action id leads to the change-PIN
   * destination.
   */
  public static class ActionToChangePin1 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToChangePin1(@NonNull BankCardDto cardModel) {
      if (cardModel == null) {
          throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardModel", cardModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToChangePin1 setCardModel(@NonNull BankCardDto cardModel) {
      if (cardModel == null) {
          // Rejects null at runtime, because the annotation alone does not stop Java callers from
          // passing it.
          throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardModel", cardModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cardModel")) {
        BankCardDto cardModel = (BankCardDto) arguments.get("cardModel");
        if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
          __result.putParcelable("cardModel", (Parcelable) Parcelable.class.cast(cardModel));
        } else if (Serializable.class.isAssignableFrom(BankCardDto.class)) {
            __result.putSerializable("cardModel", (Serializable) Serializable.class.cast(cardModel));
        } else {
            throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This different resource id is what sends navigation to the change-PIN screen instead of
      // the OTP screen.
      return R.id.action_pin1GuidScreen_to_cardPinsChangePin1Fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BankCardDto getCardModel() {
      return (BankCardDto) arguments.get("cardModel");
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
      ActionToChangePin1 that = (ActionToChangePin1) object;
      if (arguments.containsKey("cardModel") != that.arguments.containsKey("cardModel")) {
        return false;
      }
      if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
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
      // Same formula as the other action: 961 + 31 times the card hash plus this action's id.
      result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPin1GuidScreenToCardPinsChangePin1Fragment(actionId=" + getActionId() + "){"
          + "cardModel=" + getCardModel()
          + "}";
    }
  }
}
