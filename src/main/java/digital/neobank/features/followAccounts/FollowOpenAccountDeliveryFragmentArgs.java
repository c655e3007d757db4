/*
 * Carries one required navigation argument, an account response under the key "account", and moves
 * it between a Bundle or SavedStateHandle and typed access. The fromBundle and
 * fromSavedStateHandle factories read and validate the value into a private map, getAccount reads
 * it back, and toBundle and toSavedStateHandle write it out again. Equality, hashing and the
 * string form all depend only on that one entry.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.openAccount.GetLastOpenAccountResponse;

import java.io.Serializable;
import java.util.HashMap;

public class FollowOpenAccountDeliveryFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the only key this class writes is "account".
     */
    private final HashMap arguments = new HashMap();

    private FollowOpenAccountDeliveryFragmentArgs() {
    }

    private FollowOpenAccountDeliveryFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    /**
     * Fails fast instead of returning a partial object: a missing key or a null value both throw
     * IllegalArgumentException, so a returned instance always holds a non-null account.
     */
    public static FollowOpenAccountDeliveryFragmentArgs fromBundle(Bundle bundle) {
        FollowOpenAccountDeliveryFragmentArgs __result = new FollowOpenAccountDeliveryFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(FollowOpenAccountDeliveryFragmentArgs.class, bundle, "account")) {
            GetLastOpenAccountResponse account;
            // Runtime check that the response type can live in a Bundle; if it is neither
            // Parcelable nor Serializable, reading stops with UnsupportedOperationException before
            // any cast.
            if (!Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class)
                    && !Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
                throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns Object, so this cast throws ClassCastException when the key holds
            // a value of another type.
            account = (GetLastOpenAccountResponse)bundle.get("account");
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("account", account);
        } else {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Follows the same rules as fromBundle, except that no Parcelable or Serializable check runs
     * before the cast, which still throws ClassCastException on a value of the wrong type.
     */
    public static FollowOpenAccountDeliveryFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        FollowOpenAccountDeliveryFragmentArgs __result = new FollowOpenAccountDeliveryFragmentArgs();
        if (savedStateHandle.contains("account")) {
            GetLastOpenAccountResponse account;
            account = (GetLastOpenAccountResponse)savedStateHandle.get("account");
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("account", account);
        } else {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public GetLastOpenAccountResponse getAccount() {
        return (GetLastOpenAccountResponse) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("account")) {
            GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
            if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
                __result.putParcelable("account", (Parcelable) Parcelable.class.cast(account));
            } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
                __result.putSerializable("account", (Serializable) Serializable.class.cast(account));
            } else {
                throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("account")) {
            GetLastOpenAccountResponse account = (GetLastOpenAccountResponse) arguments.get("account");
            if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || account == null) {
                __result.set("account", (Parcelable) Parcelable.class.cast(account));
            } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
                __result.set("account", (Serializable) Serializable.class.cast(account));
            } else {
                throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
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
        FollowOpenAccountDeliveryFragmentArgs that = (FollowOpenAccountDeliveryFragmentArgs) object;
        // Two instances are equal only when both have the key or both lack it, and their accounts
        // are equal by equals; two null accounts count as equal.
        if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
            return false;
        }
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the account hash with multiplier 31, giving 31 +
        // account.hashCode(), or 31 for a null account. This agrees with equals, which also looks
        // only at the account.
        result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FollowOpenAccountDeliveryFragmentArgs{"
                + "account=" + getAccount()
                + "}";
    }
}
