/*
 * Holds the single required formType navigation argument for the transfer-reason screen and
 * converts it between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle validate the key and read it into the private map, getFormType reads it
 * back, and toBundle and toSavedStateHandle write it out again. The write methods choose
 * Parcelable or Serializable storage from FormType's declared interfaces. Equality, hashing and
 * toString depend only on that one entry.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.intraBanksMoneyTransfer.FormType;

import java.io.Serializable;
import java.util.HashMap;

public class SatnaPlusTransferReasonFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; only "formType" is ever put, and both factories either fill
     * it with a non-null FormType or throw.
     */
    private final HashMap arguments = new HashMap();

    private SatnaPlusTransferReasonFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SatnaPlusTransferReasonFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SatnaPlusTransferReasonFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SatnaPlusTransferReasonFragmentArgs __result = new SatnaPlusTransferReasonFragmentArgs();
        // Key presence is decided by CoreUiHelpers.hasBundleKey; a missing key is an error because
        // the argument has no default value.
        if (CoreUiHelpers.hasBundleKey(SatnaPlusTransferReasonFragmentArgs.class, bundle, "formType")) {
            // The type check runs before the read: if FormType implemented neither Parcelable nor
            // Serializable the Bundle could not carry it, so the read is refused with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(FormType.class) || Serializable.class.isAssignableFrom(FormType.class)) {
                FormType formType = (FormType) bundle.get("formType");
                // A key that is present but holds null is rejected separately from a missing key,
                // so each case gets its own message.
                if (formType == null) {
                    throw new IllegalArgumentException("Argument \"formType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("formType", formType);
            } else {
                throw new UnsupportedOperationException(FormType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"formType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SatnaPlusTransferReasonFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SatnaPlusTransferReasonFragmentArgs __result = new SatnaPlusTransferReasonFragmentArgs();
        // Unlike fromBundle there is no Parcelable or Serializable check; the stored object is
        // cast straight to FormType, so a value of another type throws ClassCastException.
        if (savedStateHandle.contains("formType")) {
            FormType formType = (FormType) savedStateHandle.get("formType");
            if (formType == null) {
                throw new IllegalArgumentException("Argument \"formType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("formType", formType);
        } else {
            throw new IllegalArgumentException("Required argument \"formType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @SuppressLint("RestrictedApi")
    @Nullable
    public FormType getFormType() {
        // Returns null when the key is absent; instances built by either factory always hold a
        // non-null value.
        return (FormType) arguments.get("formType");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the key is absent nothing is written and the Bundle comes back empty.
        if (arguments.containsKey("formType")) {
            FormType formType = (FormType) arguments.get("formType");
            // A stored null takes the Parcelable branch whatever FormType implements, because
            // casting null to any class succeeds. A non-null value goes through putParcelable only
            // if FormType is Parcelable, and otherwise through putSerializable.
            if (Parcelable.class.isAssignableFrom(FormType.class) || formType == null) {
                __result.putParcelable("formType", (Parcelable) Parcelable.class.cast(formType));
            } else if (Serializable.class.isAssignableFrom(FormType.class)) {
                __result.putSerializable("formType", (Serializable) Serializable.class.cast(formType));
            } else {
                throw new UnsupportedOperationException(FormType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @SuppressLint("RestrictedApi")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("formType")) {
            FormType formType = (FormType) arguments.get("formType");
            // Same branch choice as toBundle, but the value goes into a SavedStateHandle; the cast
            // only fixes the static type handed to set.
            if (Parcelable.class.isAssignableFrom(FormType.class) || formType == null) {
                __result.set("formType", (Parcelable) Parcelable.class.cast(formType));
            } else if (Serializable.class.isAssignableFrom(FormType.class)) {
                __result.set("formType", (Serializable) Serializable.class.cast(formType));
            } else {
                throw new UnsupportedOperationException(FormType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SatnaPlusTransferReasonFragmentArgs that = (SatnaPlusTransferReasonFragmentArgs) object;
        // Comparing key presence first keeps an instance without the key unequal to one holding an
        // explicit null, which the value comparison alone would treat as equal.
        if (arguments.containsKey("formType") != that.arguments.containsKey("formType")) {
            return false;
        }
        if (getFormType() != null ? !getFormType().equals(that.getFormType()) : that.getFormType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only formType feeds the hash: a null value gives 31*1+0 = 31, and a value with hash h
        // gives 31 + h, matching equals, which compares only that entry.
        result = 31 * result + (getFormType() != null ? getFormType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SatnaPlusTransferReasonFragmentArgs{"
                + "formType=" + getFormType()
                + "}";
    }
}
