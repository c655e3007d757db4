/*
 * Emits a Pair of values from two LiveData sources whenever either one changes. Each source is
 * observed through a LiveDataObserver that holds the other source. An update from one side is
 * therefore paired with the other side's current value, read at that moment rather than cached.
 */
package digital.neobank.core.extentions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Pair;
import kotlin.Unit;

public final class CombinedLiveData extends MediatorLiveData {


    public CombinedLiveData(LiveData firstSource, LiveData secondSource) {
        // A null source is never observed, so its side of every emitted Pair is null.
        if (firstSource != null) {
            LiveDataObserver mergeFirst = new LiveDataObserver(this, secondSource, 0);
            addSource(firstSource, mergeFirst::invoke);
        }
        if (secondSource != null) {
            LiveDataObserver mergeSecond = new LiveDataObserver(this, firstSource, 1);
            addSource(secondSource, mergeSecond::invoke);
        }
    }


    public static Unit mergeFirst(CombinedLiveData owner, LiveData secondSource, Object firstValue) {
        return emitFirstPair(owner, secondSource, firstValue);
    }

    public static Unit mergeSecond(CombinedLiveData owner, LiveData firstSource, Object secondValue) {
        return emitSecondPair(owner, firstSource, secondValue);
    }

    private static final Unit emitFirstPair(CombinedLiveData owner, LiveData secondSource, Object firstValue) {
        // For example, if first emits 5 while second holds "a", the result is Pair(5, "a"); if
        // second has no value yet, getValue returns null and the pair is (5, null).
        owner.setValue(new Pair(firstValue, secondSource != null ? secondSource.getValue() : null));
        return Unit.INSTANCE;
    }

    private static final Unit emitSecondPair(CombinedLiveData owner, LiveData firstSource, Object secondValue) {
        owner.setValue(new Pair(firstSource != null ? firstSource.getValue() : null, secondValue));
        return Unit.INSTANCE;
    }
}
