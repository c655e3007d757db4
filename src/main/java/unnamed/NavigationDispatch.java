/*
 * Lets one class serve as many single-argument callbacks by fixing an index at construction and
 * branching on it in invoke. Indexes 0 to 16 forward to ModuleRegistry.declareModule30 through
 * declareModule46, an offset of 30; higher indexes call static methods on several
 * androidx.navigation classes, each with its own argument type. Since no cast happens before the
 * switch, the type the caller must pass depends entirely on the index chosen.
 */
package unnamed;

import CallbackTypes.ValueCallback;

import android.content.Context;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.F_2;
import androidx.navigation.M_2;
import androidx.navigation.Q_2;
import androidx.navigation.W_2;
import androidx.navigation.Z_2;
import androidx.navigation.a0_2;
import androidx.navigation.h0_2;
import androidx.navigation.PopUpToBuilder;

import modules.CallbackArg;

// Runs the function picked by the index given at construction; each case casts the argument itself.
public final class NavigationDispatch implements ValueCallback {
   /**
    * Fixed for the life of the instance; for example an index of 4 always reaches declareModule34,
    * and an index of 20 always expects a Context.
    */
   public final int index;

    public NavigationDispatch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.index) {
            case 0:
                // Indexes 0 to 16 add 30 to reach the method number; passing anything other than a
                // CallbackArg here fails with ClassCastException, while null gets through the
                // cast.
                return ModuleRegistry.declareModule30((CallbackArg)value);
            case 1:
                return ModuleRegistry.declareModule31((CallbackArg)value);
            case 2:
                return ModuleRegistry.declareModule32((CallbackArg)value);
            case 3:
                return ModuleRegistry.declareModule33((CallbackArg)value);
            case 4:
                return ModuleRegistry.declareModule34((CallbackArg)value);
            case 5:
                return ModuleRegistry.declareModule35((CallbackArg)value);
            case 6:
                return ModuleRegistry.declareModule36((CallbackArg)value);
            case 7:
                return ModuleRegistry.declareModule37((CallbackArg)value);
            case 8:
                return ModuleRegistry.declareModule38((CallbackArg)value);
            case 9:
                return ModuleRegistry.declareModule39((CallbackArg)value);
            case 10:
                return ModuleRegistry.declareModule40((CallbackArg)value);
            case 11:
                return ModuleRegistry.declareModule41((CallbackArg)value);
            case 12:
                return ModuleRegistry.declareModule42((CallbackArg)value);
            case 13:
                return ModuleRegistry.declareModule43((CallbackArg)value);
            case 14:
                return ModuleRegistry.declareModule44((CallbackArg)value);
            case 15:
                return ModuleRegistry.declareModule45((CallbackArg)value);
            case 16:
                return ModuleRegistry.declareModule46((CallbackArg)value);
            case 17:
                // From here on the argument types differ per case, so a caller that picks the
                // index must also supply the matching object, for example a Context for 17, 20, 22
                // and 23.
                return androidx.navigation.b_2.q((Context)value);
            case 18:
                return F_2.f((androidx.navigation.c_2)value);
            case 19:
                return F_2.d((PopUpToBuilder)value);
            case 20:
                return F_2.a((Context)value);
            case 21:
                return M_2.a((CreationExtras)value);
            case 22:
                return Q_2.b((Context)value);
            case 23:
                return Q_2.a((Context)value);
            case 24:
                // Cases 24 to 26 all expect a W_2, each passing it to a different static method.
                return W_2.a_2.a((W_2)value);
            case 25:
                return Z_2.a_2.a((W_2)value);
            case 26:
                return a0_2.q((W_2)value);
            case 27:
                return h0_2.c((PopUpToBuilder)value);
            case 28:
                return h0_2.b((PopUpToBuilder)value);
            // Indexes outside 0 to 28 reach this case and need a value castable to PopUpToBuilder.
            default:
                return h0_2.a((PopUpToBuilder)value);
        }
    }
}
