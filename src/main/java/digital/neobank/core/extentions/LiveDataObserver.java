/*
 * Serves as the observer CombinedLiveData registers for each source, where source holds the other
 * LiveData. Kind 0 puts the incoming value first in the pair; any other kind puts it second.
 */
package digital.neobank.core.extentions;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LiveData;

public final class LiveDataObserver implements Function1 {

    public final int kind;

    public final CombinedLiveData owner;

    public final LiveData source;

    public LiveDataObserver(
            CombinedLiveData owner,
            LiveData source,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {

            case 0 ->
                    {return CombinedLiveData.mergeFirst(owner, source, value); }

            default ->
                    { return CombinedLiveData.mergeSecond(owner, source, value); }

        }
    }


}
