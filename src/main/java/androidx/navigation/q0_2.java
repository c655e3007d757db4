/*
 * Puts thirty one-argument functions behind a single Function1 class. The only state is the index
 * given at construction; invoke casts its argument to the parameter type of the function that
 * index names, calls it and returns the result as an Object. Indices 0 to 28 have explicit cases,
 * and any other value, negatives included, goes to the Editable handler in the default branch.
 */
package androidx.navigation;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;

import digital.neobank.core.base.BaseBottomSheetDialogFragment;
import digital.neobank.core.base.MappingViewHolder;
import digital.neobank.core.components.permission.PermissionRequester;
import digital.neobank.core.di.NetworkModule;
import digital.neobank.core.di.PersistenceModule;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.extentions.SearchBarKt;
import digital.neobank.core.extentions.ViewExtensionsKt2;

import injection.DependencyModule;
import kotlin.jvm.functions.Function1;
import sqlite.SqliteStatement;
import sqlitedb.DatabaseHandle;
import sqlitedb.StatementHandle;
import tuple.Pair;

public final class q0_2 implements Function1 {

    /**
     * Renumbering a case changes the target of every instance built with that number.
     */
    public final int a;

    public q0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index given at construction selects the target function.
        switch (this.a) {
            case 0:
                // A mismatched argument type throws ClassCastException here at invocation; a null
                // argument passes any of these casts and reaches the target as null.
                return r0_2.a((View) obj);
            case 1:
                return r0_2.b((View) obj);
            case 2:
                // Cases 2 and 11 both take an h0_2, and cases 4 and 5 both take CreationExtras, so
                // only the index, not the argument type, tells which target a caller meant.
                return u0_2.a((h0_2) obj);
            case 3:
                return androidx.navigation.fragment.i_2.t((Pair) obj);
            case 4:
                return androidx.navigation.fragment.i_2.y((CreationExtras) obj);
            case 5:
                return androidx.navigation.internal.c_2.a((CreationExtras) obj);
            case 6:
                return androidx.navigation.internal.k_2.d((C_2) obj);
            case 7:
                return androidx.navigation.internal.k_2.j((W_2) obj);
            case 8:
                return androidx.navigation.internal.k_2.k((W_2) obj);
            case 9:
                return androidx.navigation.internal.k_2.m((W_2) obj);
            case 10:
                return androidx.navigation.internal.k_2.e((C_2) obj);
            case 11:
                return androidx.navigation.internal.k_2.l((h0_2) obj);
            case 12:
                return androidx.navigation.internal.n_2.a((W_2) obj);
            case 13:
                return androidx.room.L_2.a((SqliteStatement) obj);
            case 14:
                return androidx.room.V_2.a((SqliteStatement) obj);
            case 15:
                return androidx.room.W_2.c((SqliteStatement) obj);
            case 16:
                return androidx.room.support.h_2.a_2.a((DatabaseHandle) obj);
            case 17:
                // Cases 17 to 21 all take a StatementHandle and differ only in which static method
                // of the same holder class they call.
                return androidx.room.support.h_2.b_2.g((StatementHandle) obj);
            case 18:
                return androidx.room.support.h_2.b_2.b((StatementHandle) obj);
            case 19:
                return androidx.room.support.h_2.b_2.a((StatementHandle) obj);
            case 20:
                return androidx.room.support.h_2.b_2.d((StatementHandle) obj);
            case 21:
                return androidx.room.support.h_2.b_2.c((StatementHandle) obj);
            case 22:
                return BaseBottomSheetDialogFragment.dispatchIgnoredFailure((Failure) obj);
            case 23:
                return BaseBottomSheetDialogFragment.dispatchIgnoreFlag((Boolean) obj);
            case 24:
                // The one uncast case: an object of any class is passed straight through.
                return MappingViewHolder.mapValue(obj);
            case 25:
                return PermissionRequester.toKotlinUnit((Boolean) obj);
            case 26:
                return PersistenceModule.defineDatabaseModule((DependencyModule) obj);
            case 27:
                return NetworkModule.createNetworkModule((DependencyModule) obj);
            case 28:
                // Worked case: new q0_2(28).invoke("abc") returns whatever
                // SearchBarKt.unitResultWithText("abc") returns, while a non-String argument
                // throws instead.
                return SearchBarKt.unitResultWithText((String) obj);
            default:
                return ViewExtensionsKt2.handleTextChanged((Editable) obj);
        }
    }
}
