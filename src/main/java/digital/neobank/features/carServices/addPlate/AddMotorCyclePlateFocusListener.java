/*
 * Forwards focus changes on a view to one of two static handlers of AddMotorCyclePlateFragment.
 * The handler is chosen by the type fixed at construction, and the stored fragment and drawable
 * are passed along with the view and its focus state.
 */
package digital.neobank.features.carServices.addPlate;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class AddMotorCyclePlateFocusListener implements View.OnFocusChangeListener {
    // Selects which focus handler of the fragment is invoked.
    public final int type;
    public final Drawable drawable;
    public final AddMotorCyclePlateFragment fragment;

    public AddMotorCyclePlateFocusListener(AddMotorCyclePlateFragment addMotorCyclePlateFragment, Drawable drawable, int i) {
        this.type = i;
        this.fragment = addMotorCyclePlateFragment;
        this.drawable = drawable;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Only type 0 reaches the lambda6 handler; every other value goes to lambda7.
        switch (this.type) {
            case 0:
                AddMotorCyclePlateFragment.setupViews$lambda8$lambda6(this.fragment, this.drawable, view, z);
                return;
            default:
                AddMotorCyclePlateFragment.setupViews$lambda8$lambda7(this.fragment, this.drawable, view, z);
                return;
        }
    }
}
