/*
 * Works like the other index-driven factories but covers the next block of ModuleRegistry methods:
 * invoke casts its two arguments to b_2 and ParamsArg and forwards them to one of createInstance30
 * through createInstance59. The method number is the index plus 30, so an instance built with 5
 * calls createInstance35 and one built with 28 calls createInstance58. Only the index is stored,
 * so repeated calls always reach the same method.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.b_2;

import params.ParamsArg;

// Creates the instance picked by the index given at construction.
public final class ScopeDispatchB implements Function2 {
   /**
    * Expected range is 0 to 29; any other value, such as -1 or 40, is not rejected and lands on
    * createInstance59 through the default case.
    */
   public final int index;

    public ScopeDispatchB(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        // Casting both arguments up front means a mismatched type fails with ClassCastException
        // before any factory runs, regardless of the index; a null argument is not caught by
        // either cast.
        b_2 scope = (b_2)first;
        ParamsArg parameters = (ParamsArg)second;
        switch(index) {
            case 0:
                // Offset of 30 from the index: case 0 maps to createInstance30, keeping this range
                // apart from the 0 to 29 block handled by ScopeDispatchA.
                return ModuleRegistry.createInstance30(scope, parameters);
            case 1:
                return ModuleRegistry.createInstance31(scope, parameters);
            case 2:
                return ModuleRegistry.createInstance32(scope, parameters);
            case 3:
                return ModuleRegistry.createInstance33(scope, parameters);
            case 4:
                return ModuleRegistry.createInstance34(scope, parameters);
            case 5:
                return ModuleRegistry.createInstance35(scope, parameters);
            case 6:
                return ModuleRegistry.createInstance36(scope, parameters);
            case 7:
                return ModuleRegistry.createInstance37(scope, parameters);
            case 8:
                return ModuleRegistry.createInstance38(scope, parameters);
            case 9:
                return ModuleRegistry.createInstance39(scope, parameters);
            case 10:
                return ModuleRegistry.createInstance40(scope, parameters);
            case 11:
                return ModuleRegistry.createInstance41(scope, parameters);
            case 12:
                return ModuleRegistry.createInstance42(scope, parameters);
            case 13:
                return ModuleRegistry.createInstance43(scope, parameters);
            case 14:
                return ModuleRegistry.createInstance44(scope, parameters);
            case 15:
                return ModuleRegistry.createInstance45(scope, parameters);
            case 16:
                return ModuleRegistry.createInstance46(scope, parameters);
            case 17:
                return ModuleRegistry.createInstance47(scope, parameters);
            case 18:
                return ModuleRegistry.createInstance48(scope, parameters);
            case 19:
                return ModuleRegistry.createInstance49(scope, parameters);
            case 20:
                return ModuleRegistry.createInstance50(scope, parameters);
            case 21:
                return ModuleRegistry.createInstance51(scope, parameters);
            case 22:
                return ModuleRegistry.createInstance52(scope, parameters);
            case 23:
                return ModuleRegistry.createInstance53(scope, parameters);
            case 24:
                return ModuleRegistry.createInstance54(scope, parameters);
            case 25:
                return ModuleRegistry.createInstance55(scope, parameters);
            case 26:
                return ModuleRegistry.createInstance56(scope, parameters);
            case 27:
                return ModuleRegistry.createInstance57(scope, parameters);
            case 28:
                return ModuleRegistry.createInstance58(scope, parameters);
            // Index 29 and every unmatched index end here, calling createInstance59.
            default:
                return ModuleRegistry.createInstance59(scope, parameters);
        }
    }
}
