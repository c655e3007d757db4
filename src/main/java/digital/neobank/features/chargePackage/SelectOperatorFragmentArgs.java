/*
 * Holds the single validationPhoneNumberDto string argument of the operator-selection screen and
 * converts it between Bundle, SavedStateHandle and this object. Both factories store an empty
 * string when the key is absent and throw IllegalArgumentException when it is present with a null
 * value. After construction the map therefore always holds a non-null entry, which toBundle and
 * toSavedStateHandle copy out unchanged.
 */
package digital.neobank.features.chargePackage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class SelectOperatorFragmentArgs implements NavArgs {
    /**
     * Always contains validationPhoneNumberDto once a factory returns.
     */
    private final HashMap arguments;

    private SelectOperatorFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries of argumentsMap instead of keeping the map itself.
     */
    private SelectOperatorFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SelectOperatorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SelectOperatorFragmentArgs __result = new SelectOperatorFragmentArgs();
        // Presence is checked through CoreUiHelpers.hasBundleKey here, whereas
        // fromSavedStateHandle uses SavedStateHandle.contains; both then treat a null value the
        // same way.
        if (CoreUiHelpers.hasBundleKey(SelectOperatorFragmentArgs.class, bundle, "validationPhoneNumberDto")) {
            String validationPhoneNumberDto;
            // Bundle.getString returns null for a stored null or for a value of another type, and
            // both are rejected below.
            validationPhoneNumberDto = bundle.getString("validationPhoneNumberDto");
            if (validationPhoneNumberDto == null) {
                throw new IllegalArgumentException("Argument \"validationPhoneNumberDto\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("validationPhoneNumberDto", validationPhoneNumberDto);
                return __result;
            }
        } else {
            // An absent key maps to an empty string, so getValidationPhoneNumberDto returns ""
            // rather than null for a missing argument.
            __result.arguments.put("validationPhoneNumberDto", "");
            return __result;
        }
    }

    @NonNull
    public static SelectOperatorFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SelectOperatorFragmentArgs __result = new SelectOperatorFragmentArgs();
        String validationPhoneNumberDto;
        if (savedStateHandle.contains("validationPhoneNumberDto")) {
            // This direct cast throws ClassCastException for a non-string value before the null
            // check is reached.
            validationPhoneNumberDto = (String) savedStateHandle.get("validationPhoneNumberDto");
            if (validationPhoneNumberDto == null) {
                throw new IllegalArgumentException("Argument \"validationPhoneNumberDto\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("validationPhoneNumberDto", validationPhoneNumberDto);
                return __result;
            }
        } else {
            __result.arguments.put("validationPhoneNumberDto", "");
            return __result;
        }
    }

    @NonNull
    public String getValidationPhoneNumberDto() {
        // Non-null by the factory rules; an empty string means the argument was not supplied.
        return (String) this.arguments.get("validationPhoneNumberDto");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The fallback branch covers a map without the key, which neither factory leaves behind.
        if (this.arguments.containsKey("validationPhoneNumberDto")) {
            String validationPhoneNumberDto = (String) this.arguments.get("validationPhoneNumberDto");
            __result.putString("validationPhoneNumberDto", validationPhoneNumberDto);
            return __result;
        } else {
            __result.putString("validationPhoneNumberDto", "");
            return __result;
        }
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("validationPhoneNumberDto")) {
            String validationPhoneNumberDto = (String) this.arguments.get("validationPhoneNumberDto");
            __result.set("validationPhoneNumberDto", validationPhoneNumberDto);
            return __result;
        } else {
            __result.set("validationPhoneNumberDto", "");
            return __result;
        }
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SelectOperatorFragmentArgs that = (SelectOperatorFragmentArgs) object;
            // Both factories always add the key, so in practice the content comparison below
            // decides equality.
            if (this.arguments.containsKey("validationPhoneNumberDto") != that.arguments.containsKey("validationPhoneNumberDto")) {
                return false;
            } else {
                if (this.getValidationPhoneNumberDto() != null) {
                    if (!this.getValidationPhoneNumberDto().equals(that.getValidationPhoneNumberDto())) {
                        return false;
                    }
                } else if (that.getValidationPhoneNumberDto() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, the result is 31 plus the string hash; for example, an empty string
        // gives 31.
        result = 31 * result + (this.getValidationPhoneNumberDto() != null ? this.getValidationPhoneNumberDto().hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ChargePackageSelectOperatorFragmentArgs{validationPhoneNumberDto=" + this.getValidationPhoneNumberDto() + "}";
    }

}
