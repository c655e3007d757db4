/*
 * Routes focus changes on a view to one of four static handlers of AddCarPlateFragment, picked
 * once at construction by an integer type. Each event passes the stored fragment and drawable
 * along with the view and its new focus state.
 */
package digital.neobank.features.carServices.addPlate;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class AddCarPlateFocusListener implements View.OnFocusChangeListener {
    // Selects which focus handler of the fragment is invoked.
    public final int type;
    public final Drawable drawable;
    public final AddCarPlateFragment fragment;

    public AddCarPlateFocusListener(AddCarPlateFragment addCarPlateFragment, Drawable drawable, int i) {
        this.type = i;
        this.fragment = addCarPlateFragment;
        this.drawable = drawable;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Type 0 reaches the view-state handler and types 1 and 2 reach two setup handlers. Any
        // other value, such as 3 or a negative number, falls to the default setup handler.
        switch (this.type) {
            case 0:
                AddCarPlateFragment.observeViewState$lambda11(this.fragment, this.drawable, view, z);
                return;
            case 1:
                AddCarPlateFragment.setupViews$lambda4(this.fragment, this.drawable, view, z);
                return;
            case 2:
                AddCarPlateFragment.setupViews$lambda5(this.fragment, this.drawable, view, z);
                return;
            default:
                AddCarPlateFragment.setupViews$lambda3(this.fragment, this.drawable, view, z);
                return;
        }
    }
}
