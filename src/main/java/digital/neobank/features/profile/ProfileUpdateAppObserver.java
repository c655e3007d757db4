/*
 * Observer bound to one ProfileUpdateAppFragment, with a variant that picks the handler for every
 * change. Variant 0 treats the value as a Boolean loading flag, 1 as a CheckVersionDto, 2 as a
 * Failure, and any other value as a Boolean update-required flag. The casts are unchecked, so an
 * observer registered on data of the wrong type throws ClassCastException on the first change.
 */
package digital.neobank.features.profile;

import androidx.lifecycle.Observer;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.splash.CheckVersionDto;

/* Routes observed values to the fragment handler chosen by variant. */
public final class ProfileUpdateAppObserver implements Observer {
    public final int variant;
    public final ProfileUpdateAppFragment fragment;

    public ProfileUpdateAppObserver(ProfileUpdateAppFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (variant) {
            case 0:
                // A null emission passes through the Boolean cast as null; the handler receives it
                // unchanged.
                ProfileUpdateAppFragment.onLoadingChanged(fragment, (Boolean) obj);
                return;
            case 1:
                ProfileUpdateAppFragment.onCheckVersionLoaded(fragment, (CheckVersionDto) obj);
                return;
            case 2:
                ProfileUpdateAppFragment.onFailure(fragment, (Failure) obj);
                return;
            default:
                ProfileUpdateAppFragment.onUpdateRequiredChanged(fragment, (Boolean) obj);
                return;
        }
    }
}
