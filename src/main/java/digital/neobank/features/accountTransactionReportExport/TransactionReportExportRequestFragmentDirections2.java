/*
 * Builds the navigation directions used to leave the transaction report export request screen.
 * Three factories delegate to AddressDirections and return what it builds. Two return
 * argument-less ActionOnlyNavDirections for fixed action ids. One creates
 * ToConfirmEnglishInfoAction, which keeps seven string arguments in a map. The constructor fills
 * and null-checks that map, chained setters can change it, and getArguments copies it into a
 * Bundle when navigation runs. equals and hashCode compare the same seven values plus the action
 * id.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.AddressDirections;
import digital.neobank.R;

public class TransactionReportExportRequestFragmentDirections2 {

    /**
     * Private, so the class is used only through its static factories.
     */
    private TransactionReportExportRequestFragmentDirections2() {
    }

    /**
     * Returns the AddressDirections.actionAddress() result directly; this class adds no arguments
     * of its own.
     */
    @androidx.annotation.NonNull
    public static AddressDirections.ActionGlobalAddress actionToTransactionReportTypes() {
        return AddressDirections.actionAddress();
    }

    /**
     * Passes packageId unchanged to AddressDirections.actionChargePackage, so any long value,
     * including 0 or a negative one, is accepted here without a check.
     */
    @androidx.annotation.NonNull
    public static AddressDirections.ActionGlobalChargePackage actionToTransactionDetail(long packageId) {
        return AddressDirections.actionChargePackage(packageId);
    }

    /**
     * Exposes whatever AddressDirections.actionFromAddress() builds only through the plain
     * NavDirections type.
     */
    @androidx.annotation.NonNull
    public static NavDirections actionToReportHistory() {
        return AddressDirections.actionFromAddress();
    }

    /**
     * All seven strings must be non-null. The constructor checks them in parameter order and
     * throws IllegalArgumentException for the first null it finds, so a null fromDate is reported
     * even when toDate is null too.
     */
    @androidx.annotation.NonNull
    public static TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction actionToConfirmEnglishInfo(@androidx.annotation.NonNull java.lang.String accountTransactionReportId, @androidx.annotation.NonNull java.lang.String fromDate, @androidx.annotation.NonNull java.lang.String fromDateShortPersian, @androidx.annotation.NonNull java.lang.String toDate, @androidx.annotation.NonNull java.lang.String toDateShortPersian, @androidx.annotation.NonNull java.lang.String transactionType, @androidx.annotation.NonNull java.lang.String reportLanguage) {
        return new TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction(accountTransactionReportId, fromDate, fromDateShortPersian, toDate, toDateShortPersian, transactionType, reportLanguage);
    }

    /**
     * Carries only the action id R.id.actionToEnglishInfoPrint, so the destination receives no
     * arguments from this side.
     */
    public static NavDirections actionToEnglishInfoPrint() {
        return new ActionOnlyNavDirections(R.id.actionToEnglishInfoPrint);
    }

    /**
     * Same shape as the English variant, but bound to R.id.actionToPersianInfoPrint.
     */
    public static NavDirections actionToPersianInfoPrint() {
        return new ActionOnlyNavDirections(R.id.actionToPersianInfoPrint);
    }

    /**
     * The setters change the map of this same instance and return it, so calls can be chained
     * after the factory and every holder of the instance sees the change.
     */
    public static class ToConfirmEnglishInfoAction implements NavDirections {
        /**
         * Raw map from argument name to String. Its keys match the Bundle keys written by
         * getArguments, and after construction all seven are present with non-null values.
         */
        private final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so values changed through setters after an
            // earlier call appear in the next one.
            Bundle __result = new Bundle();
            // Each key is copied only when present. Since the constructor stores all seven, the
            // Bundle normally holds all seven strings under the same names.
            if (arguments.containsKey("accountTransactionReportId")) {
                String accountTransactionReportId = (String) arguments.get("accountTransactionReportId");
                __result.putString("accountTransactionReportId", accountTransactionReportId);
            }
            if (arguments.containsKey("fromDate")) {
                String fromDate = (String) arguments.get("fromDate");
                __result.putString("fromDate", fromDate);
            }
            if (arguments.containsKey("fromDateShortPersian")) {
                String fromDateShortPersian = (String) arguments.get("fromDateShortPersian");
                __result.putString("fromDateShortPersian", fromDateShortPersian);
            }
            if (arguments.containsKey("toDate")) {
                String toDate = (String) arguments.get("toDate");
                __result.putString("toDate", toDate);
            }
            if (arguments.containsKey("toDateShortPersian")) {
                String toDateShortPersian = (String) arguments.get("toDateShortPersian");
                __result.putString("toDateShortPersian", toDateShortPersian);
            }
            if (arguments.containsKey("transactionType")) {
                String transactionType = (String) arguments.get("transactionType");
                __result.putString("transactionType", transactionType);
            }
            if (arguments.containsKey("reportLanguage")) {
                String reportLanguage = (String) arguments.get("reportLanguage");
                __result.putString("reportLanguage", reportLanguage);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionToConfirmEnglishInfo;
        }

        /**
         * Each getter casts the stored value back to String. They can be marked non-null because
         * the constructor and every setter refuse null.
         */
        @androidx.annotation.NonNull
        public String getAccountTransactionReportId() {
            return (String) arguments.get("accountTransactionReportId");
        }

        @androidx.annotation.NonNull
        public String getFromDate() {
            return (String) arguments.get("fromDate");
        }

        @androidx.annotation.NonNull
        public String getFromDateShortPersian() {
            return (String) arguments.get("fromDateShortPersian");
        }

        @androidx.annotation.NonNull
        public String getToDate() {
            return (String) arguments.get("toDate");
        }

        @androidx.annotation.NonNull
        public String getToDateShortPersian() {
            return (String) arguments.get("toDateShortPersian");
        }

        @androidx.annotation.NonNull
        public String getTransactionType() {
            return (String) arguments.get("transactionType");
        }

        @androidx.annotation.NonNull
        public String getReportLanguage() {
            return (String) arguments.get("reportLanguage");
        }

        /**
         * Two actions are equal only when each of the seven keys is present on both sides or on
         * neither, each value matches, and the action ids agree. The first difference found
         * returns false at once.
         */
        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction that = (TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction) object;
            if (arguments.containsKey("accountTransactionReportId") != that.arguments.containsKey("accountTransactionReportId")) {
                return false;
            }
            // A null on one side and a value on the other counts as unequal, while two nulls count
            // as equal; non-null values are compared with String.equals.
            if (getAccountTransactionReportId() != null ? !getAccountTransactionReportId().equals(that.getAccountTransactionReportId()) : that.getAccountTransactionReportId() != null) {
                return false;
            }
            if (arguments.containsKey("fromDate") != that.arguments.containsKey("fromDate")) {
                return false;
            }
            if (getFromDate() != null ? !getFromDate().equals(that.getFromDate()) : that.getFromDate() != null) {
                return false;
            }
            if (arguments.containsKey("fromDateShortPersian") != that.arguments.containsKey("fromDateShortPersian")) {
                return false;
            }
            if (getFromDateShortPersian() != null ? !getFromDateShortPersian().equals(that.getFromDateShortPersian()) : that.getFromDateShortPersian() != null) {
                return false;
            }
            if (arguments.containsKey("toDate") != that.arguments.containsKey("toDate")) {
                return false;
            }
            if (getToDate() != null ? !getToDate().equals(that.getToDate()) : that.getToDate() != null) {
                return false;
            }
            if (arguments.containsKey("toDateShortPersian") != that.arguments.containsKey("toDateShortPersian")) {
                return false;
            }
            if (getToDateShortPersian() != null ? !getToDateShortPersian().equals(that.getToDateShortPersian()) : that.getToDateShortPersian() != null) {
                return false;
            }
            if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
                return false;
            }
            if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
                return false;
            }
            if (arguments.containsKey("reportLanguage") != that.arguments.containsKey("reportLanguage")) {
                return false;
            }
            if (getReportLanguage() != null ? !getReportLanguage().equals(that.getReportLanguage()) : that.getReportLanguage() != null) {
                return false;
            }
            // Checked last, after all arguments; for two instances of this class it is the same
            // constant, so it never decides the result here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the seven values and the action id in the same order as equals, using 31 * result
         * + part with null counted as 0, so equal actions give equal hashes. Starting from 1, a
         * first hash of 2 gives 33, and a second hash of 1 then gives 31 * 33 + 1 = 1024. Larger
         * values simply wrap on int overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAccountTransactionReportId() != null ? getAccountTransactionReportId().hashCode() : 0);
            result = 31 * result + (getFromDate() != null ? getFromDate().hashCode() : 0);
            result = 31 * result + (getFromDateShortPersian() != null ? getFromDateShortPersian().hashCode() : 0);
            result = 31 * result + (getToDate() != null ? getToDate().hashCode() : 0);
            result = 31 * result + (getToDateShortPersian() != null ? getToDateShortPersian().hashCode() : 0);
            result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
            result = 31 * result + (getReportLanguage() != null ? getReportLanguage().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public java.lang.String toString() {
            // Prints the action id and all seven values; a null value would appear as the text
            // null through string concatenation.
            return "ActionTransactionReportPrintRequestFragmentToAccountTransactionConfirmEnglishInfoFragment(actionId=" + getActionId() + "){"
                    + "accountTransactionReportId=" + getAccountTransactionReportId()
                    + ", fromDate=" + getFromDate()
                    + ", fromDateShortPersian=" + getFromDateShortPersian()
                    + ", toDate=" + getToDate()
                    + ", toDateShortPersian=" + getToDateShortPersian()
                    + ", transactionType=" + getTransactionType()
                    + ", reportLanguage=" + getReportLanguage()
                    + "}";
        }

        /**
         * Private, so instances come only from actionToConfirmEnglishInfo. Each value is checked
         * and stored before the next is examined. When one is null, the exception leaves the
         * half-filled object unreachable, so no caller ever holds it.
         */
        private ToConfirmEnglishInfoAction(@androidx.annotation.NonNull java.lang.String accountTransactionReportId, @androidx.annotation.NonNull java.lang.String fromDate, @androidx.annotation.NonNull java.lang.String fromDateShortPersian, @androidx.annotation.NonNull java.lang.String toDate, @androidx.annotation.NonNull java.lang.String toDateShortPersian, @androidx.annotation.NonNull java.lang.String transactionType, @androidx.annotation.NonNull java.lang.String reportLanguage) {
            if (accountTransactionReportId == null) {
                throw new IllegalArgumentException("Argument \"accountTransactionReportId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("accountTransactionReportId", accountTransactionReportId);
            if (fromDate == null) {
                throw new IllegalArgumentException("Argument \"fromDate\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromDate", fromDate);
            if (fromDateShortPersian == null) {
                throw new IllegalArgumentException("Argument \"fromDateShortPersian\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromDateShortPersian", fromDateShortPersian);
            if (toDate == null) {
                throw new IllegalArgumentException("Argument \"toDate\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toDate", toDate);
            if (toDateShortPersian == null) {
                throw new IllegalArgumentException("Argument \"toDateShortPersian\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toDateShortPersian", toDateShortPersian);
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionType", transactionType);
            if (reportLanguage == null) {
                throw new IllegalArgumentException("Argument \"reportLanguage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reportLanguage", reportLanguage);
        }

        /**
         * Each setter repeats the constructor's null check, replaces the stored value for its key
         * and returns this, so calls such as
         * actionToConfirmEnglishInfo(...).setFromDate(x).setToDate(y) chain on one object.
         */
        public TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction setAccountTransactionReportId(@androidx.annotation.NonNull java.lang.String accountTransactionReportId) {
            if (accountTransactionReportId == null) {
                throw new IllegalArgumentException("Argument \"accountTransactionReportId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("accountTransactionReportId", accountTransactionReportId);
            return this;
        }

        public TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction setFromDate(@androidx.annotation.NonNull java.lang.String fromDate) {
            if (fromDate == null) {
                throw new IllegalArgumentException("Argument \"fromDate\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromDate", fromDate);
            return this;
        }

        public TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction setFromDateShortPersian(@androidx.annotation.NonNull java.lang.String fromDateShortPersian) {
            if (fromDateShortPersian == null) {
                throw new IllegalArgumentException("Argument \"fromDateShortPersian\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromDateShortPersian", fromDateShortPersian);
            return this;
        }

        public TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction setToDate(@androidx.annotation.NonNull java.lang.String toDate) {
            if (toDate == null) {
                throw new IllegalArgumentException("Argument \"toDate\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toDate", toDate);
            return this;
        }

        public TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction setToDateShortPersian(@androidx.annotation.NonNull java.lang.String toDateShortPersian) {
            if (toDateShortPersian == null) {
                throw new IllegalArgumentException("Argument \"toDateShortPersian\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toDateShortPersian", toDateShortPersian);
            return this;
        }

        public TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction setTransactionType(@androidx.annotation.NonNull java.lang.String transactionType) {
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionType", transactionType);
            return this;
        }

        /**
         * As with the other setters, a null argument throws before the map is touched, so the
         * previous reportLanguage stays in place.
         */
        public TransactionReportExportRequestFragmentDirections2.ToConfirmEnglishInfoAction setReportLanguage(@androidx.annotation.NonNull java.lang.String reportLanguage) {
            if (reportLanguage == null) {
                throw new IllegalArgumentException("Argument \"reportLanguage\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reportLanguage", reportLanguage);
            return this;
        }
    }

}
