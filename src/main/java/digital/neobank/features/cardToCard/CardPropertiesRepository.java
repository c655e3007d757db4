/*
 * Abstracts storage of card properties and banks for the card-to-card screens. Each
 * Object-returning method takes a trailing Continuation, which is the Kotlin suspend-function
 * calling form.
 */
package digital.neobank.features.cardToCard;

import androidx.lifecycle.LiveData;

import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.CardProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CardPropertiesRepository {
    @Nullable
    Object getCardProperties(@NotNull Continuation<? super List<CardProperties>> c);

    /**
     * Raw LiveData with no type argument, so observers must cast what it emits.
     */
    LiveData getCardsLiveData();

    @Nullable
    Object saveBanks(@NotNull List<BankDto> bankDto, @NotNull Continuation<? super Unit> c);

    @Nullable
    Object saveCardProperties(@NotNull CardProperties cardProperties, @NotNull Continuation<? super Unit> c);
}
