package digital.neobank.core.extentions;

import CallbackTypes.ValueCallback;

import androidx.lifecycle.O_2;

/**
 * Routes a value from one source into the owner's merge. source is the other input, whose current
 * value is paired with the new one.
 */
public final class LiveDataObserver implements ValueCallback {

    public final int kind;

    public final CombinedLiveData owner;

    public final O_2 source;

    public LiveDataObserver(
            CombinedLiveData owner,
            O_2 source,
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
