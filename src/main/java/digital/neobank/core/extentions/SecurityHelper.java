/*
 * Provides static helpers for permission checks, Android Keystore key specs and clearing view
 * foregrounds. Each check method returns Context.checkSelfPermission for one fixed permission:
 * PERMISSION_GRANTED or PERMISSION_DENIED. The key-spec methods start KeyGenParameterSpec builders
 * under fixed aliases, and each modifier returns the same builder for chaining. The caller still
 * calls build().
 */
package digital.neobank.core.extentions;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SecurityHelper {
    public final static int checkWriteStorage(Context context) {
        return context.checkSelfPermission(WRITE_EXTERNAL_STORAGE);
    }

    public final static KeyGenParameterSpec.Builder newBuilderME2() {
        // The ME2 and ME3 builders allow encrypt and decrypt only. The alias names the keystore
        // entry, so changing it leaves any key already stored under the old alias unreachable by
        // this name.
        return new KeyGenParameterSpec.Builder("AndroidKeyStoreME2", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public final static KeyGenParameterSpec.Builder newBuilderME3() {
        return new KeyGenParameterSpec.Builder("AndroidKeyStoreME3", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public final static KeyGenParameterSpec.Builder newPrivateKeyBuilder() {
        // Adds the sign and verify purposes to encrypt and decrypt for the PrivateKey alias.
        return new KeyGenParameterSpec.Builder(
                "PrivateKey",
                KeyProperties.PURPOSE_ENCRYPT |
                KeyProperties.PURPOSE_DECRYPT |
                KeyProperties.PURPOSE_SIGN |
                KeyProperties.PURPOSE_VERIFY
        );
    }

    public final static int checkReadContacts(Context context) {
        return context.checkSelfPermission(READ_CONTACTS);
    }

    public final static int checkReadPhoneState(Context context) {
        return context.checkSelfPermission(READ_PHONE_STATE);
    }

    public final static int checkReadExternalStorage(Context context) {
        return context.checkSelfPermission(READ_EXTERNAL_STORAGE);
    }

    // Intentionally empty.
    public static final void doNothing() {

    }

    public static final void clearRelativeForeground(RelativeLayout binding) {
        binding.setForeground(null);
    }

    public static final void clearConstraintForeground(ConstraintLayout binding) {
        binding.setForeground(null);
    }

    public static KeyGenParameterSpec.Builder withKeySize(KeyGenParameterSpec.Builder builder) {
        // Sets the key size to 2048 bits; the size must suit the algorithm chosen when the key is
        // generated, or generation fails.
        return builder.setKeySize(2048);
    }

    public static KeyGenParameterSpec.Builder withAuthValiditySeconds(KeyGenParameterSpec.Builder builder) {
        // Takes effect only with user authentication required. Each successful authentication then
        // unlocks the key for 5 seconds.
        return builder.setUserAuthenticationValidityDurationSeconds(5);
    }

    public static KeyGenParameterSpec.Builder requireUserAuth(KeyGenParameterSpec.Builder builder) {
        return builder.setUserAuthenticationRequired(true);
    }

    public static KeyGenParameterSpec.Builder disableUserAuth(KeyGenParameterSpec.Builder builder) {
        return builder.setUserAuthenticationRequired(false);
    }

}
