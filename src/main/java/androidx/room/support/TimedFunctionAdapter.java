/*
 * Binds one long to one of four targets chosen by kind. Kinds 0 and 1 pass it to readTimestamp and
 * readTimedValue with the argument as a SupportSQLiteDatabase. Kind 2 passes it to newChargeDto
 * with the argument as a UserDeviceDto. Any other kind passes it, with the argument uncast, to
 * FlowTimeouts.timeoutFor.
 */
package androidx.room.support;

import db.SupportSQLiteDatabase;
import functions.UnaryFunction;

import digital.neobank.features.bankCardPayment.UserDeviceDto;
import digital.neobank.features.bankCardPayment.WalletChargeRepositoryImpl;

import kotlinx.coroutines.flow.FlowTimeouts;

public final class TimedFunctionAdapter implements UnaryFunction {

    public final int kind;
    public final long value;

    /**
     * The bound value comes before the kind in this constructor's parameters.
     */
    public TimedFunctionAdapter(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        long captured = this.value;
        switch (this.kind) {
            case 0:
                return SupportDatabaseHelper.ConfirmScreenDirectionBuilder.readTimestamp(captured, (SupportSQLiteDatabase) obj);
            case 1:
                return SupportDatabaseHelper.ConfirmScreenDirectionBuilder.readTimedValue(captured, (SupportSQLiteDatabase) obj);
            case 2:
                return WalletChargeRepositoryImpl.newChargeDto(captured, (UserDeviceDto) obj);
            default:
                return FlowTimeouts.timeoutFor(captured, obj);
        }
    }
}
