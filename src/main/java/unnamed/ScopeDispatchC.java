/*
 * Maps a fixed index onto ModuleRegistry.createInstance60 through createInstance89, adding 60 to
 * the index to get the method number; index 0 calls createInstance60 and index 17 calls
 * createInstance77. invoke casts the first argument to b_2 and the second to ParamsArg, then
 * forwards both to the chosen method and returns its result as is. With nothing but a final index
 * as state, one instance always targets one method.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.b_2;

import params.ParamsArg;

// Creates the instance picked by the index given at construction.
public final class ScopeDispatchC implements Function2 {
   /**
    * Valid values are 0 to 29; anything else, including negatives, is treated as 29 by the default
    * branch, so createInstance89 runs instead of an error being raised.
    */
   public final int index;

    public ScopeDispatchC(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        // These casts fire on every call before the index is examined, so both arguments must have
        // the right types, or be null, for any case to run.
        b_2 scope = (b_2)first;
        ParamsArg parameters = (ParamsArg)second;
        switch(index) {
            case 0:
                // Every case forwards the same two references in the same order, scope first, then
                // parameters.
                return ModuleRegistry.createInstance60(scope, parameters);
            case 1:
                return ModuleRegistry.createInstance61(scope, parameters);
            case 2:
                return ModuleRegistry.createInstance62(scope, parameters);
            case 3:
                return ModuleRegistry.createInstance63(scope, parameters);
            case 4:
                return ModuleRegistry.createInstance64(scope, parameters);
            case 5:
                return ModuleRegistry.createInstance65(scope, parameters);
            case 6:
                return ModuleRegistry.createInstance66(scope, parameters);
            case 7:
                return ModuleRegistry.createInstance67(scope, parameters);
            case 8:
                return ModuleRegistry.createInstance68(scope, parameters);
            case 9:
                return ModuleRegistry.createInstance69(scope, parameters);
            case 10:
                return ModuleRegistry.createInstance70(scope, parameters);
            case 11:
                return ModuleRegistry.createInstance71(scope, parameters);
            case 12:
                return ModuleRegistry.createInstance72(scope, parameters);
            case 13:
                return ModuleRegistry.createInstance73(scope, parameters);
            case 14:
                return ModuleRegistry.createInstance74(scope, parameters);
            case 15:
                return ModuleRegistry.createInstance75(scope, parameters);
            case 16:
                return ModuleRegistry.createInstance76(scope, parameters);
            case 17:
                return ModuleRegistry.createInstance77(scope, parameters);
            case 18:
                return ModuleRegistry.createInstance78(scope, parameters);
            case 19:
                return ModuleRegistry.createInstance79(scope, parameters);
            case 20:
                return ModuleRegistry.createInstance80(scope, parameters);
            case 21:
                return ModuleRegistry.createInstance81(scope, parameters);
            case 22:
                return ModuleRegistry.createInstance82(scope, parameters);
            case 23:
                return ModuleRegistry.createInstance83(scope, parameters);
            case 24:
                return ModuleRegistry.createInstance84(scope, parameters);
            case 25:
                return ModuleRegistry.createInstance85(scope, parameters);
            case 26:
                return ModuleRegistry.createInstance86(scope, parameters);
            case 27:
                return ModuleRegistry.createInstance87(scope, parameters);
            case 28:
                return ModuleRegistry.createInstance88(scope, parameters);
            // Reached by index 29 and by any index outside 0 to 28, so an unexpected index still
            // produces an object from createInstance89.
            default:
                return ModuleRegistry.createInstance89(scope, parameters);
        }
    }
}
