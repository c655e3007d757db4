/*
 * Turns a fixed index into a two-argument factory: invoke casts its arguments to b_2 and ParamsArg
 * and passes both unchanged to one of ModuleRegistry.createInstance0 through createInstance29,
 * returning whatever that method returns. Index k picks createInstance k directly, so an instance
 * built with 12 always calls createInstance12. Nothing is stored besides the index, and invoke may
 * be called repeatedly.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.b_2;

import params.ParamsArg;

// Creates the instance picked by the index given at construction.
public final class ScopeDispatchA implements Function2 {
   /**
    * Only 0 to 28 are matched exactly; 29 and every out-of-range value, negative or too large,
    * fall to the default and call createInstance29 instead of failing.
    */
   public final int index;

    public ScopeDispatchA(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        // Both casts run before the switch, so a wrong type in either argument raises
        // ClassCastException even though only the chosen method would use it; null arguments pass
        // the casts.
        b_2 scope = (b_2)first;
        ParamsArg parameters = (ParamsArg)second;
        switch(index) {
            case 0:
                // Each case passes the same two references, scope first and parameters second, so
                // whatever the caller supplied reaches the factory as given.
                return ModuleRegistry.createInstance0(scope, parameters);
            case 1:
                return ModuleRegistry.createInstance1(scope, parameters);
            case 2:
                return ModuleRegistry.createInstance2(scope, parameters);
            case 3:
                return ModuleRegistry.createInstance3(scope, parameters);
            case 4:
                return ModuleRegistry.createInstance4(scope, parameters);
            case 5:
                return ModuleRegistry.createInstance5(scope, parameters);
            case 6:
                return ModuleRegistry.createInstance6(scope, parameters);
            case 7:
                return ModuleRegistry.createInstance7(scope, parameters);
            case 8:
                return ModuleRegistry.createInstance8(scope, parameters);
            case 9:
                return ModuleRegistry.createInstance9(scope, parameters);
            case 10:
                return ModuleRegistry.createInstance10(scope, parameters);
            case 11:
                return ModuleRegistry.createInstance11(scope, parameters);
            case 12:
                return ModuleRegistry.createInstance12(scope, parameters);
            case 13:
                return ModuleRegistry.createInstance13(scope, parameters);
            case 14:
                return ModuleRegistry.createInstance14(scope, parameters);
            case 15:
                return ModuleRegistry.createInstance15(scope, parameters);
            case 16:
                return ModuleRegistry.createInstance16(scope, parameters);
            case 17:
                return ModuleRegistry.createInstance17(scope, parameters);
            case 18:
                return ModuleRegistry.createInstance18(scope, parameters);
            case 19:
                return ModuleRegistry.createInstance19(scope, parameters);
            case 20:
                return ModuleRegistry.createInstance20(scope, parameters);
            case 21:
                return ModuleRegistry.createInstance21(scope, parameters);
            case 22:
                return ModuleRegistry.createInstance22(scope, parameters);
            case 23:
                return ModuleRegistry.createInstance23(scope, parameters);
            case 24:
                return ModuleRegistry.createInstance24(scope, parameters);
            case 25:
                return ModuleRegistry.createInstance25(scope, parameters);
            case 26:
                return ModuleRegistry.createInstance26(scope, parameters);
            case 27:
                return ModuleRegistry.createInstance27(scope, parameters);
            case 28:
                return ModuleRegistry.createInstance28(scope, parameters);
            // The default doubles as case 29, which is why the switch lists 29 explicit cases for
            // 30 targets.
            default:
                return ModuleRegistry.createInstance29(scope, parameters);
        }
    }
}
