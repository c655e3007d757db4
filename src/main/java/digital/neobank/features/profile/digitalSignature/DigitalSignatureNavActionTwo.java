package digital.neobank.features.profile.digitalSignature;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyDirections;
import app.resources2.ResourceIds2;

/**
 * Holds only a static factory, so the private constructor blocks instances.
 */
public class DigitalSignatureNavActionTwo {

    private DigitalSignatureNavActionTwo() {
    }

    /**
     * Returns directions without arguments for this fixed navigation action id.
     */
    public static NavDirections navigationAction() {
        return new ActionOnlyDirections(ResourceIds2.digitalSignatureActionTwo);
    }
}
