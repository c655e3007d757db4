package digital.neobank.features.firebaseNotification;

/**
 * Receives a single string result.
 */
public interface NotificationCallback {

    void onResult(String string);
}
