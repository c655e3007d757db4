/*
 * Single-method callback through which a token string is handed on to be saved.
 */
package digital.neobank.features.firebaseNotification;

public interface NotificationCallback {

    void saveToken(String string);
}
