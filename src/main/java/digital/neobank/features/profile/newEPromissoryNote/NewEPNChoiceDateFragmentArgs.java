/*
 * Holds navigation arguments in one map keyed by argument name: a required EpnReason and three
 * optional strings, "amount", "paymentPlace" and "description". The two static factories read
 * these keys from a Bundle or a SavedStateHandle. They reject a missing or null reason and a
 * present-but-null string, and they store an empty string for any string key that is absent.
 * toBundle and toSavedStateHandle write the same keys back out. The getters, equals, hashCode and
 * toString all read the map, so two instances built from equal inputs compare equal.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public class NewEPNChoiceDateFragmentArgs implements NavArgs {
    /**
     * Backing store for every argument. After either factory returns, it holds all four keys, and
     * each maps to a non-null value.
     */
    private final HashMap values = new HashMap();

    /**
     * Builds the arguments from a navigation Bundle. The reason is validated first, so a Bundle
     * without "epnReason" fails before any string key is read. For example, a Bundle holding only
     * a reason yields amount, paymentPlace and description all equal to "".
     */
    public static NewEPNChoiceDateFragmentArgs fromBundle(Bundle bundle) {
        NewEPNChoiceDateFragmentArgs newEPNChoiceDateFragmentArgs = new NewEPNChoiceDateFragmentArgs();
        // The reason object is stored as a Parcelable or Serializable, so the Bundle needs this
        // class's loader to rebuild an instance of the app's EpnReason type when it unparcels.
        bundle.setClassLoader(NewEPNChoiceDateFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("epnReason")) {
            throw new IllegalArgumentException("Required argument \"epnReason\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(EpnReason.class) || Serializable.class.isAssignableFrom(EpnReason.class)) {
            EpnReason epnReason = (EpnReason) bundle.get("epnReason");
            if (epnReason == null) {
                throw new IllegalArgumentException("Argument \"epnReason\" is marked as non-null but was passed a null value.");
            }
            newEPNChoiceDateFragmentArgs.values.put("epnReason", epnReason);
            // Bundle.getString returns null both for an explicit null and for a value that is not
            // a String, so either case ends in the IllegalArgumentException rather than in a
            // silent default. The same holds for the two keys after this one.
            if (bundle.containsKey("amount")) {
                String string = bundle.getString("amount");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
                }
                newEPNChoiceDateFragmentArgs.values.put("amount", string);
            } else {
                // An absent key falls back to the empty string, so callers of getAmount never see
                // null from a factory-built instance.
                newEPNChoiceDateFragmentArgs.values.put("amount", "");
            }
            if (bundle.containsKey("paymentPlace")) {
                String string2 = bundle.getString("paymentPlace");
                if (string2 == null) {
                    throw new IllegalArgumentException("Argument \"paymentPlace\" is marked as non-null but was passed a null value.");
                }
                newEPNChoiceDateFragmentArgs.values.put("paymentPlace", string2);
            } else {
                newEPNChoiceDateFragmentArgs.values.put("paymentPlace", "");
            }
            if (bundle.containsKey("description")) {
                String string3 = bundle.getString("description");
                if (string3 == null) {
                    throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
                }
                newEPNChoiceDateFragmentArgs.values.put("description", string3);
            } else {
                newEPNChoiceDateFragmentArgs.values.put("description", "");
            }
            return newEPNChoiceDateFragmentArgs;
        } else {
            throw new UnsupportedOperationException(EpnReason.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with the same order and the same defaults. There
     * is no type check up front here: a stored value of the wrong type makes the casts below throw
     * ClassCastException instead of IllegalArgumentException.
     */
    public static NewEPNChoiceDateFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NewEPNChoiceDateFragmentArgs newEPNChoiceDateFragmentArgs = new NewEPNChoiceDateFragmentArgs();
        if (!savedStateHandle.contains("epnReason")) {
            throw new IllegalArgumentException("Required argument \"epnReason\" is missing and does not have an android:defaultValue");
        } else {
            EpnReason epnReason = (EpnReason) savedStateHandle.get("epnReason");
            if (epnReason == null) {
                throw new IllegalArgumentException("Argument \"epnReason\" is marked as non-null but was passed a null value.");
            }
            newEPNChoiceDateFragmentArgs.values.put("epnReason", epnReason);
            if (savedStateHandle.contains("amount")) {
                String str = (String) savedStateHandle.get("amount");
                if (str == null) {
                    throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
                }
                newEPNChoiceDateFragmentArgs.values.put("amount", str);
            } else {
                newEPNChoiceDateFragmentArgs.values.put("amount", "");
            }
            if (savedStateHandle.contains("paymentPlace")) {
                String str2 = (String) savedStateHandle.get("paymentPlace");
                if (str2 == null) {
                    throw new IllegalArgumentException("Argument \"paymentPlace\" is marked as non-null but was passed a null value.");
                }
                newEPNChoiceDateFragmentArgs.values.put("paymentPlace", str2);
            } else {
                newEPNChoiceDateFragmentArgs.values.put("paymentPlace", "");
            }
            if (savedStateHandle.contains("description")) {
                String str3 = (String) savedStateHandle.get("description");
                if (str3 == null) {
                    throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
                }
                newEPNChoiceDateFragmentArgs.values.put("description", str3);
            } else {
                newEPNChoiceDateFragmentArgs.values.put("description", "");
            }
            return newEPNChoiceDateFragmentArgs;
        }
    }

    /**
     * Returns null only if the map lacks the key, which the factories rule out, because each of
     * them stores "" when the key is absent.
     */
    public String getAmount() {
        return (String) this.values.get("amount");
    }

    public String getDescription() {
        return (String) this.values.get("description");
    }

    public EpnReason getEpnReason() {
        return (EpnReason) this.values.get("epnReason");
    }

    public String getPaymentPlace() {
        return (String) this.values.get("paymentPlace");
    }

    /**
     * Folds the four fields with multiplier 31, treating null as 0, and lets int arithmetic wrap
     * on overflow. For example, with reason hash r and all three strings "", whose hash is 0, the
     * result is ((r+31)*31*31)*31 = (r+31)*29791.
     */
    public int hashCode() {
        return (((((((getEpnReason() != null ? getEpnReason().hashCode() : 0) + 31) * 31) + (getAmount() != null ? getAmount().hashCode() : 0)) * 31) + (getPaymentPlace() != null ? getPaymentPlace().hashCode() : 0)) * 31) + (getDescription() != null ? getDescription().hashCode() : 0);
    }

    /**
     * Writes every argument into a new Bundle under the same keys that fromBundle reads, so
     * fromBundle(toBundle()) restores equal values. A string key missing from the map is written
     * as "".
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("epnReason")) {
            EpnReason epnReason = (EpnReason) this.values.get("epnReason");
            // A null reason takes the Parcelable branch whatever the declared type is, because
            // casting null to Parcelable always succeeds and stores a null entry.
            if (Parcelable.class.isAssignableFrom(EpnReason.class) || epnReason == null) {
                bundle.putParcelable("epnReason", (Parcelable) Parcelable.class.cast(epnReason));
            } else if (Serializable.class.isAssignableFrom(EpnReason.class)) {
                bundle.putSerializable("epnReason", (Serializable) Serializable.class.cast(epnReason));
            } else {
                throw new UnsupportedOperationException(EpnReason.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("amount")) {
            bundle.putString("amount", (String) this.values.get("amount"));
        } else {
            bundle.putString("amount", "");
        }
        if (this.values.containsKey("paymentPlace")) {
            bundle.putString("paymentPlace", (String) this.values.get("paymentPlace"));
        } else {
            bundle.putString("paymentPlace", "");
        }
        if (this.values.containsKey("description")) {
            bundle.putString("description", (String) this.values.get("description"));
        } else {
            bundle.putString("description", "");
        }
        return bundle;
    }

    /**
     * Same mapping as toBundle, but the target is a new SavedStateHandle, so fromSavedStateHandle
     * can read the result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("epnReason")) {
            EpnReason epnReason = (EpnReason) this.values.get("epnReason");
            if (Parcelable.class.isAssignableFrom(EpnReason.class) || epnReason == null) {
                savedStateHandle.set("epnReason", (Parcelable) Parcelable.class.cast(epnReason));
            } else if (Serializable.class.isAssignableFrom(EpnReason.class)) {
                savedStateHandle.set("epnReason", (Serializable) Serializable.class.cast(epnReason));
            } else {
                throw new UnsupportedOperationException(EpnReason.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("amount")) {
            savedStateHandle.set("amount", (String) this.values.get("amount"));
        } else {
            savedStateHandle.set("amount", "");
        }
        if (this.values.containsKey("paymentPlace")) {
            savedStateHandle.set("paymentPlace", (String) this.values.get("paymentPlace"));
        } else {
            savedStateHandle.set("paymentPlace", "");
        }
        if (this.values.containsKey("description")) {
            savedStateHandle.set("description", (String) this.values.get("description"));
        } else {
            savedStateHandle.set("description", "");
        }
        return savedStateHandle;
    }

    public String toString() {
        return "NewEPNChoiceDateFragmentArgs{epnReason=" + getEpnReason() + ", amount=" + getAmount() + ", paymentPlace=" + getPaymentPlace() + ", description=" + getDescription() + "}";
    }

    private NewEPNChoiceDateFragmentArgs() {
    }

    /**
     * Copies the entries of the given map into this instance's own map. Later changes to the
     * caller's map therefore do not reach these arguments.
     */
    private NewEPNChoiceDateFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    /**
     * Two instances are equal only when each key is either present in both or absent from both,
     * and the values under it match, with null equal to null. The reason is compared first, then
     * amount, paymentPlace and description.
     */
    public boolean equals(Object obj) {
        boolean z;
        boolean z3;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NewEPNChoiceDateFragmentArgs newEPNChoiceDateFragmentArgs = (NewEPNChoiceDateFragmentArgs) obj;
        if (this.values.containsKey("epnReason") != newEPNChoiceDateFragmentArgs.values.containsKey("epnReason")) {
            return false;
        }
        if (getEpnReason() == null ? newEPNChoiceDateFragmentArgs.getEpnReason() != null : !getEpnReason().equals(newEPNChoiceDateFragmentArgs.getEpnReason())) {
            return false;
        }
        if (this.values.containsKey("amount") != newEPNChoiceDateFragmentArgs.values.containsKey("amount")) {
            return false;
        }
        if (getAmount() == null ? newEPNChoiceDateFragmentArgs.getAmount() != null : !getAmount().equals(newEPNChoiceDateFragmentArgs.getAmount())) {
            return false;
        }
        if (this.values.containsKey("paymentPlace") != newEPNChoiceDateFragmentArgs.values.containsKey("paymentPlace")) {
            return false;
        }
        // A mismatch in paymentPlace ends the comparison here, so description is never examined.
        if (getPaymentPlace() == null ? newEPNChoiceDateFragmentArgs.getPaymentPlace() == null : getPaymentPlace().equals(newEPNChoiceDateFragmentArgs.getPaymentPlace())) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return false;
        }
        if (this.values.containsKey("description") != newEPNChoiceDateFragmentArgs.values.containsKey("description")) {
            return false;
        }
        if (getDescription() == null ? newEPNChoiceDateFragmentArgs.getDescription() == null : getDescription().equals(newEPNChoiceDateFragmentArgs.getDescription())) {
            z3 = true;
        } else {
            z3 = false;
        }
        if (z3) {
            return true;
        }
        return false;
    }
}
