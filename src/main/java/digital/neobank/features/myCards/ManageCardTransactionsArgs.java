/*
 * Reads and writes the single required cardModel argument of the card transactions screen, to and
 * from a Bundle or a SavedStateHandle. The from methods reject a missing or null card with
 * IllegalArgumentException, so any instance they build holds a card. The to methods write the card
 * back as a Parcelable or a Serializable, depending on which interface BankCardDto implements.
 * Equality and hash depend only on the card.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.BankCardDto;

import java.io.Serializable;
import java.util.HashMap;

public class ManageCardTransactionsArgs implements NavArgs {
    private final HashMap values = new HashMap();

    /**
     * The from methods use this empty constructor and fill values after construction.
     */
    private ManageCardTransactionsArgs() {
    }

    private ManageCardTransactionsArgs(HashMap argumentsMap) {
        values.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageCardTransactionsArgs fromBundle(@NonNull Bundle bundle) {
        ManageCardTransactionsArgs __result = new ManageCardTransactionsArgs();
        // Sets the app's class loader on the Bundle so it can load the BankCardDto class when it
        // unparcels the value.
        bundle.setClassLoader(ManageCardTransactionsArgs.class.getClassLoader());
        if (bundle.containsKey("cardModel")) {
            BankCardDto cardModel;
            // Checks that BankCardDto can be stored in a Bundle at all before it reads the value.
            // The test is on the class, so it gives the same result on every call.
            if (Parcelable.class.isAssignableFrom(BankCardDto.class) || Serializable.class.isAssignableFrom(BankCardDto.class)) {
                cardModel = (BankCardDto) bundle.get("cardModel");
            } else {
                throw new UnsupportedOperationException(BankCardDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present with a null value is rejected, the same as a missing key.
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("cardModel", cardModel);
        } else {
            throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageCardTransactionsArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ManageCardTransactionsArgs __result = new ManageCardTransactionsArgs();
        // Unlike fromBundle, this path sets no class loader and does not check the Parcelable or
        // Serializable contract. It reads back the object the handle already holds.
        if (savedStateHandle.contains("cardModel")) {
            BankCardDto cardModel = (BankCardDto) savedStateHandle.get("cardModel");
            if (cardModel == null) {
                throw new IllegalArgumentException("Argument \"cardModel\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("cardModel", cardModel);
        } else {
            throw new IllegalArgumentException("Required argument \"cardModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BankCardDto getCardModel() {
        return (BankCardDto) values.get("cardModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("cardModel")) {
            BankCardDto cardModel = (BankCardDto) values.get("cardModel");
            // When BankCardDto implements both interfaces, Parcelable wins. Serializable is used
            // only when it is not Parcelable.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (values.containsKey("cardModel")) {
            BankCardDto cardModel = (BankCardDto) values.get("cardModel");
            if (Parcelable.class.isAssignableFrom(BankCardDto.class) || cardModel == null) {
                // Makes the same interface choice as toBundle but writes into a new
                // SavedStateHandle.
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
        ManageCardTransactionsArgs that = (ManageCardTransactionsArgs) object;
        if (values.containsKey("cardModel") != that.values.containsKey("cardModel")) {
            return false;
        }
        // No action id takes part in this comparison, so any two args with equal cards are equal.
        return getCardModel() == null ? that.getCardModel() == null : getCardModel().equals(that.getCardModel());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a null card the hash is 31 * 1 + 0, which is 31.
        result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ManageCardTransactionsFragmentArgs{"
                + "cardModel=" + getCardModel()
                + "}";
    }
}
