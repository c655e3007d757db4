/*
 * Persists short strings (an admin key, a PIN and one certificate per alias) in private
 * SharedPreferences, where each key name is also the name of its own preferences file. A reader
 * returns null for a value that was never written. Writers produce an ErrorCode number, which only
 * saveCertificate passes back to its caller.
 */
package digital.neobank.core.util.dastinelib;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenPreferences {

    private static String adminKeyTag = "ADMIN_KEY_TAG";
    private static String pinTag = "PIN_TAG";

    public static String getAdminKey(Context context) {
        return readPreference(context, adminKeyTag);
    }

    /**
     * For alias "main", the file and the key are both "main_CERTIFICATE", so saveCertificate must
     * build the name the same way.
     */
    public static String getCertificate(Context context, String alias) {
        return readPreference(context, alias + "_CERTIFICATE");
    }

    public static String getPin(Context context) {
        return readPreference(context, pinTag);
    }

    private static String readPreference(Context context, String name) {
        // Opens the file named after the key and reads that same key from it, returning null if
        // nothing was stored.
        SharedPreferences preferencesObject = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferencesObject.getString(name, null);
    }

    public static void setAdminKey(String adminKey, Context context) {
        writePreference(context, adminKeyTag, adminKey);
    }

    public static int saveCertificate(Context context, String identifier, String certificate) {

        return writePreference(context, identifier + "_CERTIFICATE", certificate);
    }

    public static void setPin(String pin, Context context) {
        writePreference(context, pinTag, pin);
    }

    private static int writePreference(Context context, String name, String data) {

        SharedPreferences preferencesObject = null;
        SharedPreferences.Editor preferencesEditor = null;
        try {
            preferencesObject = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            preferencesEditor = preferencesObject.edit();

            preferencesEditor.putString(name, data);

            // commit writes synchronously before it returns, so a read made right afterwards sees
            // the new value.
            preferencesEditor.commit();

            return ErrorCode.SUCCESSFUL.getCode();
        } catch (Exception e) {

            // Any exception yields code 50 whichever value was being written, and a successful
            // write yields 0; setAdminKey and setPin discard this result.
            return ErrorCode.E_IMPORTCERTIFICATE_WRITE_CERTIFICATE_ERROR.getCode();
        }
    }


}
