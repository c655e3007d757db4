/*
 * Callbacks for PIN entry requests, PIN dialog dismissal and PIN on/off changes.
 */
package digital.neobank.features.profile.pin;

public interface ProfilePinListener {
  void onEnterPinRequested();
  void onPinDialogDismissed();
  void onPinEnabledChanged(boolean enabled);
}
