/*
 * Click listener that passes a stored int and target to one of three static handlers, chosen by a
 * type index; any type other than 0 or 1 reaches the default adapter handler.
 */
package androidx.navigation;

import android.os.Bundle;
import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import digital.neobank.features.standingOrder.StandingOrderDateSettingsFragment;

public final class p0_2 implements View.OnClickListener {

    public final int a;
    public final Object c;
    public final int b;

    /**
     * The argument order differs from the field order: the first argument, position, lands in b
     * and the second, type, in a. So new p0_2(3, 1, dots) makes clicks call DotsIndicator.v(dots,
     * 3, view).
     */
    public p0_2(int position, int type, Object target) {
        this.a = type;
        this.c = target;
        this.b = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                r0_2.d(this.b, (Bundle) this.c, view);
                break;
            case 1:
                DotsIndicator.v((DotsIndicator) this.c, this.b, view);
                break;
            default:
                StandingOrderDateSettingsFragment.CustomDatesAdapter.onRemoveClicked((StandingOrderDateSettingsFragment.CustomDatesAdapter) this.c, this.b, view);
                break;
        }
    }

    /**
     * A shortcut fixed to type 0, equal to p0_2(i, 0, bundle), so clicks go to r0_2.d with the
     * index and the Bundle.
     */
    public p0_2(int i, Bundle bundle) {
        this.a = 0;
        this.b = i;
        this.c = bundle;
    }
}
