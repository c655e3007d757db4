/*
 * Callback that receives a profile toggle's new on or off state as a boolean.
 */
package digital.neobank.features.profile;

public interface ProfileToggleListener {
    void onStateChanged(boolean enabled);
}
