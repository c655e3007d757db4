/*
 * Keeps no state besides the selector, so two instances with the same selector behave the same.
 * invoke casts the argument to the type its chosen target takes, and a value of another type
 * throws ClassCastException when the function is called, not when it is built. Cases 0 to 9 reach
 * the custom-view adapters and the province-city formatter, and 10 and 11 go through
 * ChargeBoxUtils. Cases 12 to 27 go to functions in kotlin and kotlinx packages, and 28 goes to
 * the term-deposit receipt fragment.
 */
package digital.neobank.platform;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.features.broker.termDeposit.TermDepositTransactionResponse;
import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionReceiptFragment;
import digital.neobank.platform.custom_views.AllowedDocumentTypeAdapter;
import digital.neobank.platform.custom_views.ItemModel;
import digital.neobank.platform.custom_views.ItemSelectAdapter;
import digital.neobank.platform.custom_views.KeepStateAmountRadioAdapter;
import digital.neobank.platform.custom_views.KeepStateRadioAdapter;
import digital.neobank.platform.custom_views.ProvinceCityFormatter;
import digital.neobank.platform.custom_views.RadioListAdapter;

import kotlin.sequences.m_2;
import kotlin.sequences.r_2;
import kotlin.sequences.t_2;
import kotlin.text.J_2;
import kotlin.text.x_2;

import kotlinx.coroutines.H_2;
import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.flow.y_2;
import kotlinx.coroutines.q0_2;

import mappers.TermDepositTransactionMapper;
import typeref.ClassRef;
import typeutil.ChargeBoxUtils;

// One function object shared by many call sites; the selector picks the wrapped call.
public final class KotlinLambdaDispatcher implements Function1 {
    public final int selector;

    public KotlinLambdaDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return BaseFragment.ignoreBoolean((Boolean) value);
            case 1:
                return KeepStateAmountRadioAdapter.notifyItemSelected(value);
            // Case 2 needs a boxed Double, so an Integer or Float fails the cast even though it is
            // numeric.
            case 2:
                return KeepStateAmountRadioAdapter.notifyAmountChanged((Double) value);
            case 3:
                return ProvinceCityFormatter.format((ProvinceCityDto) value);
            case 4:
                return ItemSelectAdapter.ignoreSelection((ItemModel) value);
            case 5:
                return RadioListAdapter.ignoreSelection(value);
            // Cases 6 and 8 accept any object, while 7 and 9 require a String, so a caller must
            // pick the selector that matches what it passes.
            case 6:
                return KeepStateRadioAdapter.ignoreObjectValue(value);
            case 7:
                return KeepStateRadioAdapter.ignoreStringValue((String) value);
            case 8:
                return AllowedDocumentTypeAdapter.ignoreObjectValue(value);
            case 9:
                return AllowedDocumentTypeAdapter.ignoreStringValue((String) value);
            case 10:
                return ChargeBoxUtils.kClassName((ClassRef) value);
            case 11:
                return ChargeBoxUtils.kClassType((ClassRef) value);
            // The selector numbers are the only link to the call sites, so renumbering or
            // reordering a case rebinds every caller that used that number.
            case 12:
                return r_2.e((m_2) value);
            case 13:
                return r_2.h((Iterable) value);
            case 14:
                return r_2.g(value);
            case 15:
                return t_2.W((kotlin.collections.M_2) value);
            case 16:
                return t_2.f0(value);
            case 17:
                return t_2.c0(value);
            case 18:
                return x_2.g((String) value);
            case 19:
                return J_2.w6((CharSequence) value);
            case 20:
                return J_2.v6((CharSequence) value);
            case 21:
                return J_2.x6((CharSequence) value);
            case 22:
                return H_2.a_2.c((kotlin.coroutines.l_2) value);
            case 23:
                return q0_2.a_2.c((kotlin.coroutines.l_2) value);
            // Case 24 passes the value through uncast, while case 25 requires a Throwable.
            case 24:
                return s_2.b(value);
            case 25:
                return y_2.a((Throwable) value);
            case 26:
                return kotlinx.serialization.descriptors.j_2.a((kotlinx.serialization.descriptors.a_2) value);
            case 27:
                return kotlinx.serialization.descriptors.j_2.b((kotlinx.serialization.descriptors.a_2) value);
            case 28:
                return TermDepositTransactionReceiptFragment.ignoreValueCallback((Boolean) value);
            // Selector 29 and above, and any negative selector, land here and need a
            // TermDepositTransactionResponse.
            default:
                return TermDepositTransactionMapper.mapResponse((TermDepositTransactionResponse) value);
        }
    }
}
