package digital.neobank.core.di

import digital.neobank.features.reports.ReportViewModel
import digital.neobank.features.reports.ReportsViewModel
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.features.advocacy.AdvocacyViewModel
import digital.neobank.core.util.PreferencesBadgeCounter
import digital.neobank.core.util.ScreenController
import digital.neobank.features.accountTransactions.AccountTransactionApi
import digital.neobank.features.accountTransactions.AccountTransactionFilterViewModel
import digital.neobank.features.accountTransactions.AccountTransactionRepository
import digital.neobank.features.accountTransactions.AccountTransactionRepositoryImpl
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel
import digital.neobank.features.accountTransactionReportExport.TransactionReportApi
import digital.neobank.features.accountTransactionReportExport.TransactionReportExportRepositoryImpl
import digital.neobank.features.accountTransactionReportExport.TransactionReportRepository
import digital.neobank.features.address.AddressApi
import digital.neobank.features.address.AddressRepository
import digital.neobank.features.address.AddressRepositoryImpl
import digital.neobank.features.address.AddressViewModel
import digital.neobank.features.advanceMoney.AdvanceMoneyApi
import digital.neobank.features.advanceMoney.AdvanceMoneyRepositoryImpl
import digital.neobank.features.advanceMoney.AdvanceMoneyService
import digital.neobank.features.advanceMoney.AdvanceMoneyViewModel
import digital.neobank.features.campaign.CampaignApi
import digital.neobank.features.campaign.CampaignRepository
import digital.neobank.features.campaign.CampaignRepositoryImpl
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.UpdateApp.AppUpdateApi
import digital.neobank.features.UpdateApp.VersionRepository
import digital.neobank.features.directDebit.DirectDebitRepositoryImpl
import digital.neobank.features.drugStore.BusinessCreditReceiptApi
import digital.neobank.features.drugStore.DrugStoreRepositoryImpl
import digital.neobank.features.drugStore.DrugStoreViewModel
import digital.neobank.features.drugStore.DrugstoreReceiptRepository
import digital.neobank.features.directDebit.DirectDebitViewModel
import digital.neobank.features.firebaseNotification.ComingNotificationListener
import digital.neobank.features.firebaseNotification.NotificationCallback
import digital.neobank.features.firebaseNotification.NotificationRepositoryImpl
import digital.neobank.features.carServices.CarServiceRepository
import digital.neobank.features.carServices.CarServicesApi
import digital.neobank.features.carServices.CarServicesRepository
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.cardToCard.CardToCardApi
import digital.neobank.features.cardToCard.CardToCardRepository
import digital.neobank.features.cardToCard.CardToCardRepositoryImpl
import digital.neobank.features.cardToCard.CardToCardViewModel
import digital.neobank.features.home.HomeApiService
import digital.neobank.features.home.HomeDataSource
import digital.neobank.features.home.HomePreferences
import digital.neobank.features.home.HomePreferences2
import digital.neobank.features.home.HomeRepositoryImpl
import digital.neobank.features.home.HomeViewModel
import digital.neobank.features.cardPins.CardPinRepositoryImpl
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.features.cardPins.CardPinsApi
import digital.neobank.features.cardPins.CardPinsDataSource
import digital.neobank.features.bankCardPayment.BankCardPaymentApi
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.billPayment.BillPaymentApi
import digital.neobank.features.billPayment.BillPaymentRepository
import digital.neobank.features.billPayment.BillPaymentRepositoryImpl
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.BillPaymentNewViewModel
import digital.neobank.features.bankCardPayment.WalletChargeRepositoryImpl
import digital.neobank.features.myBank.BankViewModel
import digital.neobank.features.chargePackage.ChargePackageApi
import digital.neobank.features.chargePackage.ChargePackageRepository
import digital.neobank.features.chargePackage.ChargePackageRepositoryImpl
import digital.neobank.features.chargePackage.ChargePackageViewModel
import digital.neobank.features.internetPackage.InternetPackageApi
import digital.neobank.features.internetPackage.InternetPackageRepositoryImpl
import digital.neobank.features.internetPackage.InternetPackageService
import digital.neobank.features.internetPackage.InternetPackageViewModel2
import digital.neobank.features.intro.IntroScreen
import digital.neobank.features.mainPage.MainPageApi
import digital.neobank.features.mainPage.MainPageRepository
import digital.neobank.features.mainPage.MainPageRepositoryImpl
import digital.neobank.features.mainPage.MainPageView
import digital.neobank.features.mainPage.MainPageViewModel
import digital.neobank.features.biometric.AccountService
import digital.neobank.features.biometric.BiometricPasswordRepository
import digital.neobank.features.biometric.BiometricRepositoryImpl
import digital.neobank.features.biometric.BiometricViewModel
import digital.neobank.features.resetPassword.ResetPasswordApi
import digital.neobank.features.resetPassword.ResetPasswordPreferenceStore
import digital.neobank.features.resetPassword.ResetPasswordRepository
import digital.neobank.features.resetPassword.ResetPasswordRepositoryImpl
import digital.neobank.features.resetPassword.ResetPasswordView
import digital.neobank.features.resetPassword.ResetPasswordViewModel
import digital.neobank.features.biometric.PasswordListener
import digital.neobank.features.biometric.SharedPrefsPassStore
import digital.neobank.features.broker.BrokerApi
import digital.neobank.features.broker.BrokerDataSource
import digital.neobank.features.broker.BrokerViewModel
import digital.neobank.features.broker.BrokerRepositoryImpl
import digital.neobank.features.broker.termDeposit.TermDepositApi
import digital.neobank.features.broker.termDeposit.TermDepositRepository
import digital.neobank.features.broker.termDeposit.TermDepositRepositoryImpl
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.forgetPassword.ForgetPasswordViewModel
import digital.neobank.features.forgetPassword.ForgotPasswordApi
import digital.neobank.features.forgetPassword.ForgotPasswordDataSource
import digital.neobank.features.forgetPassword.ForgotPasswordRemoteApi
import digital.neobank.features.forgetPassword.ForgotPasswordRepositoryImpl
import digital.neobank.features.forgetPassword.ForgotPasswordView
import digital.neobank.features.forgetPassword.SharedPrefsTokenStore
import digital.neobank.features.points.PointRepositoryImpl
import digital.neobank.features.points.PointsApi
import digital.neobank.features.points.PointsRepository
import digital.neobank.features.points.PointsViewModel
import digital.neobank.features.myCards.CardsApi
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.myCards.CardsViewModel
import digital.neobank.features.myCards.CardSearchViewModel
import digital.neobank.features.myCards.MyCardsRepositoryImpl
import digital.neobank.features.openAccount.BusinessInfoMappers
import digital.neobank.features.openAccount.OpenAccountConfigApi
import digital.neobank.features.openAccount.OpenAccountApi
import digital.neobank.features.openAccount.OpenAccountPreferences
import digital.neobank.features.openAccount.OpenAccountRepository
import digital.neobank.features.openAccount.OpenAccountRepositoryImpl
import digital.neobank.features.openAccount.OpenAccountStepActions
import digital.neobank.features.openAccount.OpenAccountView
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.profile.InviterConfigApi
import digital.neobank.features.profile.digitalSignature.DigitalSignatureApi
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.EpnRepositoryImpl
import digital.neobank.features.profile.newEPromissoryNote.EpnService
import digital.neobank.features.profile.newEPromissoryNote.EpnService2
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepositoryImpl
import digital.neobank.features.profile.iranianCreditScore.IcsResponseMappers
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreApi
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreRepository
import digital.neobank.features.profile.ProfileApi
import digital.neobank.features.profile.ProfileApi2
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.features.profile.ProfileRepositoryImpl
import digital.neobank.features.profile.ProfileRepositoryImpl2
import digital.neobank.features.profile.SharedPrefsProfileSettings
import digital.neobank.features.completeProfile.CompleteProfileViewModel
import digital.neobank.features.register.AuthApi
import digital.neobank.features.register.RegisterRepositoryImpl
import digital.neobank.features.register.RegisterRepositoryImpl2
import digital.neobank.features.register.RegisterViewModel
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.core.util.AudioFocusController
import digital.neobank.features.pickPhoto.VideoUploadApi
import digital.neobank.features.pickPhoto.VideoUploadRepository
import digital.neobank.features.pickPhoto.VideoUploadRepositoryImpl
import digital.neobank.features.register.SharedPrefsSessionStore
import digital.neobank.features.register.SignUpApi
import digital.neobank.features.register.SignUpRemoteService
import digital.neobank.features.register.SignUpSessionStore
import digital.neobank.features.register.TrustedDeviceVideoApi
import digital.neobank.features.register.TrustedDeviceVideoRepository
import digital.neobank.features.splash.SplashPrefStore
import digital.neobank.features.splash.SplashRepository
import digital.neobank.features.splash.SplashStore
import digital.neobank.features.splash.SplashViewModel
import digital.neobank.features.splash.UserDetailApi
import digital.neobank.features.splash.VersionApi
import digital.neobank.features.splash.SplashPreferences
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.features.mobileBankServices.MobileBankServicesRepository
import digital.neobank.features.withDraw.WithdrawViewModel
import digital.neobank.features.wallet.ChargeWalletViewModel
import digital.neobank.features.w2wReceive.W2WReceiveViewModel
import digital.neobank.features.merchantPayment.MerchantPaymentViewModel
import digital.neobank.features.organizationContracts.OrganizationContractsViewModel
import digital.neobank.features.scanPayment.QrViewModel
import digital.neobank.features.mobileCharge.MobileChargeViewModel
import digital.neobank.features.w2wTransfer.W2WTransferViewModel
import digital.neobank.features.mobileBankServices.MobileBankServicesViewModel
import digital.neobank.features.myAccounts.AccountClosingViewModel
import digital.neobank.features.standingOrder.StandingOrderApi
import digital.neobank.features.standingOrder.StandingOrderRepository
import digital.neobank.features.standingOrder.StandingOrderRepositoryImpl
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.features.mobileBankServices.TransactionApi
import digital.neobank.features.mobileBankServices.TransactionReasonsApi
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusApi
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRepository
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRepositoryImpl
import digital.neobank.features.myAccounts.MyAccountsApi
import digital.neobank.features.followAccounts.FollowAccountsApi
import digital.neobank.features.followAccounts.FollowAccountsRepositoryImpl
import digital.neobank.features.followAccounts.FollowAccountsViewModel
import digital.neobank.features.followAccounts.FollowOpenAccountRepository
import digital.neobank.features.myAccounts.MyAccountsRepository
import digital.neobank.features.myAccounts.MyAccountsRepositoryImpl
import org.koin.android.ext.koin.androidContext
import digital.neobank.features.profile.digitalSignature.DigitalSignatureViewModel
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreViewModel
import digital.neobank.features.lifeStyle.DirectDebitApi
import digital.neobank.features.lifeStyle.DirectDebitRepository
import digital.neobank.features.lifeStyle.LifeStyleService
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.lifeStyle.LifeStyleViewModel
import digital.neobank.features.newPointingSystem.PointingSystemApi
import digital.neobank.features.newPointingSystem.PointingSystemRepository
import digital.neobank.features.newPointingSystem.PointingSystemRepositoryImpl
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.features.smartTransaction.SmartTransactionApi
import digital.neobank.features.smartTransaction.SmartTransactionRepositoryImpl
import digital.neobank.features.smartTransaction.SmartTransactionService
import digital.neobank.features.smartTransaction.SmartTransactionViewModel
import digital.neobank.features.contact.ContactsViewModel

// The 47 feature modules that AndroidApplication starts beside NetworkModule and PersistenceModule,
// one per feature (the package under digital.neobank.features that each one serves is named above
// it). A module is filled with its feature's view models, repositories and APIs when that feature
// comes into the build; until then it is empty.

// features.UpdateApp
val featureModule1 = module {
    single<AppUpdateApi> { VersionRepository(get<Retrofit>(named(anonymousRetrofit)).create(VersionApi::class.java), get()) }
}

// features.accountTransactionReportExport
val featureModule2 = module {
    single<TransactionReportRepository> {
        TransactionReportExportRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(TransactionReportApi::class.java), get())
    }
    viewModel { AccountTransactionReportViewModel(get(), get(), get()) }
}

// features.accountTransactions
val featureModule3 = module {
    single<AccountTransactionRepository> {
        AccountTransactionRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(AccountTransactionApi::class.java), get())
    }
    viewModel { AccountTransactionFilterViewModel(get()) }
}

// features.address
val featureModule4 = module {
    single<AddressRepository> { AddressRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(AddressApi::class.java), get()) }
    viewModel { AddressViewModel(get(), get()) }
}

// features.advanceMoney
val featureModule5 = module {
    single<AdvanceMoneyService> {
        AdvanceMoneyRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(AdvanceMoneyApi::class.java),
            get(), get(), get(named(Persistence.advanceMoneyDaoKey))
        )
    }
    viewModel { AdvanceMoneyViewModel(get(), get(), get()) }
}

// features.advocacy
val featureModule6 = module {
    viewModel { AdvocacyViewModel(get(), get(), get(), get(), get(), get()) }
}

// features.bankCardPayment
val featureModule7 = module {
    single<BankCardPaymentRepository> {
        WalletChargeRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(BankCardPaymentApi::class.java), get(), get()
        )
    }
}

// features.billPayment
val featureModule8 = module {
    single<BillPaymentRepository> {
        BillPaymentRepositoryImpl(get(), get<Retrofit>(named(authenticatedRetrofit)).create(BillPaymentApi::class.java))
    }
    viewModel { BillPaymentViewModel(get(), get(), get(), get(), get()) }
}

// features.billPaymentNew
val featureModule9 = module {
    viewModel { BillPaymentNewViewModel(get(), get(), get(), get()) }
}

// features.biometric
val featureModule10 = module {
    single<PasswordListener> { SharedPrefsPassStore(get(named(Persistence.defaultPrefKey))) }
    single<BiometricPasswordRepository> {
        BiometricRepositoryImpl(get(), get(), get<Retrofit>(named(authenticatedRetrofit)).create(AccountService::class.java))
    }
    viewModel { BiometricViewModel(get(), get(), get()) }
}

// features.broker
val featureModule11 = module {
    single<BrokerDataSource> {
        BrokerRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(BrokerApi::class.java), get(), get())
    }
    single<TermDepositRepository> {
        TermDepositRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(TermDepositApi::class.java), get())
    }
    viewModel { TermDepositViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { BrokerViewModel(get(), get(), get()) }
}

// features.campaign
val featureModule12 = module {
    single<CampaignRepository> {
        CampaignRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(CampaignApi::class.java), get())
    }
    viewModel { CampaignViewModel(get(), get()) }
}

// features.carServices
val featureModule13 = module {
    single<CarServicesRepository> {
        CarServiceRepository(get<Retrofit>(named(authenticatedRetrofit)).create(CarServicesApi::class.java), get())
    }
    viewModel { CarServicesViewModel(get(), get(), get(), get(), get()) }
}

// features.cardPins
val featureModule14 = module {
    single<CardPinsDataSource> {
        CardPinRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(CardPinsApi::class.java),
            get(named(Persistence.cardsDaoKey)), get(), get()
        )
    }
    // its CardToCardRepository comes with features.cardToCard (featureModule15)
    viewModel { CardPinViewModel(get(), get(), get(), get(), get()) }
}

// features.cardToCard
val featureModule15 = module {
    single<CardToCardRepository> {
        CardToCardRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(CardToCardApi::class.java),
            get(named(Persistence.cardsToCardsDaoKey)), get(), get()
        )
    }
    viewModel { CardToCardViewModel(get(), get(), get(), get(), get()) }
}

// features.chargePackage
val featureModule16 = module {
    single<ChargePackageRepository> {
        ChargePackageRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(ChargePackageApi::class.java), get())
    }
    viewModel { ChargePackageViewModel(get(), get(), get(), get(), get()) }
}

// features.collatral
val featureModule17 = module {
    single<digital.neobank.features.collatral.CollateralRepository> {
        digital.neobank.features.collatral.CollateralNetworkRepository(
            get(), get<Retrofit>(named(authenticatedRetrofit)).create(digital.neobank.features.collatral.CollateralApi::class.java)
        )
    }
    viewModel { CollateralViewModel(get(), get(), get(), get(), get(), get(named(Persistence.defaultPrefKey)), get(), get()) }
}

// features.directDebit
val featureModule18 = module {
    // (features.lifeStyle has a DirectDebitRepository and DirectDebitApi of its own.)
    single<digital.neobank.features.directDebit.DirectDebitRepository> {
        DirectDebitRepositoryImpl(
            get(), get<Retrofit>(named(authenticatedRetrofit)).create(digital.neobank.features.directDebit.DirectDebitApi::class.java)
        )
    }
    viewModel { DirectDebitViewModel(get(), get(), get(), get(), get()) }
}

// features.drugStore
val featureModule19 = module {
    single<DrugstoreReceiptRepository> {
        DrugStoreRepositoryImpl(get(), get<Retrofit>(named(authenticatedRetrofit)).create(BusinessCreditReceiptApi::class.java))
    }
    viewModel { DrugStoreViewModel(get(), get(), get(), get(), get(), get()) }
}

// features.firebaseNotification
val featureModule20 = module {
    single<NotificationCallback> {
        digital.neobank.features.firebaseNotification.PreferenceManagerImpl(get(named(Persistence.defaultPrefKey)))
    }
    single<ComingNotificationListener> { NotificationRepositoryImpl(get(), get(named(Persistence.notificationDaoKey))) }
}

// features.followAccounts
val featureModule21 = module {
    single<FollowOpenAccountRepository> {
        FollowAccountsRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(FollowAccountsApi::class.java), get(),
            get(named(Persistence.cardsDaoKey)), get()
        )
    }
    viewModel { FollowAccountsViewModel(get(), get(), get(), get()) }
}

// features.forgetPassword
val featureModule22 = module {
    single<ForgotPasswordView> { SharedPrefsTokenStore(get(named(Persistence.defaultPrefKey))) }
    single<ForgotPasswordDataSource> {
        ForgotPasswordRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(ForgotPasswordApi::class.java),
            get<Retrofit>(named(anonymousRetrofit)).create(ForgotPasswordRemoteApi::class.java),
            get(), get()
        )
    }
    viewModel { ForgetPasswordViewModel(get(), get(), get(), get(), get(), get()) }
}

// features.home
val featureModule23 = module {
    single<HomePreferences> { HomePreferences2(get(named(Persistence.defaultPrefKey))) }
    single<HomeDataSource> {
        HomeRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(HomeApiService::class.java),
            get(), get(named(Persistence.homeDaoKey)), get(), get()
        )
    }
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get()) }
    // the home tab (features.myBank)
    viewModel { BankViewModel(get(), get(), get()) }
}

// features.internetPackage
val featureModule24 = module {
    single<InternetPackageService> {
        InternetPackageRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(InternetPackageApi::class.java), get())
    }
    viewModel { InternetPackageViewModel2(get(), get(), get(), get(), get()) }
}

// features.intraBanksMoneyTransfer
val featureModule25 = module {
    single<SatnaPlusRepository> {
        SatnaPlusRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(SatnaPlusApi::class.java), get())
    }
    viewModel { IntraBankTransferViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

// features.intro
val featureModule26 = module {
    viewModel { IntroScreen() }
}

// features.lifeStyle
val featureModule27 = module {
    single<LifeStyleService> { DirectDebitRepository(get(), get<Retrofit>(named(authenticatedRetrofit)).create(DirectDebitApi::class.java)) }
    viewModel { LifeStyleViewModel(get(), get(), get(), get(), get()) }
}

// features.loans
val featureModule28 = module {
}

// features.loans.installmentLoan
val featureModule29 = module {
    viewModel { InstallmentLoanViewModel(get(named(Persistence.defaultPrefKey)), get(), get(), get(), get(), get(), get(), get()) }
}

// features.mainPage
val featureModule30 = module {
    single<MainPageView> { digital.neobank.features.mainPage.PreferenceManagerImpl(get(named(Persistence.defaultPrefKey))) }
    single<ScreenController> { PreferencesBadgeCounter(get(named(Persistence.defaultPrefKey))) }
    single<MainPageRepository> {
        MainPageRepositoryImpl(get(), get<Retrofit>(named(authenticatedRetrofit)).create(MainPageApi::class.java), get(), get())
    }
    viewModel { MainPageViewModel(get(), get(), get(), get()) }
}

// features.mobileBankServices
val featureModule31 = module {
    single<TransactionRepository> {
        MobileBankServicesRepository(
            get<Retrofit>(named(authenticatedRetrofit)).create(TransactionApi::class.java), get(),
            get<Retrofit>(named(anonymousRetrofit)).create(TransactionReasonsApi::class.java),
            get(named(Persistence.mobileBankServicesDaoKey)), get()
        )
    }
    viewModel { MobileBankServicesViewModel(get(), get()) }
}

// features.myAccounts
val featureModule32 = module {
    single<MyAccountsRepository> {
        MyAccountsRepositoryImpl(
            androidContext(), get<Retrofit>(named(authenticatedRetrofit)).create(MyAccountsApi::class.java),
            get(named(Persistence.mobileBankServicesDaoKey)), get()
        )
    }
    viewModel { AccountClosingViewModel(get(), get()) }
}

// features.myCards
val featureModule33 = module {
    single<CardsDataSource> {
        MyCardsRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(CardsApi::class.java), get(named(Persistence.cardsDaoKey)), get())
    }
    viewModel { CardsViewModel(get(), get()) }
    viewModel { CardSearchViewModel(get()) }
}

// features.newPointingSystem
val featureModule34 = module {
    single<PointingSystemRepository> {
        PointingSystemRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(PointingSystemApi::class.java), get())
    }
    viewModel { PointingSystemViewModel(get(), get()) }
}

// features.openAccount
val featureModule35 = module {
    single<OpenAccountStepActions> {
        BusinessInfoMappers(get<Retrofit>(named(anonymousRetrofit)).create(OpenAccountConfigApi::class.java), get())
    }
    single<OpenAccountView> { OpenAccountPreferences(get(named(Persistence.defaultPrefKey))) }
    single<OpenAccountRepository> {
        OpenAccountRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(OpenAccountApi::class.java), get(), get())
    }
    viewModel { OpenAccountViewModel(get(), get(), get()) }
}

// features.pickPhoto
val featureModule36 = module {
    single<VideoUploadRepository> {
        VideoUploadRepositoryImpl(
            get<Retrofit>(named(anonymousRetrofitUploadVideo)).create(VideoUploadApi::class.java), get(), get()
        )
    }
    viewModel { PickPhotoViewModel(get()) }
    single { AudioFocusController(androidContext().getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager) }
}

// features.pointingSystem
val featureModule37 = module {
}

// features.points
val featureModule38 = module {
    single<PointsRepository> { PointRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(PointsApi::class.java), get()) }
    viewModel { PointsViewModel(get()) }
}

// features.profile
val featureModule39 = module {
    single<ProfilePreferences> { SharedPrefsProfileSettings(get(named(Persistence.defaultPrefKey))) }
    single<ProfileApiService> {
        ProfileRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(ProfileApi::class.java),
            get(), get(named(Persistence.profileDaoKey)), get(), get()
        )
    }
    single<DigitalSignatureRepository> {
        DigitalSignatureRepositoryImpl(get(), get<Retrofit>(named(authenticatedRetrofit)).create(DigitalSignatureApi::class.java))
    }
    single<ProfileApi2> { ProfileRepositoryImpl2(get<Retrofit>(named(anonymousRetrofit)).create(InviterConfigApi::class.java), get()) }
    single<IranianCreditScoreRepository> {
        IcsResponseMappers(get(), get<Retrofit>(named(authenticatedRetrofit)).create(IranianCreditScoreApi::class.java))
    }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DigitalSignatureViewModel(get(), get(), get(), get(), get()) }
    viewModel { IranianCreditScoreViewModel(get(), get(), get(), get(), get(), get()) }
}

// features.profile.newEPromissoryNote
val featureModule40 = module {
    single<EpnService2> { EpnRepositoryImpl(get(), get<Retrofit>(named(authenticatedRetrofit)).create(EpnService::class.java)) }
    viewModel { EpnPromissoryNoteViewModel(get(), get(), get(), get(), get()) }
}

// features.register
val featureModule41 = module {
    single<SignUpSessionStore> { SharedPrefsSessionStore(get(named(Persistence.defaultPrefKey))) }
    single<SignUpRemoteService> {
        RegisterRepositoryImpl(
            get<Retrofit>(named(anonymousRetrofit)).create(SignUpApi::class.java),
            get<Retrofit>(named(authenticatedRetrofit)).create(AuthApi::class.java),
            get(), get(), get(named(Persistence.signUpDaoKey)), get()
        )
    }
    single<TrustedDeviceVideoRepository> {
        RegisterRepositoryImpl2(get<Retrofit>(named(authenticatedRetrofit)).create(TrustedDeviceVideoApi::class.java), get())
    }
    single { BiometricKeyEncryptor(get(), get()) }
    viewModel { RegisterViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // features.completeProfile (complete identification, on the same identification call)
    viewModel { CompleteProfileViewModel(get()) }
}

// features.resetPassword
val featureModule42 = module {
    single<ResetPasswordView> { ResetPasswordPreferenceStore(get(named(Persistence.defaultPrefKey))) }
    single<ResetPasswordRepository> {
        ResetPasswordRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(ResetPasswordApi::class.java), get(), get())
    }
    viewModel { ResetPasswordViewModel(get(), get(), get()) }
}

// features.smartTransaction
val featureModule43 = module {
    single<SmartTransactionService> {
        SmartTransactionRepositoryImpl(
            get<Retrofit>(named(authenticatedRetrofit)).create(SmartTransactionApi::class.java),
            get<Retrofit>(named(anonymousRetrofit)).create(TransactionReasonsApi::class.java), get(), get()
        )
    }
    viewModel { SmartTransactionViewModel(get(), get(), get(), get()) }
    // the device's contacts (features.contact: ContactsFragment), synced and looked up over the same calls
    viewModel { ContactsViewModel(androidContext(), get()) }
}

// features.splash
val featureModule44 = module {
    single<SplashPreferences> { SplashPrefStore(get(named(Persistence.defaultPrefKey))) }
    single<SplashStore> {
        SplashRepository(
            get<Retrofit>(named(authenticatedRetrofit)).create(UserDetailApi::class.java),
            get<Retrofit>(named(anonymousRetrofit)).create(VersionApi::class.java),
            get(), get(), get(named(Persistence.notificationDaoKey)), get()
        )
    }
    viewModel { SplashViewModel(get(), get(), get()) }
    // One per screen: each checks the version and observes its own answer (the re-login sheet's check must not
    // route the splash under it).
    factory { UpdateCheckViewModel(CoroutineScope(SupervisorJob() + Dispatchers.Main), get()) }
}

// features.standingOrder
val featureModule45 = module {
    single<StandingOrderRepository> {
        StandingOrderRepositoryImpl(get<Retrofit>(named(authenticatedRetrofit)).create(StandingOrderApi::class.java), get())
    }
    viewModel { StandingOrderViewModel(get(), get(), get(), get(), get()) }
}

// features.widget
val featureModule46 = module {
}

// features.withDraw
val featureModule47 = module {
    viewModel { WithdrawViewModel(get(), get()) }
    // the wallet charge (features.wallet), which has no module of its own
    viewModel { ChargeWalletViewModel(get(), get()) }
    // the money request from a wallet user (features.w2wReceive)
    viewModel { W2WReceiveViewModel() }
    // the merchant payment (features.merchantPayment)
    viewModel { MerchantPaymentViewModel(get(), get()) }
    // the wallet-to-wallet transfer (features.w2wTransfer)
    viewModel { W2WTransferViewModel(get(), get()) }
    // the wallet's reports (features.reports)
    viewModel { ReportViewModel(get()) }
    viewModel { ReportsViewModel(get(), get()) }
    // an organization's contracts (features.organizationContracts)
    viewModel { OrganizationContractsViewModel(get()) }
    // the QR view, edit and scan (features.scanPayment)
    viewModel { QrViewModel(get()) }
    // the mobile charge of another version (features.mobileCharge)
    viewModel { MobileChargeViewModel() }
}
