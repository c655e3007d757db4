/*
 * Holds one two-argument function whose behaviour kind fixes at construction; invoke casts both
 * arguments to the types the chosen branch needs and returns that branch's result. Kinds 0 to 18
 * are factory methods on NetworkModule that take a Koin Scope and a parameter holder. Kinds 19 to
 * 22 handle feature lists and selections, 23 and 24 go through TypeCaches, and the remaining kinds
 * hand their arguments to library helpers. An argument of the wrong type fails with
 * ClassCastException at invoke time, not at construction.
 */
package digital.neobank.core.di;

import caching.TypeCaches;

import digital.neobank.features.billPayment.BillMyBillsAdapter;
import digital.neobank.features.myAccounts.MyAccountsRepositoryImpl;
import digital.neobank.features.myCards.MyCardsRepositoryImpl;
import digital.neobank.features.openAccount.ConfigurationWithItems;
import digital.neobank.features.openAccount.campaignAndWage.ConfigurationsAdapter;

import java.util.List;

import kotlin.coroutines.j_2;
import kotlin.coroutines.l_2;
import kotlin.coroutines.n_2;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.t_2;

import kotlinx.coroutines.G_2;

import org.koin.core.scope.Scope;

import reflection.ClassRef;

public final class ModuleDefinition implements Function2 {

    public final int kind;

    public ModuleDefinition(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {

            // Network factories take the Scope first and the parameter holder second, the order in
            // which Koin passes arguments to a definition.
            case 0 ->
                    { return NetworkModule.contactClientFactory((Scope) first, (params.ParamsArg) second); }

            case 1 ->
                    { return NetworkModule.contactRetrofitFactory((Scope) first, (params.ParamsArg) second); }

            case 2 ->
                    { return NetworkModule.debugClientFactory((Scope) first, (params.ParamsArg) second); }

            case 3 ->
                    { return NetworkModule.mockRetrofitFactory((Scope) first, (params.ParamsArg) second); }

            case 4 ->
                    { return NetworkModule.anonymousClientFactory((Scope) first, (params.ParamsArg) second); }

            case 5 ->
                    { return NetworkModule.anonymousRetrofitFactory((Scope) first, (params.ParamsArg) second); }

            case 6 ->
                    { return NetworkModule.gsonRetrofitFactory((Scope) first, (params.ParamsArg) second); }

            case 7 ->
                    { return NetworkModule.uploadVideoClientFactory((Scope) first, (params.ParamsArg) second); }

            case 8 ->
                    { return NetworkModule.preferenceStoreFactory((Scope) first, (params.ParamsArg) second); }

            case 9 ->
                    { return NetworkModule.uploadVideoRetrofitFactory((Scope) first, (params.ParamsArg) second); }

            case 10 ->
                    { return NetworkModule.oAuthServiceFactory((Scope) first, (params.ParamsArg) second); }

            case 11 ->
                    { return NetworkModule.authStoreFactory((Scope) first, (params.ParamsArg) second); }

            case 12 ->
                    { return NetworkModule.refreshAuthenticatorFactory((Scope) first, (params.ParamsArg) second); }

            case 13 ->
                    { return NetworkModule.authenticatedClientFactory((Scope) first, (params.ParamsArg) second); }

            case 14 ->
                    { return NetworkModule.authenticatedRetrofitFactory((Scope) first, (params.ParamsArg) second); }

            case 15 ->
                    { return NetworkModule.encryptedAuthStoreFactory((Scope) first, (params.ParamsArg) second); }

            case 16 ->
                    { return NetworkModule.encryptedClientFactory((Scope) first, (params.ParamsArg) second); }

            case 17 ->
                    { return NetworkModule.longTimeoutClientFactory((Scope) first, (params.ParamsArg) second); }

            case 18 ->
                    { return NetworkModule.encryptedRetrofitFactory((Scope) first, (params.ParamsArg) second); }

            // Argument order is reversed here: the String arrives as second and the List as first.
            case 19 ->
                    { return BillMyBillsAdapter.filterBills((String) second, (List) first); }

            // Kinds 20 and 21 both take two Lists and pass them in the order received, so swapping
            // first and second swaps them in the call.
            case 20 ->
                    { return MyAccountsRepositoryImpl.concatAccounts((List) first, (List) second); }

            case 21 ->
                    { return MyCardsRepositoryImpl.concatCards((List) first, (List) second); }

            // first must be a ConfigurationWithItems and second a String.
            case 22 ->
                    { return ConfigurationsAdapter.ignoreSelection((ConfigurationWithItems) first, (String) second); }

            // Kinds 23 and 24 take the same ClassRef and List pair; 24 goes through resolveCached
            // instead of resolve.
            case 23 ->
                    { return TypeCaches.resolve((ClassRef) first, (List) second); }

            case 24 ->
                    { return TypeCaches.resolveCached((ClassRef) first, (List) second); }

            // first must be a String here.
            case 25 ->
                    { return kotlin.coroutines.d_2.e((String) first, (l_2) second); }

            case 26 ->
                    { return j_2.a((n_2) first, (l_2) second); }

            case 27 ->
                    { return t_2.d0(first, second); }

            case 28 ->
                    { return t_2.Z(first, second); }

            // Kind 29, any larger value and any negative value land here; first must be a Boolean.
            default ->
                    { return G_2.c((Boolean) first, (l_2) second); }

        }
    }

}
