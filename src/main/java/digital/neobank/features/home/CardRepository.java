/*
 * Declares two suspend-style operations that take a Kotlin Continuation: one yields a list of
 * CardProperties, and the other takes a CardProperties and yields Unit.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.CardProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardRepository {
    Object loadCards(Continuation<? super List<CardProperties>> continuation);

    Object removeCard(CardProperties cardProperties, Continuation<? super Unit> continuation);
}
