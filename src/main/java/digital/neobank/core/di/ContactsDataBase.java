/*
 * Declares an abstract Room database; its generated implementation supplies one accessor per
 * feature through the abstract getters below. Several getters return repository-, store- or
 * data-source-named types. getMyAccountsDao and getMobileBankServicesDao both return
 * BankListStore.
 */
package digital.neobank.core.di;

import androidx.room.RoomDatabase;

import digital.neobank.features.advanceMoney.AdvanceMoneyRepository;
import digital.neobank.features.cardToCard.CardPropertiesRepository;
import digital.neobank.features.firebaseNotification.ComingNotificationRepository;
import digital.neobank.features.home.CardRepository;
import digital.neobank.features.mobileBankServices.BankListStore;
import digital.neobank.features.myCards.RenewCardDataSource;
import digital.neobank.features.profile.ComingNotificationDataSource;

public abstract class ContactsDataBase extends RoomDatabase {

    public abstract BankListStore getMyAccountsDao();

    public abstract RenewCardDataSource getMyCardsDao();

    public abstract CardRepository getHomeDao();

    public abstract ComingNotificationDataSource getProfileDao();

    /**
     * Fully qualified because the firebaseNotification ComingNotificationRepository is already
     * imported under the same simple name.
     */
    public abstract digital.neobank.features.register.ComingNotificationRepository getRegisterDao();

    public abstract ComingNotificationRepository getFirebaseNotificationDao();

    public abstract AdvanceMoneyRepository getAdvanceMoneyDao();

    public abstract CardPropertiesRepository getCardToCardDao();

    public abstract BankListStore getMobileBankServicesDao();

}
