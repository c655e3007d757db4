package digital.neobank.core.extentions;

import androidx.lifecycle.O_2;
import androidx.lifecycle.S_2;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Emits a Pair holding the latest value from each source, whenever either source changes.
 */
public final class CombinedLiveData extends S_2 {


    public CombinedLiveData(O_2 firstSource, O_2 secondSource) {
        // A null source is never observed, and its slot in the emitted pair is null.
        if (firstSource != null) {
            // The observer on the first source is given the second source, so it can read that
            // source's current value.
            LiveDataObserver mergeFirst = new LiveDataObserver(this, secondSource, 0);
            s(firstSource, new CallbackObserver(mergeFirst));
        }
        if (secondSource != null) {
            LiveDataObserver mergeSecond = new LiveDataObserver(this, firstSource, 1);
            s(secondSource, new CallbackObserver(mergeSecond));
        }
    }


    public static Unit mergeFirst(CombinedLiveData owner, O_2 secondSource, Object firstValue) {
        return emitFirstPair(owner, secondSource, firstValue);
    }

    public static Unit mergeSecond(CombinedLiveData owner, O_2 firstSource, Object secondValue) {
        return emitSecondPair(owner, firstSource, secondValue);
    }

    private static final Unit emitFirstPair(CombinedLiveData owner, O_2 secondSource, Object firstValue) {
        // The second source's value is read at the moment of emission. It may be null if nothing
        // has been set yet.
        owner.r(new Pair(firstValue, secondSource != null ? secondSource.f() : null));
        return Unit.INSTANCE;
    }

    private static final Unit emitSecondPair(CombinedLiveData owner, O_2 firstSource, Object secondValue) {
        owner.r(new Pair(firstSource != null ? firstSource.f() : null, secondValue));
        return Unit.INSTANCE;
    }
}
