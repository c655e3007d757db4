/*
 * Spreads one fixed index across three factory groups: indexes 0 to 16 call
 * ModuleRegistry.createInstance90 through createInstance106, indexes 17 to 26 call
 * PersistenceModule.createInstance0 through createInstance9, and the rest call NetworkModule's
 * createInstance0 to createInstance2. invoke casts its two arguments to b_2 and ParamsArg,
 * forwards both to the chosen method and returns its result. Only the final index is kept, so each
 * instance stays bound to one factory.
 */
package unnamed;

import digital.neobank.core.di.NetworkModule;
import digital.neobank.core.di.PersistenceModule;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.b_2;

import params.ParamsArg;

// Creates the instance picked by the index given at construction.
public final class ScopeDispatchD implements Function2 {
   /**
    * Worked mapping: 10 gives ModuleRegistry.createInstance100 (index plus 90), 20 gives
    * PersistenceModule.createInstance3 (index minus 17), 28 gives NetworkModule.createInstance1
    * (index minus 27).
    */
   public final int index;

    public ScopeDispatchD(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        // Casts happen ahead of the switch, so wrong argument types throw ClassCastException for
        // every index, while null values pass through to the factory.
        b_2 scope = (b_2)first;
        ParamsArg parameters = (ParamsArg)second;
        switch(index) {
            case 0:
                return ModuleRegistry.createInstance90(scope, parameters);
            case 1:
                return ModuleRegistry.createInstance91(scope, parameters);
            case 2:
                return ModuleRegistry.createInstance92(scope, parameters);
            case 3:
                return ModuleRegistry.createInstance93(scope, parameters);
            case 4:
                return ModuleRegistry.createInstance94(scope, parameters);
            case 5:
                return ModuleRegistry.createInstance95(scope, parameters);
            case 6:
                return ModuleRegistry.createInstance96(scope, parameters);
            case 7:
                return ModuleRegistry.createInstance97(scope, parameters);
            case 8:
                return ModuleRegistry.createInstance98(scope, parameters);
            case 9:
                return ModuleRegistry.createInstance99(scope, parameters);
            case 10:
                return ModuleRegistry.createInstance100(scope, parameters);
            case 11:
                return ModuleRegistry.createInstance101(scope, parameters);
            case 12:
                return ModuleRegistry.createInstance102(scope, parameters);
            case 13:
                return ModuleRegistry.createInstance103(scope, parameters);
            case 14:
                return ModuleRegistry.createInstance104(scope, parameters);
            case 15:
                return ModuleRegistry.createInstance105(scope, parameters);
            case 16:
                return ModuleRegistry.createInstance106(scope, parameters);
            case 17:
                // The PersistenceModule block restarts numbering at 0, so the method number is the
                // index minus 17.
                return PersistenceModule.createInstance0(scope, parameters);
            case 18:
                return PersistenceModule.createInstance1(scope, parameters);
            case 19:
                return PersistenceModule.createInstance2(scope, parameters);
            case 20:
                return PersistenceModule.createInstance3(scope, parameters);
            case 21:
                return PersistenceModule.createInstance4(scope, parameters);
            case 22:
                return PersistenceModule.createInstance5(scope, parameters);
            case 23:
                return PersistenceModule.createInstance6(scope, parameters);
            case 24:
                return PersistenceModule.createInstance7(scope, parameters);
            case 25:
                return PersistenceModule.createInstance8(scope, parameters);
            case 26:
                return PersistenceModule.createInstance9(scope, parameters);
            case 27:
                // The NetworkModule block restarts at 0 again: the method number is the index
                // minus 27.
                return NetworkModule.createInstance0(scope, parameters);
            case 28:
                return NetworkModule.createInstance1(scope, parameters);
            // Index 29 and any out-of-range value, negative or above 29, both reach
            // NetworkModule.createInstance2 rather than an error.
            default:
                return NetworkModule.createInstance2(scope, parameters);
        }
    }
}
