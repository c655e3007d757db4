/*
 * ValueCallback that relays a delivered value to one of seven EnterTransactionPinFragment forward
 * methods chosen by type. It casts the value to the class that method takes: Failure, Boolean,
 * String, ValuePair or GeneralServerError. The caller must pair each type with results of the
 * matching class, or the cast throws at invoke time.
 */
package digital.neobank.features.cardToCard;

import callback.ValueCallback;

import common.ValuePair;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class PinFragmentResultHandler implements ValueCallback {
    // Selects which fragment handler invoke forwards to
    public final int type;
    public final EnterTransactionPinFragment fragment;

    public PinFragmentResultHandler(EnterTransactionPinFragment enterTransactionPinFragment, int type) {
        this.type = type;
        this.fragment = enterTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ( this.type )
        {
            case 0:
                return EnterTransactionPinFragment.forwardFailure( this.fragment, (Failure)obj );
            case 1:
                // Cast to Boolean without unboxing, so here and in type 5 a null result reaches
                // the fragment as null.
                return EnterTransactionPinFragment.forwardPinVerified( this.fragment, (Boolean)obj );
            case 2:
                return EnterTransactionPinFragment.forwardPinValid( this.fragment, (String)obj );
            case 3:
                return EnterTransactionPinFragment.forwardPairResult( this.fragment, (ValuePair)obj );
            case 4:
                return EnterTransactionPinFragment.forwardPinTextReceived( this.fragment, (String)obj );
            case 5:
                return EnterTransactionPinFragment.forwardActivationChanged( this.fragment, (Boolean)obj );
            default:
                return EnterTransactionPinFragment.forwardServerError( this.fragment, (GeneralServerError)obj );
        }
    }
}
