/*
 * Asks ContactsDataBase_Impl to create one DAO, chosen by kind, each time it is invoked. The
 * numbering is 0 register, 1 my accounts, 2 advance money, 3 my cards, 4 card to card, 5 home, 6
 * mobile bank services, 7 firebase notification, then profile. This differs from the getter order
 * in ContactsDataBase, so match kinds against this switch, not the getters.
 */
package digital.neobank.core.di;

import CallbackTypes.NoArgCallback;

public final class DatabaseDaoProvider implements NoArgCallback {
    public final int kind;
    public final ContactsDataBase_Impl database;

    public DatabaseDaoProvider(ContactsDataBase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                return ContactsDataBase_Impl.createRegisterDao(database);

            case 1:
                return ContactsDataBase_Impl.createMyAccountsDao(database);

            case 2:
                return ContactsDataBase_Impl.createAdvanceMoneyDao(database);

            case 3:
                return ContactsDataBase_Impl.createMyCardsDao(database);

            case 4:
                return ContactsDataBase_Impl.createCardToCardDao(database);

            case 5:
                return ContactsDataBase_Impl.createHomeDao(database);

            case 6:
                return ContactsDataBase_Impl.createMobileBankServicesDao(database);

            case 7:
                return ContactsDataBase_Impl.createFirebaseNotificationDao(database);

            // Kind 8, any larger value and any negative value all create the profile DAO.
            default:
                return ContactsDataBase_Impl.createProfileDao(database);

        }
    }
}
