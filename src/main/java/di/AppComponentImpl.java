/*
 * Wires the app's object graph by hand, in the form Dagger's Android injection expects.
 * Builder.build makes the modules and this component, and initialize sets the app-wide providers,
 * with the scoped ones wrapped in DoubleCheck so each holds one instance. Injecting the
 * application gives it a DispatchingAndroidInjector over a map from each activity class to a
 * provider of that activity's subcomponent builder. The dispatcher finds an instance's class,
 * builds a subcomponent and calls its inject, which sets presenters and helpers from shared
 * providers or from helper methods that build new objects per call. Host activities build larger
 * maps that add fragment entries, and their fragments are injected through those maps.
 */
package di;

import android.app.Application;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import application.ApplicationMembersInjector;
import app.jalvedor.AppPreferences;
import app.jalvedor.PreferenceStoreFactory;
import app.jalvedor.CouponStore;
import app.jalvedor.CouponStoreFactory;
import app.jalvedor.FileStorageFactory;
import app.jalvedor.GameDataManager;
import app.jalvedor.GameDataManagerFactory;
import app.jalvedor.TypefaceCache;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import base.BaseActivityHelper;
import base.BaseFragment;
import base.BaseFragmentHelper;
import injection.DispatchingInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import app.dashboard.ui.DashboardInjector;
import app.dashboard.ui.LocpushViewModelFactory;
import app.favorites.FavoriteCouponPresenter;
import games.GamesPresenter;
import inbox.InboxActivityInjector;
import inbox.InboxViewModelFactory;
import infogame.InfoGamePresenter;
import app.di.LocationProvider;
import app.di.PreferencesProvider;
import app.di.ApiModelProvider;
import app.di.AppModule;
import injection.BetSlipFragmentSubcomponent;
import app.di.CacheProvider;
import injection.ChooseGamesActivitySubcomponent;
import app.di.ClientProvider;
import injection.ColumnsSelectionsActivitySubcomponent;
import app.di.ConnectivityManagerProvider;
import app.di.ContextServiceFactory;
import injection.DashboardActivitySubcomponent;
import app.di.DatabaseModule;
import app.di.DatabaseProvider;
import injection.DrawActivitySubcomponent;
import injection.DrawsActivitySubcomponent;
import app.di.DrawsApiProvider;
import injection.Extra5SelectionsActivitySubcomponent;
import injection.FavoritesActivitySubcomponent;
import injection.FindSuccessActivitySubcomponent;
import app.di.FirstListProvider;
import injection.GameResultsFragmentSubcomponent;
import app.di.GamesInfoApiProvider;
import injection.GeolocationPlayActivitySubcomponent;
import app.di.GsonProvider;
import injection.InboxActivitySubcomponent;
import app.di.ComponentAProvider;
import app.di.ComponentBProvider;
import app.di.DrawProvider;
import app.di.ResultsProvider;
import app.di.ComponentCProvider;
import injection.InfoActivitySubcomponent;
import injection.InfoGameActivitySubcomponent;
import app.di.InterceptorProvider;
import injection.KinoDrawActivitySubcomponent;
import injection.KinoLiveDrawWebViewActivitySubcomponent;
import injection.KinoSelectionsActivitySubcomponent;
import app.di.ListModule;
import app.di.ListProvider;
import app.di.ListSource;
import injection.LiveDrawActivitySubcomponent;
import injection.LobbyGameFragmentSubcomponent;
import app.di.LocationManagerProvider;
import injection.LottoSelectionsActivitySubcomponent;
import app.di.MessageHandler;
import injection.OddsSelectionsActivitySubcomponent;
import injection.PlayGameFragmentSubcomponent;
import injection.PrivacyActivitySubcomponent;
import injection.ProfileActivitySubcomponent;
import injection.ProfileSettingsFragmentSubcomponent;
import injection.ProtoSelectionsActivitySubcomponent;
import injection.PushLinkActivitySubcomponent;
import injection.ScratchSecondChanceActivitySubcomponent;
import injection.PromosActivitySubcomponent;
import injection.HappyKittyActivitySubcomponent;
import injection.NotificationsInboxActivitySubcomponent;
import injection.MessageActivitySubcomponent;
import injection.MigratedActivitySubcomponent;
import injection.RedirectToOpapStoreActivitySubcomponent;
import injection.QRActivitySubcomponent;
import app.di.RetrofitClientProvider;
import app.di.RetrofitProvider;
import app.di.StaticServiceFactory;
import app.glide.RxBus;
import app.di.SecondListProvider;
import injection.SettingsActivitySubcomponent;
import app.di.SharedPreferencesProvider;
import injection.SplashActivitySubcomponent;
import injection.StatisticsActivitySubcomponent;
import app.di.StatisticsApiProvider;
import injection.StatisticsKinoActivitySubcomponent;
import injection.StatisticsKinoBonusFragmentSubcomponent;
import injection.StatisticsKinoColumnsFragmentSubcomponent;
import injection.StatisticsKinoNumbersFragmentSubcomponent;
import injection.StatisticsKinoWinsActivitySubcomponent;
import injection.StatisticsOddEvenFragmentSubcomponent;
import injection.StoredCouponsActivitySubcomponent;
import injection.StoresActivitySubcomponent;
import app.di.StoresApiProvider;
import injection.Super3SelectionsActivitySubcomponent;
import injection.TermsActivitySubcomponent;
import injection.TicketDetailsActivitySubcomponent;
import injection.TzokerSelectionsActivitySubcomponent;
import injection.WebViewActivitySubcomponent;
import javax.inject.Provider;
import com.google.gson.Gson;
import app.dashboard.DashboardPresenter;
import teldeRia.TeldeRiaPresenter;
import mvp.KinoWinsPresenter;
import kinodraw.KinoDrawPresenter;
import winnings.FindWinningsPresenter;
import app.ui.stores.StorePresenter;
import barcode.BarcodeChecker;
import app.ui.games.GamePresenter;
import app.game.playoptions.PlayOptionsPresenter;
import app.lottoselections.LottoSelectionsPresenter;
import app.alleto.JalvedorPresenter;
import kinonumbers.KinoNumbersPresenter;
import kinooddeven.StatisticsOddEvenPresenter;
import gameresults.ResultsPresenter;
import jalvedor.JalveDorPresenter;
import app.common.DefaultPresenter;
import kino.KinoDrawsManager;
import kino.KinoDrawsManager_Factory;
import app.priratra.PriraTraPresenter;
import livedraw.LiveDrawPresenter;
import ui.InboxUiMapper;
import app.inbox.InboxManager;
import model.ApiModel;
import http.HttpClient;
import prefs.PreferencesHelper;
import profile.ProfileActivityInjector;
import app.profile.ProfilePresenter;
import retrofit2.Retrofit;
import settings.SettingsPresenter;
import app.keno.sidebets.SideBetsPresenter;
import app.dashboard.DashboardPresenterFactory;
import app.dashboard.DashboardPresenterInjector;
import app.statistics.StatisticsPresenter;
import app.super3.SuperThreePresenter;
import app.inbox.usecase.DeeplinkSubscriptionUseCase;
import app.inbox.usecase.DeleteInboxMessageUseCase;
import app.inbox.usecase.InboxCountUseCase;
import app.inbox.usecase.InboxMessagesUseCase;
import app.inbox.usecase.LocpushUuidUseCase;
import app.inbox.usecase.ReadInboxMessageUseCase;
import app.inbox.usecase.StartLocpushUseCase;
import app.inbox.usecase.UpdateLanguageUseCase;
import gr.dorberen.OpappApplication;
import gr.dorberen.data.network.StoresApiInterface;
import gr.dorberen.data.repository.CouponRepository;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.DashboardRepository_Factory;
import gr.dorberen.data.repository.DrawsRepository;
import gr.dorberen.data.repository.DrawsRepository_Factory;
import gr.dorberen.data.repository.FindWinningsRepository;
import gr.dorberen.data.repository.FindWinningsRepository_Factory;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.data.repository.GameRulesRepository_Factory;
import gr.dorberen.data.repository.StatisticsRepository;
import gr.dorberen.data.repository.StatisticsRepository_Factory;
import gr.dorberen.data.repository.StoresRepository;
import gr.dorberen.data.repository.inbox.repository.InboxRepositoryImpl;
import gr.dorberen.room.AppDatabase;
import gr.dorberen.ui.account.betslips.StoredCouponsActivity;
import gr.dorberen.ui.account.betslips.StoredCouponsInjector;
import gr.dorberen.ui.account.games.ChooseGamesActivity;
import gr.dorberen.ui.account.games.ChooseGamesActivityInjector;
import gr.dorberen.ui.account.profile.ProfileActivity;
import gr.dorberen.ui.account.settings.ProfileSettingsFragment;
import gr.dorberen.ui.account.settings.ProfileSettingsFragmentInjector;
import gr.dorberen.ui.account.settings.SettingsActivity;
import gr.dorberen.ui.account.settings.SettingsActivityInjector;
import gr.dorberen.ui.account.settings.privacy.PrivacyActivity;
import gr.dorberen.ui.account.settings.privacy.PrivacyActivityInjector;
import gr.dorberen.ui.account.settings.rma_notifications.RmaNotificationsFragment;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragmentInjector;
import gr.dorberen.ui.dashboard.jalvedor.favorites.FavoritesActivity;
import gr.dorberen.ui.dashboard.jalvedor.favorites.FavoritesInjector;
import gr.dorberen.ui.dashboard.jalvedor.info.InfoActivity;
import gr.dorberen.ui.dashboard.jalvedor.info.InfoInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragment;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragmentInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.geolocation.GeolocationPlayActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.geolocation.GeolocationPlayActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.qr.QRActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.qr.QRActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.columns.ColumnsSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.columns.ColumnsSelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5.Extra5SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5.Extra5SelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.kino.KinoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.kino.KinoSelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto.LottoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto.LottoSelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.odds.OddsSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.odds.OddsSelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.proto.ProtoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.proto.ProtoSelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.super3.Super3SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.super3.Super3SelectionsActivity_Injector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker.TzokerSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker.TzokerSelectionsActivity_Injector;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameInjector;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGamePresenter;
import gr.dorberen.ui.dashboard.lobby.playable.kinoLiveDraw.KinoLiveDrawWebViewActivity;
import gr.dorberen.ui.dashboard.lobby.results.GameResultsFragment;
import gr.dorberen.ui.dashboard.lobby.results.GameResultsFragmentInjector;
import gr.dorberen.ui.games.draws.DrawsActivity;
import gr.dorberen.ui.games.draws.DrawsActivityInjector;
import gr.dorberen.ui.games.draws.DrawsPresenter;
import gr.dorberen.ui.games.draws.draw.DrawActivity;
import gr.dorberen.ui.games.draws.draw.DrawActivityInjector;
import gr.dorberen.ui.games.draws.draw.kino.KinoDrawActivity;
import gr.dorberen.ui.games.draws.draw.kino.KinoDrawActivityInjector;
import gr.dorberen.ui.games.draws.draw.kino.live.LiveDrawActivity;
import gr.dorberen.ui.games.draws.draw.kino.live.LiveDrawActivityMembersInjector;
import gr.dorberen.ui.games.draws.info.InfoGameActivity;
import gr.dorberen.ui.games.draws.info.InfoGameActivityMembersInjector;
import gr.dorberen.ui.inbox.InboxActivity;
import gr.dorberen.ui.linking.PushLinkActivity;
import gr.dorberen.ui.linking.PushLinkActivityInjector;
import gr.dorberen.domain.managers.PromosRepository;
import gr.dorberen.ui.promos.PromosActivity;
import gr.dorberen.ui.promos.PromosActivityMembersInjector;
import gr.dorberen.ui.promos.PromosPresenter;
import gr.dorberen.ui.happy_kitty.HappyKittyActivity;
import gr.dorberen.ui.happy_kitty.HappyKittyActivityMembersInjector;
import gr.dorberen.ui.happy_kitty.HappyKittyPresenter;
import gr.dorberen.ui.notifications.NotificationsPresenter;
import gr.dorberen.ui.notifications.message.MessageActivity;
import gr.dorberen.ui.notifications.message.MessageActivityMembersInjector;
import gr.dorberen.ui.notifications.message.MessagePresenter;
import gr.dorberen.ui.migration.MigratedActivity;
import gr.dorberen.ui.migration.MigrationPresenter;
import gr.dorberen.ui.migration.migrated.MigratedFragment;
import gr.dorberen.ui.redirectToOpapStore.RedirectToOpapStoreActivity;
import gr.dorberen.ui.redirectToOpapStore.RedirectToOpapStoreFragment;
import gr.dorberen.ui.redirectToOpapStore.RedirectToOpapStorePresenter;
import gr.dorberen.ui.loyalty.subscription.LoyaltySubscriptionAdjustmentFragment;
import gr.dorberen.ui.loyalty.LoyaltyRegistrationViewModelFactory;
import gr.dorberen.ui.loyalty.LoyaltySubscriptionViewModelFactory;
import gr.dorberen.ui.loyalty.subscription.LoyaltySubscriptionFragment;
import gr.dorberen.ui.loyalty.otp.LoyaltyOtpFragment;
import gr.dorberen.ui.loyalty.registration.LoyaltyRegistrationFragment;
import gr.dorberen.ui.loyalty.thank.LoyaltyRegistrationThankYouFragment;
import gr.dorberen.data.network.LoyaltyApiInterface;
import gr.dorberen.data.repository.LoyaltyRepository;
import gr.dorberen.data.repository.LoyaltyRepository_Factory;
import gr.dorberen.managers.loyalty.LoyaltyUserManager;
import gr.dorberen.managers.wheel.WheelOfFortuneManager;
import gr.dorberen.ui.loyalty.LoyaltyActivity;
import gr.dorberen.ui.loyalty.LoyaltyPresenter;
import gr.dorberen.ui.loyalty.LoyaltyViewModelFactory;
import gr.dorberen.ui.loyalty.MoveToOpapStoreViewModelFactory;
import gr.dorberen.ui.loyalty.edit.LoyaltyDetailsEditFragment;
import gr.dorberen.ui.loyalty.movetoopapstore.LoyaltyMoveToOpapStoreFragment;
import injection.LoyaltyActivitySubcomponent;
import gr.dorberen.ui.loyalty.menu.LoyaltyMenuFragment;
import gr.dorberen.ui.loyalty.menu.about.LoyaltyAboutFragment;
import gr.dorberen.ui.loyalty.menu.history.LoyaltyHistoryFragment;
import gr.dorberen.ui.loyalty.menu.history.points.LoyaltyPointsHistoryFragment;
import gr.dorberen.ui.loyalty.menu.history.prizes.LoyaltyPrizeDetailsFragment;
import gr.dorberen.ui.loyalty.menu.history.prizes.LoyaltyPrizesFragment;
import gr.dorberen.ui.loyalty.menu.monthly_draws.LoyaltyMonthlyDrawsDetailsFragment;
import gr.dorberen.ui.loyalty.menu.monthly_draws.LoyaltyMonthlyDrawsFragment;
import gr.dorberen.ui.loyalty.promo.fun_wheel.FunWheelPromoActivity;
import gr.dorberen.ui.loyalty.promo.fun_wheel.PromoPresenter;
import gr.dorberen.ui.loyalty.promo.move_to_opap_store.MoveToOpapStorePromoActivity;
import gr.dorberen.ui.loyalty.promo.move_to_opap_store.MoveToOpapStorePromoPresenter;
import gr.dorberen.ui.loyalty.promo.notifications.LoyaltyNotificationsPromoActivity;
import gr.dorberen.ui.loyalty.promo.notifications.LoyaltyNotificationsPromoPresenter;
import gr.dorberen.ui.loyalty.wheel.LoyaltyWheelOfFortuneActivity;
import gr.dorberen.ui.loyalty.wheel.LoyaltyWheelOfFortuneFragment;
import gr.dorberen.ui.loyalty.wheel.prize_details.LoyaltyLostPrizeFragment;
import gr.dorberen.ui.loyalty.wheel.prize_details.LoyaltyWonPrizeFragment;
import injection.FunWheelPromoActivitySubcomponent;
import injection.LoyaltyNotificationsPromoActivitySubcomponent;
import injection.LoyaltyWheelOfFortuneActivitySubcomponent;
import injection.MoveToOpapStorePromoActivitySubcomponent;
import gr.dorberen.ui.scan.FindSuccessActivity;
import gr.dorberen.ui.scan.PresenterInjector;
import gr.dorberen.ui.scan.details.TicketDetailsActivity;
import gr.dorberen.ui.scan.details.TicketDetailsFieldSetter;
import gr.dorberen.ui.splash.SplashActivity;
import gr.dorberen.ui.splash.SplashActivityInjector;
import gr.dorberen.ui.splash.terms.TermsActivity;
import gr.dorberen.ui.splash.terms.TermsActivityInjector;
import gr.dorberen.ui.statistics.StatisticsActivity;
import gr.dorberen.ui.statistics.StatisticsActivityInjector;
import gr.dorberen.ui.statistics.kino.StatisticsKinoActivity;
import gr.dorberen.ui.statistics.kino.StatisticsKinoActivityInjector;
import gr.dorberen.ui.statistics.kino.bonus.StatisticsKinoBonusFragment;
import gr.dorberen.ui.statistics.kino.bonus.StatisticsKinoBonusFragmentInjector;
import gr.dorberen.ui.statistics.kino.columns.StatisticsKinoColumnsFragment;
import gr.dorberen.ui.statistics.kino.columns.StatisticsKinoColumnsMembersInjector;
import gr.dorberen.ui.statistics.kino.numbers.StatisticsKinoNumbersFragment;
import gr.dorberen.ui.statistics.kino.numbers.StatisticsKinoNumbersFragmentInjector;
import gr.dorberen.ui.statistics.kino.oddeven.StatisticsOddEvenFragment;
import gr.dorberen.ui.statistics.kino.oddeven.StatisticsOddEvenFragmentInjector;
import gr.dorberen.ui.statistics.kino.wins.StatisticsKinoWinsActivity;
import gr.dorberen.ui.statistics.kino.wins.StatisticsKinoWinsActivityInjector;
import gr.dorberen.ui.stores.StoresActivity;
import gr.dorberen.ui.stores.StoresActivityInjector;
import gr.dorberen.ui.webview.WebViewActivity;
import gr.dorberen.ui.webview.WebViewInjector;

import java.util.Collections;

import gr.dorberen.data.manager.ScratchSecondChanceUserManager;
import gr.dorberen.data.model.remote.response.scratch_second_chance.ScratchSecondChanceDataSourceImpl;
import gr.dorberen.data.model.remote.response.scratch_second_chance.ScratchSecondChanceRepositoryImpl_Factory;
import gr.dorberen.data.model.remote.response.scratch_second_chance.participation.mapper.ScratchParticipationResultMapper_Factory;
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.mapper.ScratchSubmitCodesMapper_Factory;
import gr.dorberen.data.model.remote.response.scratch_second_chance.user.mapper.ScratchUserMapper_Factory;
import gr.dorberen.data.network.ScratchSecondChanceApiInterface;
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceActivity;
import gr.dorberen.ui.scratch_second_chance.ScratchSecondChanceViewModelFactory;
import gr.dorberen.ui.scratch_second_chance.edit_details.ScratchSecondChanceEditDetailsFragment;
import gr.dorberen.ui.scratch_second_chance.forgot_password.ScratchSecondChanceForgotPasswordFragment;
import gr.dorberen.ui.scratch_second_chance.login.ScratchSecondChanceLoginFragment;
import gr.dorberen.ui.scratch_second_chance.main.ScratchSecondChanceMainFragment;
import gr.dorberen.ui.scratch_second_chance.main.scan.ScratchSecondChanceScanFragment;
import gr.dorberen.ui.scratch_second_chance.main.type_code.ScratchSecondChanceTypeCodeFragment;
import gr.dorberen.ui.scratch_second_chance.registration.ScratchSecondChanceRegistrationFragment;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class AppComponentImpl implements AppComponent {
    /**
     * Kept for appDatabase(), which asks DatabaseProvider for a database on each call. initialize
     * receives the same module as a parameter and passes it to the preferences and database
     * provider factories, so both paths use one module object.
     */
    private final DatabaseModule databaseModule;

    /**
     * The application given to the Builder. build() refuses to run without it, so it is never null
     * here. Helper methods pass it to the database, connectivity, location and typeface factories
     * on every call, and initialize wraps the same object in applicationProvider.
     */
    private final Application application;

    /**
     * Passed to every Gson, Retrofit, client, cache, interceptor, connectivity and location
     * factory: by the helper methods below through this field, and by initialize as
     * networkModuleParam. The helpers read the field at injection time because they build their
     * objects per call rather than through a provider.
     */
    private final MessageHandler networkModule;

    /**
     * Source of the event bus (StaticServiceFactory) and the typeface cache
     * (ContextServiceFactory). Each injection that needs one asks this module for it, and the
     * component keeps neither. Whether two screens hold the same bus object is therefore decided
     * by the module, not by this class.
     */
    private final AppModule appModule;

    /**
     * Inside the anonymous Provider classes in initialize, this would mean the provider itself, so
     * those classes use self to hand the component to each subcomponent builder.
     */
    private final AppComponentImpl self = this;

    /**
     * Each activity entry like this one is read when activityInjectorMap() runs, not when
     * initialize runs. Its get() returns a new subcomponent builder, so every injected activity
     * instance gets its own subcomponent and none is reused.
     */
    private Provider splashFactory;

    private Provider termsFactory;

    private Provider statisticsFactory;

    private Provider dashboardFactory;

    private Provider statisticsKinoFactory;

    private Provider statisticsKinoWinsFactory;

    private Provider liveDrawFactory;

    private Provider kinoDrawFactory;

    private Provider drawsFactory;

    private Provider ticketDetailsFactory;

    private Provider storesFactory;

    private Provider findSuccessFactory;

    private Provider kinoSelectionsFactory;

    private Provider webViewFactory;

    private Provider kinoLiveDrawWebViewFactory;

    private Provider infoFactory;

    private Provider tzokerSelectionsFactory;

    private Provider lottoSelectionsFactory;

    private Provider super3SelectionsFactory;

    private Provider protoSelectionsFactory;

    private Provider extra5SelectionsFactory;

    private Provider geolocationPlayFactory;

    private Provider storedCouponsFactory;

    private Provider chooseGamesFactory;

    private Provider favoritesFactory;

    private Provider drawFactory;

    private Provider qrFactory;

    private Provider inboxFactory;

    private Provider infoGameFactory;

    private Provider settingsFactory;

    private Provider privacyFactory;

    private Provider oddsSelectionsFactory;

    private Provider columnsSelectionsFactory;

    private Provider profileFactory;

    private Provider pushLinkFactory;

    private Provider promosFactory;

    private Provider happyKittyFactory;

    private Provider notificationsInboxFactory;

    private Provider messageFactory;

    private Provider migratedFactory;

    private Provider redirectToOpapStoreFactory;

    private Provider loyaltyWheelOfFortuneFactory;

    private Provider funWheelPromoFactory;

    private Provider moveToOpapStorePromoFactory;

    private Provider loyaltyNotificationsPromoFactory;

    private Provider loyaltyFactory;

    /**
     * The loyalty member and the spin the member has to play: one of each for the app, shared by
     * the loyalty screens and LoyaltyRepository.
     */
    private Provider loyaltyUserManagerProvider;

    /**
     * One WheelOfFortuneManager for the app, created on the first get(). The wheel activity, its
     * wheel and won-prize fragments and the fun wheel pop-up all read it through this provider, so
     * all of them hold the same object.
     */
    private Provider wheelOfFortuneManagerProvider;
    /**
     * Entry for the second-chance activity. Its subcomponent, unlike most, builds a fragment map
     * of its own, so the activity's fragments are injected through that subcomponent and not
     * through the app-level map.
     */
    private Provider scratchSecondChanceFactory;

    /**
     * An InstanceFactory over the application, assigned inside the long statement in initialize.
     * The database, file storage, API context, client and connectivity provider factories all take
     * it, so each of them must be created after that statement.
     */
    private Provider applicationProvider;

    /**
     * Built over the database module and the application. Its only consumer is
     * PreferenceStoreFactory, whose result is cached in appPreferencesProvider, so its value
     * reaches screens only through that cached AppPreferences.
     */
    private Provider sharedPreferencesProvider;

    /**
     * The app's one AppPreferences. Besides being set on most screens, it is an input to the inbox
     * manager and to the game data manager, so those two hold the same preferences object the
     * screens read.
     */
    private Provider appPreferencesProvider;

    /**
     * One inbox manager for the app. The application receives it lazily, and every inbox use case
     * reaches it through preferencesHelper(), which wraps a new helper around this same manager on
     * each call.
     */
    private Provider inboxManagerProvider;

    private Provider promosRepositoryProvider;

    /**
     * Unscoped, so this component does not cache its value. Only the dashboard, game rules and
     * draws repository factories take it; screens that build a CouponRepository or
     * StoresRepository call appDatabase() instead.
     */
    private Provider appDatabaseProvider;

    /**
     * Not wrapped in DoubleCheck, so whether each get() builds a new Gson is up to GsonProvider.
     * It feeds both Retrofit providers, the repository factories, the loyalty repository, the
     * second-chance user manager and the push link screen. The lobby, draws and retrofit() paths
     * call GsonProvider.provideGson directly instead.
     */
    private Provider gsonProvider;

    /**
     * Cached file storage over the application, shared as an input by the dashboard, game rules
     * and draws repositories.
     */
    private Provider fileStorageProvider;

    /**
     * Cached and read only by apiModelProvider, so it has to be assigned before the statement that
     * creates that provider.
     */
    private Provider apiConfigProvider;

    /**
     * Cached. initialize hands the same object to apiModelProvider through a local variable, and
     * no other code reads this field.
     */
    private Provider apiContextProvider;

    /**
     * The one ApiModel. The HttpClient built through clientProvider and every HttpClient built by
     * httpClient() receive this same object, so settings taken from it agree across all the
     * Retrofit instances.
     */
    private Provider apiModelProvider;

    /**
     * Unscoped and used only as an input to clientProvider. httpClient() calls
     * CacheProvider.provideCache directly, so the stores API gets a cache object of its own on
     * each call.
     */
    private Provider cacheProvider;

    /**
     * Unscoped. initialize passes it to clientProvider through a local variable of the concrete
     * type, and httpClient() calls InterceptorProvider.provideInterceptor directly instead of
     * reading this field.
     */
    private Provider interceptorProvider;

    /**
     * Unscoped client provider, shared as an input by both retrofitProvider and
     * retrofitClientProvider, so both Retrofit providers build on the same client factory.
     */
    private Provider clientProvider;

    /**
     * Unscoped. It serves gamesInfoApiProvider, loyaltyApi() and the second-chance API. Each get()
     * is passed straight to create(), so this component keeps no Retrofit taken from here.
     */
    private Provider retrofitProvider;

    private Provider gamesInfoApiProvider;

    /**
     * Second Retrofit provider, over the same Gson and client providers as retrofitProvider. The
     * draws and statistics API providers are built on it.
     */
    private Provider retrofitClientProvider;

    private Provider drawsApiProvider;

    /**
     * Used only as an input to the repository factories. Presenters call connectivityManager() at
     * injection time instead of reading this provider.
     */
    private Provider connectivityManagerProvider;

    /**
     * Cached. The splash screen's DashboardPresenter and the game data manager's factory both read
     * it, so they hold the same repository.
     */
    private Provider dashboardRepositoryProvider;

    private Provider gameRulesRepositoryProvider;

    /**
     * One KinoDrawsManager for the app. The draws repository holds it, and the lobby and kino draw
     * presenters read it from here, so all three share the object.
     */
    private Provider kinoDrawsManagerProvider;

    /**
     * Cached and shared by the splash, game results, lobby game, live draw and draws presenters.
     */
    private Provider drawsRepositoryProvider;

    private Provider firstListProvider;

    private Provider secondListProvider;

    /**
     * The app's one GameDataManager, set on more screens and presenters than any other object
     * here. It is created on the first get() from the list, repository and preferences providers.
     */
    private Provider gameDataManagerProvider;

    private Provider listProvider;

    /**
     * One CouponStore for the app, shared by every presenter and view-model factory here that
     * takes one, so coupon state held in it is visible across screens.
     */
    private Provider couponStoreProvider;

    private Provider statisticsApiProvider;

    /**
     * Cached. The statistics, statistics kino and kino wins presenters share it.
     */
    private Provider statisticsRepositoryProvider;

    /**
     * Cached. The ticket details presenter is its only reader.
     */
    private Provider findWinningsRepositoryProvider;

    /**
     * The only way to obtain a component: set the application, then call build(), which throws if
     * the application was never given.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Asks the module on every call, so whether the same AppDatabase comes back depends on
     * DatabaseProvider, not on this component. Every CouponRepository and StoresRepository, and
     * the splash presenter's database field, are fed from here.
     */
    private AppDatabase appDatabase() {
        return DatabaseProvider.provideDatabase(databaseModule, application);
    }

    /**
     * Fetched per call from the module and the application. Presenters receive it at injection
     * time, while the repository factories use connectivityManagerProvider.
     */
    private ConnectivityManager connectivityManager() {
        return ConnectivityManagerProvider.provideConnectivityManager(networkModule, application);
    }

    /**
     * A new injector over a new activity map on each call, with an empty string-keyed map. It is
     * reached only from injection, after the constructor has set every factory field, so no entry
     * in the map is null.
     */
    private DispatchingAndroidInjector dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * The loyalty API on the games-info Retrofit (the app's base URL), asked for per call like the
     * component's other APIs.
     */
    private LoyaltyApiInterface loyaltyApi() {
        // retrofitProvider is unscoped, so each call may bring a new Retrofit, and create() builds
        // a new proxy for the interface over it.
        return ((Retrofit) retrofitProvider.get()).create(LoyaltyApiInterface.class);
    }

    /**
     * New per injection, over the one loyalty member.
     */
    private LoyaltyRepository loyaltyRepository() {
        // A new repository on each call, with a connectivity manager and a loyalty API fetched now
        // but with the cached preferences and loyalty member. Two fragments injected one after the
        // other therefore get two repositories that work on the same member object.
        return LoyaltyRepository_Factory.newInstance(connectivityManager(), loyaltyApi(), (Gson) gsonProvider.get(),
                (AppPreferences) appPreferencesProvider.get(), (LoyaltyUserManager) loyaltyUserManagerProvider.get());
    }

    private LoyaltyViewModelFactory loyaltyViewModelFactory() {
        // New per call, and so is the repository inside it. The member, game data and preferences
        // are the shared instances, and the event bus is asked of the app module each time.
        return new LoyaltyViewModelFactory(application, loyaltyRepository(), (LoyaltyUserManager) loyaltyUserManagerProvider.get(),
                (GameDataManager) gameDataManagerProvider.get(), StaticServiceFactory.provideStaticService(appModule),
                (AppPreferences) appPreferencesProvider.get());
    }

    /**
     * The injector factory of a loyalty fragment: each instance gets its host activity's injector
     * (for the fragments it nests), then its members.
     */
    @SuppressWarnings("unchecked")
    private static <T> Provider fragmentFactory(Supplier<DispatchingAndroidInjector> host, Consumer<T> inject) {
        // Three nested lambdas: the Provider returns a factory, the factory's create ignores its
        // argument and returns an injector, and that injector does the work when inject(instance)
        // runs. host.get() is called only then, so the host's injector is built at fragment
        // injection. Calling it while the map holding this entry is being built would recurse,
        // because building that map calls this method again.
        return () -> (AndroidInjector.Factory) fragment -> (AndroidInjector) instance -> {
            // Each fragment instance gets a new host injector and a new DispatchingInjector
            // wrapper. Nothing is cached between fragments, and each sees the host's map as it is
            // built at that moment.
            BaseFragmentHelper.injectComponent((BaseFragment) instance, new DispatchingInjector(host.get()));
            // The unchecked cast holds for entries built here, because each map key is the
            // fragment's exact class and the dispatcher matches an instance's exact class. A
            // lambda typed for one class but put under another key would throw ClassCastException
            // at this call.
            inject.accept((T) instance);
        };
    }

    /**
     * The member screens' fragments (menu, about, history with its prizes and points tabs, a
     * prize's details, the monthly draws), for the host whose injector is given.
     */
    private MapBuilder putLoyaltyMemberFragments(MapBuilder map, Supplier<DispatchingAndroidInjector> host) {
        // Adds eight entries after whatever the caller's builder already holds and returns the
        // same builder, so the caller can chain further puts or pass the builder on to
        // putLoyaltyRegistrationFragments.
        return map
                .put(LoyaltyMenuFragment.class, fragmentFactory(host, (LoyaltyMenuFragment fragment) -> {
                    // The cached providers return the one shared object, so every menu fragment,
                    // and the about fragment below, holds the same member, game data and
                    // preferences.
                    fragment.setMLoyaltyUserManager((LoyaltyUserManager) loyaltyUserManagerProvider.get());
                    fragment.setMGameHelper((GameDataManager) gameDataManagerProvider.get());
                    fragment.setMPreferencesHelper((AppPreferences) appPreferencesProvider.get());
                }))
                .put(LoyaltyAboutFragment.class, fragmentFactory(host, (LoyaltyAboutFragment fragment) -> {
                    fragment.setGameHelper((GameDataManager) gameDataManagerProvider.get());
                    fragment.setMLoyaltyUserManager((LoyaltyUserManager) loyaltyUserManagerProvider.get());
                    fragment.setPreferencesHelper((AppPreferences) appPreferencesProvider.get());
                }))
                .put(LoyaltyHistoryFragment.class, fragmentFactory(host, fragment -> { }))
                .put(LoyaltyPrizesFragment.class, fragmentFactory(host, (LoyaltyPrizesFragment fragment) -> {
                    // The prizes fragment gets a new LoyaltyRepository per instance over the
                    // shared member, and receives that member directly as well. The history,
                    // monthly draws and draws details entries near it inject only the host
                    // component, but they must still be present, because the dispatcher throws for
                    // an instance whose class has no entry.
                    fragment.setLoyaltyRepository(loyaltyRepository());
                    fragment.setLoyaltyUserManager((LoyaltyUserManager) loyaltyUserManagerProvider.get());
                }))
                .put(LoyaltyPointsHistoryFragment.class, fragmentFactory(host, (LoyaltyPointsHistoryFragment fragment) ->
                        fragment.setLoyaltyRepository(loyaltyRepository())))
                .put(LoyaltyPrizeDetailsFragment.class, fragmentFactory(host, (LoyaltyPrizeDetailsFragment fragment) -> {
                    // The prize details page reads the preferences and the member from the same
                    // cached providers and builds no repository.
                    fragment.setPreferencesHelper((AppPreferences) appPreferencesProvider.get());
                    fragment.setMLoyaltyUserManager((LoyaltyUserManager) loyaltyUserManagerProvider.get());
                }))
                .put(LoyaltyMonthlyDrawsFragment.class, fragmentFactory(host, fragment -> { }))
                .put(LoyaltyMonthlyDrawsDetailsFragment.class, fragmentFactory(host, fragment -> { }));
    }

    /**
     * The registration graph's fragments (registration, SMS code, thank-you, the subscriptions page
     * it leads to, with the toggles' fragment that page nests), for the host whose injector is given.
     */
    private MapBuilder putLoyaltyRegistrationFragments(MapBuilder map, Supplier<DispatchingAndroidInjector> host) {
        // Asked for once per call to this method and captured by the lambdas below, so all
        // registration fragments served from one map share the bus from that call. The next map
        // build asks the module again.
        RxBus rxBus = StaticServiceFactory.provideStaticService(appModule);
        return map
                .put(LoyaltyRegistrationFragment.class, fragmentFactory(host, (LoyaltyRegistrationFragment fragment) -> {
                    // A new registration view-model factory per fragment, over a new repository,
                    // the shared member, game data and preferences, and the bus captured above.
                    // That bus is the same object the fragment's own setter receives next.
                    fragment.setFactory(new LoyaltyRegistrationViewModelFactory(loyaltyRepository(), (LoyaltyUserManager) loyaltyUserManagerProvider.get(),
                            (GameDataManager) gameDataManagerProvider.get(), rxBus, (AppPreferences) appPreferencesProvider.get()));
                    fragment.setRxBus(rxBus);
                }))
                .put(LoyaltyOtpFragment.class, fragmentFactory(host, (LoyaltyOtpFragment fragment) ->
                        fragment.setFactory(loyaltyViewModelFactory())))
                .put(LoyaltyRegistrationThankYouFragment.class, fragmentFactory(host, (LoyaltyRegistrationThankYouFragment fragment) -> {
                    // The thank-you page receives the bus captured for this map, and the general
                    // loyalty factory, the same type the SMS code page gets, made new for each
                    // fragment instance.
                    fragment.setRxBus(rxBus);
                    fragment.setFactory(loyaltyViewModelFactory());
                }))
                .put(LoyaltySubscriptionAdjustmentFragment.class, fragmentFactory(host, fragment -> { }))
                .put(LoyaltySubscriptionFragment.class, fragmentFactory(host, (LoyaltySubscriptionFragment fragment) -> {
                    // The subscriptions page's factory takes no game data or preferences. Its
                    // repository is new, its member is the shared one, and its bus is the one
                    // captured for this map.
                    fragment.setFactory(new LoyaltySubscriptionViewModelFactory(loyaltyRepository(), (LoyaltyUserManager) loyaltyUserManagerProvider.get(), rxBus));
                    fragment.setRxBus(rxBus);
                }));
    }

    private TypefaceCache typefaceCache() {
        // Asked for on every injection that needs one; this component keeps no copy.
        return ContextServiceFactory.provideContextService(appModule, application);
    }

    private PreferencesHelper preferencesHelper() {
        // A new helper per call over the one inbox manager. Every inbox repository, and through
        // them every inbox use case, reaches that manager this way.
        return new PreferencesHelper((InboxManager) inboxManagerProvider.get());
    }

    private InboxRepositoryImpl inboxRepository() {
        // New per call. The dashboard's factory builds four use cases, each calling this once, so
        // one dashboard injection makes four repositories and four helpers, all over the single
        // inbox manager.
        return new InboxRepositoryImpl(preferencesHelper());
    }

    private LocationManager locationManager() {
        // Per call from the module and the application. The geolocation play and stores presenters
        // take it.
        return LocationManagerProvider.provideLocationManager(networkModule, application);
    }

    /**
     * The second-chance user is kept in the preferences, so a new manager per call sees the same
     * user.
     */
    private ScratchSecondChanceUserManager scratchSecondChanceUserManager() {
        // Two calls give two managers: each view-model factory's data source gets one, and the
        // main second-chance fragment gets yet another.
        return new ScratchSecondChanceUserManager((AppPreferences) appPreferencesProvider.get(), (Gson) gsonProvider.get());
    }

    /**
     * A new factory, repository and second-chance API (over the games-info Retrofit) per screen.
     */
    private ScratchSecondChanceViewModelFactory scratchSecondChanceViewModelFactory() {
        // One manager per factory, given to both the data source and the factory, so both sides of
        // one factory use the same object.
        ScratchSecondChanceUserManager users = scratchSecondChanceUserManager();
        // Retrofit.create builds a proxy for the interface. Because retrofitProvider is unscoped,
        // the Retrofit itself may also be new on each call.
        ScratchSecondChanceApiInterface api = ((Retrofit) retrofitProvider.get()).create(ScratchSecondChanceApiInterface.class);
        // The data source and the three mappers are new per call too, so two factories share no
        // repository state. The repository takes the data source, then the user, participation and
        // submit-codes mappers, in that argument order.
        return new ScratchSecondChanceViewModelFactory(ScratchSecondChanceRepositoryImpl_Factory.newInstance(new ScratchSecondChanceDataSourceImpl(api, users),
                ScratchUserMapper_Factory.newInstance(), ScratchParticipationResultMapper_Factory.newInstance(), ScratchSubmitCodesMapper_Factory.newInstance()), users);
    }

    private Map activityInjectorMap() {
        // Maps each activity class to its subcomponent builder provider. The dispatcher matches an
        // instance's exact class, so a subclass of a listed activity needs an entry of its own.
        // The number passed to newMapBuilder is only an expected size, and the map grows to hold
        // all 47 entries. The two InboxActivity classes from different packages are separate keys.
        return MapBuilder.newMapBuilder(34)
                .put(SplashActivity.class, splashFactory)
                .put(TermsActivity.class, termsFactory)
                .put(StatisticsActivity.class, statisticsFactory)
                .put(DashboardActivity.class, dashboardFactory)
                .put(StatisticsKinoActivity.class, statisticsKinoFactory)
                .put(StatisticsKinoWinsActivity.class, statisticsKinoWinsFactory)
                .put(LiveDrawActivity.class, liveDrawFactory)
                .put(KinoDrawActivity.class, kinoDrawFactory)
                .put(DrawsActivity.class, drawsFactory)
                .put(TicketDetailsActivity.class, ticketDetailsFactory)
                .put(StoresActivity.class, storesFactory)
                .put(FindSuccessActivity.class, findSuccessFactory)
                .put(KinoSelectionsActivity.class, kinoSelectionsFactory)
                .put(WebViewActivity.class, webViewFactory)
                .put(KinoLiveDrawWebViewActivity.class, kinoLiveDrawWebViewFactory)
                .put(InfoActivity.class, infoFactory)
                .put(TzokerSelectionsActivity.class, tzokerSelectionsFactory)
                .put(LottoSelectionsActivity.class, lottoSelectionsFactory)
                .put(Super3SelectionsActivity.class, super3SelectionsFactory)
                .put(ProtoSelectionsActivity.class, protoSelectionsFactory)
                .put(Extra5SelectionsActivity.class, extra5SelectionsFactory)
                .put(GeolocationPlayActivity.class, geolocationPlayFactory)
                .put(StoredCouponsActivity.class, storedCouponsFactory)
                .put(ChooseGamesActivity.class, chooseGamesFactory)
                .put(FavoritesActivity.class, favoritesFactory)
                .put(DrawActivity.class, drawFactory)
                .put(QRActivity.class, qrFactory)
                .put(InboxActivity.class, inboxFactory)
                .put(PushLinkActivity.class, pushLinkFactory)
                .put(LoyaltyWheelOfFortuneActivity.class, loyaltyWheelOfFortuneFactory)
                .put(FunWheelPromoActivity.class, funWheelPromoFactory)
                .put(MoveToOpapStorePromoActivity.class, moveToOpapStorePromoFactory)
                .put(LoyaltyNotificationsPromoActivity.class, loyaltyNotificationsPromoFactory)
                .put(ScratchSecondChanceActivity.class, scratchSecondChanceFactory)
                .put(LoyaltyActivity.class, loyaltyFactory)
                .put(InfoGameActivity.class, infoGameFactory)
                .put(SettingsActivity.class, settingsFactory)
                .put(PrivacyActivity.class, privacyFactory)
                .put(OddsSelectionsActivity.class, oddsSelectionsFactory)
                .put(ColumnsSelectionsActivity.class, columnsSelectionsFactory)
                .put(ProfileActivity.class, profileFactory)
                .put(PromosActivity.class, promosFactory)
                .put(HappyKittyActivity.class, happyKittyFactory)
                .put(gr.dorberen.ui.notifications.InboxActivity.class, notificationsInboxFactory)
                .put(MessageActivity.class, messageFactory)
                .put(MigratedActivity.class, migratedFactory)
                .put(RedirectToOpapStoreActivity.class, redirectToOpapStoreFactory)
                .build();
    }

    /**
     * Builds a whole Retrofit on every call, each over a new HttpClient from httpClient(). Its
     * only caller is storesApi(); every other API goes through the providers set up in initialize.
     */
    private Retrofit retrofit() {
        // Takes its Gson straight from GsonProvider.provideGson, so this Retrofit bypasses
        // gsonProvider too.
        return RetrofitClientProvider.provideRetrofitClient(networkModule, GsonProvider.provideGson(networkModule), httpClient());
    }

    private HttpClient httpClient() {
        // Each call gets a new cache and a new interceptor from the module, around the one cached
        // ApiModel, and ClientProvider builds a client over them.
        return ClientProvider.provideClient(networkModule, application, (ApiModel) apiModelProvider.get(), CacheProvider.provideCache(networkModule), InterceptorProvider.provideInterceptor(networkModule));
    }

    private StoresApiInterface storesApi() {
        // Each call builds the whole chain (storesApi, retrofit, httpClient) anew. The profile and
        // stores screens each trigger one chain per injection through their StoresRepository.
        return StoresApiProvider.provideStoresApi(networkModule, retrofit());
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException for anything but the application class.
        inject((OpappApplication) instance);
    }

    public void inject(OpappApplication application) {
        injectMembers(application);
    }

    private OpappApplication injectMembers(OpappApplication instance) {
        // Sets the application's injector to a new DispatchingAndroidInjector holding the 47
        // activity entries; Dagger's Android support looks activities up in this injector.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        // DoubleCheck.lazy over an already cached provider yields the same single inbox manager.
        // It is built on the first get(), not here, so injecting the application does not create
        // it.
        ApplicationMembersInjector.injectInboxManager(instance, DoubleCheck.lazy(inboxManagerProvider));
        return instance;
    }

    /**
     * Keeps the four modules that the helper methods call directly after construction. ListModule
     * and ListSource are used only inside initialize, so they are not stored.
     */
    private AppComponentImpl(AppModule appModuleParam, DatabaseModule databaseModuleParam, MessageHandler networkModuleParam, ListModule listModuleParam, ListSource listSourceModuleParam, Application applicationParam) {
        // Stored before initialize runs. The helper methods read these fields only during
        // injection, which cannot begin before this constructor returns.
        this.databaseModule = databaseModuleParam;
        this.application = applicationParam;
        this.networkModule = networkModuleParam;
        this.appModule = appModuleParam;
        // initialize reads its parameters rather than these fields, but every provider the
        // injections depend on is set there, so the component can be used only once this call
        // completes.
        initialize(appModuleParam, databaseModuleParam, networkModuleParam, listModuleParam, listSourceModuleParam, applicationParam);
    }

    /**
     * Wires every provider field. Order matters here. Each factory receives a field's value at the
     * moment it is created, so a field must be assigned before any later statement passes it on,
     * or else the factory holds null. Several fields are assigned inside argument lists. Java
     * evaluates arguments left to right, so in the statement above the first numbered line,
     * applicationProvider is set before SharedPreferencesProvider.create receives it, and
     * sharedPreferencesProvider is set before PreferenceStoreFactory receives it.
     */
    private void initialize(final AppModule appModuleParam, final DatabaseModule databaseModuleParam, final MessageHandler networkModuleParam, final ListModule listModuleParam, final ListSource listSourceModuleParam, final Application applicationParam) {
        // The activity entries capture self and build nothing now. Their get() runs only when an
        // activity of that class is injected, so their position among the other assignments does
        // not matter, unlike the scoped providers further down.
        splashFactory = new Provider() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder(self);
            }
        };
        termsFactory = new Provider() {
            @Override
            public TermsActivitySubcomponent.Builder get() {
                return new TermsActivitySubcomponentBuilder(self);
            }
        };
        statisticsFactory = new Provider() {
            @Override
            public StatisticsActivitySubcomponent.Builder get() {
                return new StatisticsActivitySubcomponentBuilder(self);
            }
        };
        dashboardFactory = new Provider() {
            @Override
            public DashboardActivitySubcomponent.Builder get() {
                return new DashboardActivitySubcomponentBuilder(self);
            }
        };
        statisticsKinoFactory = new Provider() {
            @Override
            public StatisticsKinoActivitySubcomponent.Builder get() {
                return new StatisticsKinoActivitySubcomponentBuilder(self);
            }
        };
        statisticsKinoWinsFactory = new Provider() {
            @Override
            public StatisticsKinoWinsActivitySubcomponent.Builder get() {
                return new StatisticsKinoWinsActivitySubcomponentBuilder(self);
            }
        };
        liveDrawFactory = new Provider() {
            @Override
            public LiveDrawActivitySubcomponent.Builder get() {
                return new LiveDrawActivitySubcomponentBuilder(self);
            }
        };
        kinoDrawFactory = new Provider() {
            @Override
            public KinoDrawActivitySubcomponent.Builder get() {
                return new KinoDrawActivitySubcomponentBuilder(self);
            }
        };
        drawsFactory = new Provider() {
            @Override
            public DrawsActivitySubcomponent.Builder get() {
                return new DrawsActivitySubcomponentBuilder(self);
            }
        };
        ticketDetailsFactory = new Provider() {
            @Override
            public TicketDetailsActivitySubcomponent.Builder get() {
                return new TicketDetailsActivitySubcomponentBuilder(self);
            }
        };
        storesFactory = new Provider() {
            @Override
            public StoresActivitySubcomponent.Builder get() {
                return new StoresActivitySubcomponentBuilder(self);
            }
        };
        findSuccessFactory = new Provider() {
            @Override
            public FindSuccessActivitySubcomponent.Builder get() {
                return new FindSuccessActivitySubcomponentBuilder(self);
            }
        };
        kinoSelectionsFactory = new Provider() {
            @Override
            public KinoSelectionsActivitySubcomponent.Builder get() {
                return new KinoSelectionsActivitySubcomponentBuilder(self);
            }
        };
        webViewFactory = new Provider() {
            @Override
            public WebViewActivitySubcomponent.Builder get() {
                return new WebViewActivitySubcomponentBuilder(self);
            }
        };
        kinoLiveDrawWebViewFactory = new Provider() {
            @Override
            public KinoLiveDrawWebViewActivitySubcomponent.Builder get() {
                return new KinoLiveDrawWebViewActivitySubcomponentBuilder(self);
            }
        };
        infoFactory = new Provider() {
            @Override
            public InfoActivitySubcomponent.Builder get() {
                return new InfoActivitySubcomponentBuilder(self);
            }
        };
        tzokerSelectionsFactory = new Provider() {
            @Override
            public TzokerSelectionsActivitySubcomponent.Builder get() {
                return new TzokerSelectionsActivitySubcomponentBuilder(self);
            }
        };
        lottoSelectionsFactory = new Provider() {
            @Override
            public LottoSelectionsActivitySubcomponent.Builder get() {
                return new LottoSelectionsActivitySubcomponentBuilder(self);
            }
        };
        super3SelectionsFactory = new Provider() {
            @Override
            public Super3SelectionsActivitySubcomponent.Builder get() {
                return new Super3SelectionsActivitySubcomponentBuilder(self);
            }
        };
        protoSelectionsFactory = new Provider() {
            @Override
            public ProtoSelectionsActivitySubcomponent.Builder get() {
                return new ProtoSelectionsActivitySubcomponentBuilder(self);
            }
        };
        extra5SelectionsFactory = new Provider() {
            @Override
            public Extra5SelectionsActivitySubcomponent.Builder get() {
                return new Extra5SelectionsActivitySubcomponentBuilder(self);
            }
        };
        geolocationPlayFactory = new Provider() {
            @Override
            public GeolocationPlayActivitySubcomponent.Builder get() {
                return new GeolocationPlayActivitySubcomponentBuilder(self);
            }
        };
        storedCouponsFactory = new Provider() {
            @Override
            public StoredCouponsActivitySubcomponent.Builder get() {
                return new StoredCouponsActivitySubcomponentBuilder(self);
            }
        };
        chooseGamesFactory = new Provider() {
            @Override
            public ChooseGamesActivitySubcomponent.Builder get() {
                return new ChooseGamesActivitySubcomponentBuilder(self);
            }
        };
        favoritesFactory = new Provider() {
            @Override
            public FavoritesActivitySubcomponent.Builder get() {
                return new FavoritesActivitySubcomponentBuilder(self);
            }
        };
        drawFactory = new Provider() {
            @Override
            public DrawActivitySubcomponent.Builder get() {
                return new DrawActivitySubcomponentBuilder(self);
            }
        };
        qrFactory = new Provider() {
            @Override
            public QRActivitySubcomponent.Builder get() {
                return new QRActivitySubcomponentBuilder(self);
            }
        };
        inboxFactory = new Provider() {
            @Override
            public InboxActivitySubcomponent.Builder get() {
                return new InboxActivitySubcomponentBuilder(self);
            }
        };
        infoGameFactory = new Provider() {
            @Override
            public InfoGameActivitySubcomponent.Builder get() {
                return new InfoGameActivitySubcomponentBuilder(self);
            }
        };
        settingsFactory = new Provider() {
            @Override
            public SettingsActivitySubcomponent.Builder get() {
                return new SettingsActivitySubcomponentBuilder(self);
            }
        };
        privacyFactory = new Provider() {
            @Override
            public PrivacyActivitySubcomponent.Builder get() {
                return new PrivacyActivitySubcomponentBuilder(self);
            }
        };
        oddsSelectionsFactory = new Provider() {
            @Override
            public OddsSelectionsActivitySubcomponent.Builder get() {
                return new OddsSelectionsActivitySubcomponentBuilder(self);
            }
        };
        columnsSelectionsFactory = new Provider() {
            @Override
            public ColumnsSelectionsActivitySubcomponent.Builder get() {
                return new ColumnsSelectionsActivitySubcomponentBuilder(self);
            }
        };
        profileFactory = new Provider() {
            @Override
            public ProfileActivitySubcomponent.Builder get() {
                return new ProfileActivitySubcomponentBuilder(self);
            }
        };
        pushLinkFactory = new Provider() {
            @Override
            public PushLinkActivitySubcomponent.Builder get() {
                return new PushLinkActivitySubcomponentBuilder(self);
            }
        };
        promosFactory = new Provider() {
            @Override
            public PromosActivitySubcomponent.Builder get() {
                return new PromosActivitySubcomponentBuilder(self);
            }
        };
        happyKittyFactory = new Provider() {
            @Override
            public HappyKittyActivitySubcomponent.Builder get() {
                return new HappyKittyActivitySubcomponentBuilder(self);
            }
        };
        notificationsInboxFactory = new Provider() {
            @Override
            public NotificationsInboxActivitySubcomponent.Builder get() {
                return new NotificationsInboxActivitySubcomponentBuilder(self);
            }
        };
        messageFactory = new Provider() {
            @Override
            public MessageActivitySubcomponent.Builder get() {
                return new MessageActivitySubcomponentBuilder(self);
            }
        };
        migratedFactory = new Provider() {
            @Override
            public MigratedActivitySubcomponent.Builder get() {
                return new MigratedActivitySubcomponentBuilder(self);
            }
        };
        redirectToOpapStoreFactory = new Provider() {
            @Override
            public RedirectToOpapStoreActivitySubcomponent.Builder get() {
                return new RedirectToOpapStoreActivitySubcomponentBuilder(self);
            }
        };
        // One set of promo banners for the app, which the promos and migration screens share.
        promosRepositoryProvider = DoubleCheck.provider((Provider) PromosRepository::new);
        loyaltyWheelOfFortuneFactory = new Provider() {
            @Override
            public LoyaltyWheelOfFortuneActivitySubcomponent.Builder get() {
                return new LoyaltyWheelOfFortuneActivitySubcomponentBuilder(self);
            }
        };
        funWheelPromoFactory = new Provider() {
            @Override
            public FunWheelPromoActivitySubcomponent.Builder get() {
                return new FunWheelPromoActivitySubcomponentBuilder(self);
            }
        };
        moveToOpapStorePromoFactory = new Provider() {
            @Override
            public MoveToOpapStorePromoActivitySubcomponent.Builder get() {
                return new MoveToOpapStorePromoActivitySubcomponentBuilder(self);
            }
        };
        loyaltyNotificationsPromoFactory = new Provider() {
            @Override
            public LoyaltyNotificationsPromoActivitySubcomponent.Builder get() {
                return new LoyaltyNotificationsPromoActivitySubcomponentBuilder(self);
            }
        };
        loyaltyFactory = new Provider() {
            @Override
            public LoyaltyActivitySubcomponent.Builder get() {
                return new LoyaltyActivitySubcomponentBuilder(self);
            }
        };
        // DoubleCheck calls each no-argument constructor once, on the first get(), so both
        // managers are created lazily and then shared.
        loyaltyUserManagerProvider = DoubleCheck.provider((Provider) LoyaltyUserManager::new);
        wheelOfFortuneManagerProvider = DoubleCheck.provider((Provider) WheelOfFortuneManager::new);
        scratchSecondChanceFactory = new Provider() {
            @Override
            public ScratchSecondChanceActivitySubcomponent.Builder get() {
                return new ScratchSecondChanceActivitySubcomponentBuilder(self);
            }
        };
        // Scoped bindings are wrapped in DoubleCheck so that each is created only once.
        inboxManagerProvider = DoubleCheck.provider(ResultsProvider.create(appPreferencesProvider = DoubleCheck.provider(PreferenceStoreFactory.create(sharedPreferencesProvider = PreferencesProvider.create(databaseModuleParam, applicationProvider = InstanceFactory.create(applicationParam)))), ComponentCProvider.create(),
                ComponentAProvider.create(), DrawProvider.create(), ComponentBProvider.create()));
        // Reads applicationProvider, which is assigned in the statement above; moved before it,
        // the factory would receive null.
        appDatabaseProvider = DatabaseProvider.create(databaseModuleParam, applicationProvider);
        // Created before both Retrofit providers and the repositories, which receive it as an
        // input.
        gsonProvider = GsonProvider.create(networkModuleParam);
        // Needs applicationProvider. It is cached, so the three repositories below share one file
        // storage.
        fileStorageProvider = DoubleCheck.provider(FileStorageFactory.create(applicationProvider));
        // Must come before apiModelProvider, which takes it two statements down.
        apiConfigProvider = DoubleCheck.provider(LocationProvider.create(networkModuleParam));
        // The chained assignment stores the cached provider both in the field and in a local; the
        // local is what apiModelProvider receives.
        Provider contextProvider = apiContextProvider = DoubleCheck.provider(SharedPreferencesProvider.create(networkModuleParam, applicationProvider));
        // Takes the two providers assigned just above. Because the result is cached, the client
        // built through clientProvider and every client built by httpClient() get the same
        // ApiModel.
        apiModelProvider = DoubleCheck.provider(ApiModelProvider.create(networkModuleParam, apiConfigProvider, contextProvider));
        cacheProvider = CacheProvider.create(networkModuleParam);
        // The field and the local hold the same provider object; the local is used in the next
        // statement.
        InterceptorProvider interceptor = (InterceptorProvider) (interceptorProvider = InterceptorProvider.create(networkModuleParam));
        // Needs applicationProvider, apiModelProvider, cacheProvider and the interceptor, all set
        // above. client and clientProvider are the same object.
        ClientProvider client = (ClientProvider) (clientProvider = ClientProvider.create(networkModuleParam, applicationProvider, apiModelProvider, cacheProvider, interceptor));
        // retrofitProvider is assigned inside the argument list, before
        // GamesInfoApiProvider.create receives it, and is built over gsonProvider and client.
        gamesInfoApiProvider = GamesInfoApiProvider.create(networkModuleParam, retrofitProvider = RetrofitProvider.create(networkModuleParam, gsonProvider, client));
        // A second Retrofit provider over the same Gson and client providers, assigned before
        // DrawsApiProvider.create wraps it. statisticsApiProvider reads this field further down.
        drawsApiProvider = DrawsApiProvider.create(networkModuleParam, retrofitClientProvider = RetrofitClientProvider.create(networkModuleParam, gsonProvider, clientProvider));
        // connectivity and connectivityManagerProvider are one object, which the three repository
        // factories below take.
        ConnectivityManagerProvider connectivity = (ConnectivityManagerProvider) (connectivityManagerProvider = ConnectivityManagerProvider.create(networkModuleParam, applicationProvider));
        // Needs the database, Gson, file storage and both API providers, all assigned above. It is
        // cached, so the splash presenter and the game data manager share one repository.
        dashboardRepositoryProvider = DoubleCheck.provider(DashboardRepository_Factory.create(appDatabaseProvider, gsonProvider, fileStorageProvider, gamesInfoApiProvider, drawsApiProvider, connectivity));
        // Same inputs as the dashboard repository, with the connectivity provider read from the
        // field instead of the local; both name the same object.
        gameRulesRepositoryProvider = DoubleCheck.provider(GameRulesRepository_Factory.create(appDatabaseProvider, gsonProvider, fileStorageProvider, gamesInfoApiProvider, drawsApiProvider, connectivityManagerProvider));
        // kinoDrawsManagerProvider is assigned within the argument list, so it exists before the
        // draws repository factory receives it and before any lobby or kino draw presenter reads
        // the field.
        drawsRepositoryProvider = DoubleCheck.provider(DrawsRepository_Factory.create(kinoDrawsManagerProvider = DoubleCheck.provider(KinoDrawsManager_Factory.create()), appDatabaseProvider, gsonProvider, fileStorageProvider, gamesInfoApiProvider, drawsApiProvider, connectivityManagerProvider));
        // An unscoped list input, consumed only by the game data manager's factory two statements
        // down.
        firstListProvider = FirstListProvider.create(listModuleParam);
        SecondListProvider secondList = (SecondListProvider) (secondListProvider = SecondListProvider.create(listModuleParam));
        // Last of the game data chain: it needs both list providers and the dashboard, game rules
        // and preferences providers, all assigned earlier.
        gameDataManagerProvider = DoubleCheck.provider(GameDataManagerFactory.create(firstListProvider, secondList, dashboardRepositoryProvider, gameRulesRepositoryProvider, appPreferencesProvider));
        // listProvider is assigned within the argument list, and the coupon store is its only
        // consumer.
        couponStoreProvider = DoubleCheck.provider(CouponStoreFactory.create(listProvider = ListProvider.create(listSourceModuleParam)));
        // statisticsApiProvider is assigned inline over retrofitClientProvider, set a few
        // statements up; only the cached statistics repository uses it.
        statisticsRepositoryProvider = DoubleCheck.provider(StatisticsRepository_Factory.create(statisticsApiProvider = StatisticsApiProvider.create(networkModuleParam, retrofitClientProvider)));
        // Over the games-info API and Gson providers; the ticket details presenter is the only
        // reader.
        findWinningsRepositoryProvider = DoubleCheck.provider(FindWinningsRepository_Factory.create(gamesInfoApiProvider, gsonProvider));
    }

    /**
     * Collects the one required input. build() makes fresh modules each time, so building twice
     * gives two components with separate singletons.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // checkNotNull throws NullPointerException at once, so a null application fails here
            // rather than later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application(...) was never called.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Every module is made with its no-argument constructor, so callers cannot supply
            // module instances of their own.
            return new AppComponentImpl(new AppModule(), new DatabaseModule(), new MessageHandler(), new ListModule(), new ListSource(), application);
        }
    }

    /**
     * Profile screen graph: a presenter over the shared preferences and game data plus a
     * StoresRepository built per injection, and the game data manager also set on the activity
     * itself.
     */
    private static final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
        private final ProfileActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private ProfileActivity injectProfileActivity(ProfileActivity activity) {
            // The activity is given a DispatchingInjector over a new app-level injector, so it
            // holds the 47 activity entries and no fragment entries.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            ProfileActivityInjector.injectPresenter(activity, presenter());
            ProfileActivityInjector.injectGameDataManager(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            return activity;
        }

        private ProfilePresenter presenter() {
            // A new presenter per injection, with its StoresRepository as the third argument.
            return new ProfilePresenter((AppPreferences) appComponent.appPreferencesProvider.get(), (GameDataManager) appComponent.gameDataManagerProvider.get(), storesRepository());
        }

        private StoresRepository storesRepository() {
            // Each profile injection builds a new repository and, through storesApi(), a new
            // Retrofit and HttpClient.
            return new StoresRepository(appComponent.appDatabase(), appComponent.storesApi());
        }

        @Override
        public void inject(Object instance) {
            // Casts to ProfileActivity; any other type throws ClassCastException.
            inject((ProfileActivity) instance);
        }

        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        private ProfileActivitySubcomponentImpl(AppComponentImpl appComponentParam, ProfileActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * The dispatcher calls create with the activity; build rejects null and returns a fresh
     * subcomponent.
     */
    private static final class ProfileActivitySubcomponentBuilder implements ProfileActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((ProfileActivity) seedInstance);
        }

        public ProfileActivitySubcomponent build(ProfileActivity activity) {
            // Throws NullPointerException on a null activity, before any subcomponent is made.
            Preconditions.checkNotNull(activity);
            return new ProfileActivitySubcomponentImpl(appComponent, activity);
        }

        private ProfileActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Push link activity graph: the Gson its DeepLinkActivity reads a push's scan result with.
     */
    private static final class PushLinkActivitySubcomponentImpl implements PushLinkActivitySubcomponent {
        /**
         * Holds only the app component; each inject call reads the providers it needs at that
         * moment.
         */
        private final AppComponentImpl appComponent;

        private PushLinkActivity injectPushLinkActivity(PushLinkActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // The Gson comes from the unscoped gsonProvider when the activity is injected.
            PushLinkActivityInjector.injectGson(activity, (Gson) appComponent.gsonProvider.get());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            injectPushLinkActivity((PushLinkActivity) instance);
        }

        private PushLinkActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Checks the seed for null but does not cast it, so a wrong type is caught only by the cast in
     * the impl's inject.
     */
    private static final class PushLinkActivitySubcomponentBuilder implements PushLinkActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new PushLinkActivitySubcomponentImpl(appComponent);
        }

        private PushLinkActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Second-chance activity graph: its two view-model factories, and an injector that adds its
     * seven fragments to the activity entries.
     */
    private static final class ScratchSecondChanceActivitySubcomponentImpl implements ScratchSecondChanceActivitySubcomponent {
        private final AppComponentImpl appComponent;

        private final ScratchSecondChanceActivitySubcomponentImpl self = this;

        /**
         * One provider per activity subcomponent, used for all seven fragment keys. Each get()
         * returns a new builder bound to this activity's subcomponent.
         */
        private final Provider fragmentFactory = new Provider() {
            @Override
            public AndroidInjector.Factory get() {
                return new ScratchSecondChanceFragmentSubcomponentBuilder(self);
            }
        };

        /**
         * Rebuilt on every call: the 47 app entries first, then the seven fragments, all pointing
         * at one provider. 43 is only an expected size; the map holds 54 entries.
         */
        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(MapBuilder.newMapBuilder(43)
                    .putAll(appComponent.activityInjectorMap())
                    .put(ScratchSecondChanceLoginFragment.class, fragmentFactory)
                    .put(ScratchSecondChanceRegistrationFragment.class, fragmentFactory)
                    .put(ScratchSecondChanceForgotPasswordFragment.class, fragmentFactory)
                    .put(ScratchSecondChanceMainFragment.class, fragmentFactory)
                    .put(ScratchSecondChanceScanFragment.class, fragmentFactory)
                    .put(ScratchSecondChanceTypeCodeFragment.class, fragmentFactory)
                    .put(ScratchSecondChanceEditDetailsFragment.class, fragmentFactory)
                    .build(), Collections.emptyMap());
        }

        private ScratchSecondChanceActivity injectScratchSecondChanceActivity(ScratchSecondChanceActivity activity) {
            // This activity's injector includes its fragment entries, because it is built from
            // this subcomponent's dispatchingInjector() and not from the app's.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            // Two separate calls, so the factory and the shared factory are separate objects, each
            // with its own repository, API proxy and user manager.
            activity.setFactory(appComponent.scratchSecondChanceViewModelFactory());
            activity.setSharedFactory(appComponent.scratchSecondChanceViewModelFactory());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            injectScratchSecondChanceActivity((ScratchSecondChanceActivity) instance);
        }

        private ScratchSecondChanceActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }

        /**
         * The second-chance fragments: each gets a view-model factory (the screens sharing the
         * activity's model find it made by the activity's), the main, scan and type-code screens
         * the event bus, and the main screen the user manager.
         */
        private static final class ScratchSecondChanceFragmentSubcomponentImpl implements AndroidInjector {
            private final ScratchSecondChanceActivitySubcomponentImpl activityComponent;

            @Override
            public void inject(Object instance) {
                AppComponentImpl appComponent = activityComponent.appComponent;
                // Each fragment gets an injector over this activity's map, rebuilt per fragment,
                // so a second-chance fragment nested in another resolves through the same entries.
                BaseFragmentHelper.injectComponent((BaseFragment) instance, new DispatchingInjector(activityComponent.dispatchingInjector()));
                // Fetched for every fragment, though only the main, scan and type-code branches
                // use it.
                RxBus bus = StaticServiceFactory.provideStaticService(appComponent.appModule);
                // instanceof picks the setters. An instance that matches no branch, such as
                // ScratchSecondChanceEditDetailsFragment, keeps only the component set above. The
                // first matching branch wins, which matters only if one listed class extends
                // another.
                if (instance instanceof ScratchSecondChanceLoginFragment) {
                    ((ScratchSecondChanceLoginFragment) instance).setFactory(appComponent.scratchSecondChanceViewModelFactory());
                } else if (instance instanceof ScratchSecondChanceRegistrationFragment) {
                    ((ScratchSecondChanceRegistrationFragment) instance).setFactory(appComponent.scratchSecondChanceViewModelFactory());
                } else if (instance instanceof ScratchSecondChanceForgotPasswordFragment) {
                    ((ScratchSecondChanceForgotPasswordFragment) instance).setFactory(appComponent.scratchSecondChanceViewModelFactory());
                } else if (instance instanceof ScratchSecondChanceMainFragment) {
                    ScratchSecondChanceMainFragment fragment = (ScratchSecondChanceMainFragment) instance;
                    fragment.setFactory(appComponent.scratchSecondChanceViewModelFactory());
                    fragment.setRxBus(bus);
                    // A new user manager for the main screen, a different object from the one
                    // inside the factory set two lines above.
                    fragment.setScratchSecondChanceUserManager(appComponent.scratchSecondChanceUserManager());
                } else if (instance instanceof ScratchSecondChanceScanFragment) {
                    ((ScratchSecondChanceScanFragment) instance).setFactory(appComponent.scratchSecondChanceViewModelFactory());
                    ((ScratchSecondChanceScanFragment) instance).setRxBus(bus);
                } else if (instance instanceof ScratchSecondChanceTypeCodeFragment) {
                    ((ScratchSecondChanceTypeCodeFragment) instance).setFactory(appComponent.scratchSecondChanceViewModelFactory());
                    ((ScratchSecondChanceTypeCodeFragment) instance).setRxBus(bus);
                }
            }

            private ScratchSecondChanceFragmentSubcomponentImpl(ScratchSecondChanceActivitySubcomponentImpl activityComponentParam) {
                this.activityComponent = activityComponentParam;
            }
        }

        /**
         * Ignores the seed beyond the null check. Every fragment gets the same kind of injector,
         * which decides what to set by type in inject.
         */
        private static final class ScratchSecondChanceFragmentSubcomponentBuilder implements AndroidInjector.Factory {
            private final ScratchSecondChanceActivitySubcomponentImpl activityComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                Preconditions.checkNotNull(seedInstance);
                return new ScratchSecondChanceFragmentSubcomponentImpl(activityComponent);
            }

            private ScratchSecondChanceFragmentSubcomponentBuilder(ScratchSecondChanceActivitySubcomponentImpl activityComponentParam) {
                this.activityComponent = activityComponentParam;
            }
        }
    }

    private static final class ScratchSecondChanceActivitySubcomponentBuilder implements ScratchSecondChanceActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            // A new activity subcomponent per activity instance, so each instance gets its own
            // fragmentFactory provider.
            return new ScratchSecondChanceActivitySubcomponentImpl(appComponent);
        }

        private ScratchSecondChanceActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Promos screen graph: the app's promo banners, preferences and a presenter new per screen.
     */
    private static final class PromosActivitySubcomponentImpl implements PromosActivitySubcomponent {
        private final AppComponentImpl appComponent;

        @Override
        public void inject(Object instance) {
            // The cast comes first, so a wrong type throws before any member is set.
            PromosActivity activity = (PromosActivity) instance;
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            PromosActivityMembersInjector.injectUserSession(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            // The cached repository, so the promos shown here are the same object the migration
            // screen receives.
            PromosActivityMembersInjector.injectPromosRepository(activity, (PromosRepository) appComponent.promosRepositoryProvider.get());
            // A new presenter per injection; the diamond lets its type argument be inferred from
            // the setter.
            PromosActivityMembersInjector.injectPresenter(activity, new PromosPresenter<>());
        }

        private PromosActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class PromosActivitySubcomponentBuilder implements PromosActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new PromosActivitySubcomponentImpl(appComponent);
        }

        private PromosActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Mini-game graph: its presenter over the preferences and the connectivity manager, fonts.
     */
    private static final class HappyKittyActivitySubcomponentImpl implements HappyKittyActivitySubcomponent {
        private final AppComponentImpl appComponent;

        @Override
        public void inject(Object instance) {
            HappyKittyActivity activity = (HappyKittyActivity) instance;
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // A new presenter per injection, over the shared preferences and a connectivity
            // manager asked for now.
            HappyKittyActivityMembersInjector.injectPresenter(activity, new HappyKittyPresenter((AppPreferences) appComponent.appPreferencesProvider.get(), appComponent.connectivityManager()));
            HappyKittyActivityMembersInjector.injectFontProvider(activity, appComponent.typefaceCache());
            // The same preferences object as the presenter's, since the provider is cached.
            HappyKittyActivityMembersInjector.injectPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
        }

        private HappyKittyActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class HappyKittyActivitySubcomponentBuilder implements HappyKittyActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new HappyKittyActivitySubcomponentImpl(appComponent);
        }

        private HappyKittyActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Rich inbox graph (the push SDK's inbox, ui.notifications): a presenter new per screen, fonts.
     */
    private static final class NotificationsInboxActivitySubcomponentImpl implements NotificationsInboxActivitySubcomponent {
        private final AppComponentImpl appComponent;

        @Override
        public void inject(Object instance) {
            // Fully qualified because the app's own inbox screen, imported above, is also named
            // InboxActivity. The activity map keeps the two as separate keys with separate
            // builders.
            gr.dorberen.ui.notifications.InboxActivity activity = (gr.dorberen.ui.notifications.InboxActivity) instance;
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            gr.dorberen.ui.notifications.InboxActivityMembersInjector.injectPresenter(activity, new NotificationsPresenter<>());
            // The typeface cache is asked of the module per injection.
            gr.dorberen.ui.notifications.InboxActivityMembersInjector.injectFontProvider(activity, appComponent.typefaceCache());
        }

        private NotificationsInboxActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class NotificationsInboxActivitySubcomponentBuilder implements NotificationsInboxActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new NotificationsInboxActivitySubcomponentImpl(appComponent);
        }

        private NotificationsInboxActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Rich message page graph: a presenter new per screen.
     */
    private static final class MessageActivitySubcomponentImpl implements MessageActivitySubcomponent {
        private final AppComponentImpl appComponent;

        @Override
        public void inject(Object instance) {
            MessageActivity activity = (MessageActivity) instance;
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // A new presenter per injection, with no dependencies.
            MessageActivityMembersInjector.injectPresenter(activity, new MessagePresenter<>());
        }

        private MessageActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class MessageActivitySubcomponentBuilder implements MessageActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new MessageActivitySubcomponentImpl(appComponent);
        }

        private MessageActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Migration screen graph: its presenter over the loyalty member, the promo banners and the
     * preferences, and through this subcomponent's map the migrated page and the registration
     * graph's fragments.
     */
    private static final class MigratedActivitySubcomponentImpl implements MigratedActivitySubcomponent {
        private final AppComponentImpl appComponent;

        /**
         * An injector over this subcomponent's own map, built anew on each call.
         */
        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
        }

        private Map activityInjectorMap() {
            // App entries first, then the registration fragments, then the migrated page. The
            // Supplier passed in is this class's dispatchingInjector, so those fragments resolve
            // through this same map. 50 is only an expected size; 53 entries go in.
            return appComponent.putLoyaltyRegistrationFragments(MapBuilder.newMapBuilder(50).putAll(appComponent.activityInjectorMap()), this::dispatchingInjector)
                    .put(MigratedFragment.class, fragmentFactory(this::dispatchingInjector, fragment -> { }))
                    .build();
        }

        @Override
        public void inject(Object instance) {
            MigratedActivity activity = (MigratedActivity) instance;
            // The activity gets the map that holds the fragment entries.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            // Read once here, so the presenter and the activity receive the same member and
            // preferences objects; only the repository passed to the presenter is new.
            LoyaltyUserManager userManager = (LoyaltyUserManager) appComponent.loyaltyUserManagerProvider.get();
            AppPreferences preferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            activity.setPresenter(new MigrationPresenter<>(appComponent.loyaltyRepository(), preferences, userManager));
            activity.setLoyaltyUserManager(userManager);
            activity.setPreferencesHelper(preferences);
            activity.setPromosManager((PromosRepository) appComponent.promosRepositoryProvider.get());
            // The bus from the module, asked for per injection.
            activity.setRxBus(StaticServiceFactory.provideStaticService(appComponent.appModule));
        }

        private MigratedActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class MigratedActivitySubcomponentBuilder implements MigratedActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new MigratedActivitySubcomponentImpl(appComponent);
        }

        private MigratedActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Store redirect graph: its presenter over the loyalty member and the preferences, and through
     * this subcomponent's map its page and the subscriptions page the loyalty button opens (with
     * the registration graph's other fragments).
     */
    private static final class RedirectToOpapStoreActivitySubcomponentImpl implements RedirectToOpapStoreActivitySubcomponent {
        private final AppComponentImpl appComponent;

        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
        }

        private Map activityInjectorMap() {
            // Same shape as the migration map, but the last entry is the redirect page, which gets
            // the shared preferences and member.
            return appComponent.putLoyaltyRegistrationFragments(MapBuilder.newMapBuilder(50).putAll(appComponent.activityInjectorMap()), this::dispatchingInjector)
                    .put(RedirectToOpapStoreFragment.class, fragmentFactory(this::dispatchingInjector, (RedirectToOpapStoreFragment fragment) -> {
                        fragment.setPreferencesHelper((AppPreferences) appComponent.appPreferencesProvider.get());
                        fragment.setLoyaltyUserManager((LoyaltyUserManager) appComponent.loyaltyUserManagerProvider.get());
                    }))
                    .build();
        }

        @Override
        public void inject(Object instance) {
            RedirectToOpapStoreActivity activity = (RedirectToOpapStoreActivity) instance;
            // Like the migration screen, the activity gets this subcomponent's map, so the
            // registration fragments and the redirect page inject through it.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            LoyaltyUserManager userManager = (LoyaltyUserManager) appComponent.loyaltyUserManagerProvider.get();
            AppPreferences preferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            // A new presenter and repository per injection. The member and preferences are the
            // shared ones, also set on the activity below.
            activity.setPresenter(new RedirectToOpapStorePresenter<>(appComponent.loyaltyRepository(), preferences, userManager));
            activity.setPreferencesHelper(preferences);
            activity.setLoyaltyUserManager(userManager);
        }

        private RedirectToOpapStoreActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class RedirectToOpapStoreActivitySubcomponentBuilder implements RedirectToOpapStoreActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new RedirectToOpapStoreActivitySubcomponentImpl(appComponent);
        }

        private RedirectToOpapStoreActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Columns selections graph: a SideBetsPresenter, new per injection, over the shared game data
     * and coupon store.
     */
    private static final class ColumnsSelectionsActivitySubcomponentImpl implements ColumnsSelectionsActivitySubcomponent {
        private final ColumnsSelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private SideBetsPresenter presenter() {
            return new SideBetsPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        private ColumnsSelectionsActivity injectColumnsSelectionsActivity(ColumnsSelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            ColumnsSelectionsActivityInjector.injectPresenter(activity, presenter());
            // The values go to these setters as written: the preferences through
            // injectResourceProvider, the typeface cache through injectDimensionProvider.
            ColumnsSelectionsActivityInjector.injectResourceProvider(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            ColumnsSelectionsActivityInjector.injectDimensionProvider(activity, appComponent.typefaceCache());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            // Casts to ColumnsSelectionsActivity; a wrong type throws ClassCastException.
            inject((ColumnsSelectionsActivity) instance);
        }

        public void inject(ColumnsSelectionsActivity activity) {
            injectColumnsSelectionsActivity(activity);
        }

        private ColumnsSelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, ColumnsSelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class ColumnsSelectionsActivitySubcomponentBuilder implements ColumnsSelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((ColumnsSelectionsActivity) seedInstance);
        }

        public ColumnsSelectionsActivitySubcomponent build(ColumnsSelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ColumnsSelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private ColumnsSelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Same shape as the columns selections graph, but with a PriraTraPresenter and the
     * preferences and typeface slots named for this activity.
     */
    private static final class OddsSelectionsActivitySubcomponentImpl implements OddsSelectionsActivitySubcomponent {
        private final OddsSelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private OddsSelectionsActivity injectOddsSelectionsActivity(OddsSelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            OddsSelectionsActivityInjector.injectPresenter(activity, presenter());
            OddsSelectionsActivityInjector.injectDimensionResources(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            OddsSelectionsActivityInjector.injectColorResources(activity, appComponent.typefaceCache());
            return activity;
        }

        private PriraTraPresenter presenter() {
            // New per injection, over the shared game data and coupon store.
            return new PriraTraPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((OddsSelectionsActivity) instance);
        }

        public void inject(OddsSelectionsActivity activity) {
            injectOddsSelectionsActivity(activity);
        }

        private OddsSelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, OddsSelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class OddsSelectionsActivitySubcomponentBuilder implements OddsSelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((OddsSelectionsActivity) seedInstance);
        }

        public OddsSelectionsActivitySubcomponent build(OddsSelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OddsSelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private OddsSelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Privacy screen graph: only the component and a DefaultPresenter, new per injection.
     */
    private static final class PrivacyActivitySubcomponentImpl implements PrivacyActivitySubcomponent {
        private final PrivacyActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private PrivacyActivity injectPrivacyActivity(PrivacyActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            PrivacyActivityInjector.setPresenter(activity, new DefaultPresenter());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((PrivacyActivity) instance);
        }

        public void inject(PrivacyActivity activity) {
            injectPrivacyActivity(activity);
        }

        private PrivacyActivitySubcomponentImpl(AppComponentImpl appComponentParam, PrivacyActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class PrivacyActivitySubcomponentBuilder implements PrivacyActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((PrivacyActivity) seedInstance);
        }

        public PrivacyActivitySubcomponent build(PrivacyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PrivacyActivitySubcomponentImpl(appComponent, activity);
        }

        private PrivacyActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Settings host graph: nine fragment builder providers set in initialize, a map that also
     * holds the registration fragments and the notifications fragment, and nested fragment
     * subcomponents that inject through this host's map.
     */
    private static final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
        /**
         * Set by initialize from the constructor, before any map can be built.
         */
        private Provider statisticsKinoColumnsFragmentFactory;

        private Provider statisticsKinoNumbersFragmentFactory;

        private Provider statisticsKinoBonusFragmentFactory;

        private Provider statisticsOddEvenFragmentFactory;

        private Provider lobbyGameFragmentFactory;

        private Provider gameResultsFragmentFactory;

        private Provider jalveDorFragmentFactory;

        private Provider playGameFragmentFactory;

        private Provider profileSettingsFragmentFactory;

        private final SettingsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        /**
         * A new injector over a new map on each call; each fragment injection below calls it
         * again.
         */
        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
        }

        /**
         * Each provider builds a new fragment builder over the app component and this host, so a
         * fragment injected later reads shared objects from the app component and its injector
         * from this host.
         */
        private void initialize(SettingsActivity activity) {
            this.statisticsKinoColumnsFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoColumnsFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoColumnsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsKinoNumbersFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoNumbersFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoNumbersFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsKinoBonusFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoBonusFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoBonusFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsOddEvenFragmentFactory = new Provider() {
                @Override
                public StatisticsOddEvenFragmentSubcomponent.Builder get() {
                    return new StatisticsOddEvenFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.lobbyGameFragmentFactory = new Provider() {
                @Override
                public LobbyGameFragmentSubcomponent.Builder get() {
                    return new LobbyGameFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.gameResultsFragmentFactory = new Provider() {
                @Override
                public GameResultsFragmentSubcomponent.Builder get() {
                    return new GameResultsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.jalveDorFragmentFactory = new Provider() {
                @Override
                public BetSlipFragmentSubcomponent.Builder get() {
                    return new JalveDorFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.playGameFragmentFactory = new Provider() {
                @Override
                public PlayGameFragmentSubcomponent.Builder get() {
                    return new PlayGameFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.profileSettingsFragmentFactory = new Provider() {
                @Override
                public ProfileSettingsFragmentSubcomponent.Builder get() {
                    return new ProfileSettingsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
            // The activity gets this host's map, so the fragments listed there can be injected
            // through it.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            SettingsActivityInjector.injectPresenter(activity, new DefaultPresenter());
            return activity;
        }

        private Map activityInjectorMap() {
            // Starts from the registration fragments rather than from
            // appComponent.activityInjectorMap(), then lists the 47 activity entries one by one,
            // then the nine fragment providers, and last the notifications fragment, whose lambda
            // assigns the preferences straight to its field. 43 is only an expected size; 62
            // entries go in.
            return appComponent.putLoyaltyRegistrationFragments(MapBuilder.newMapBuilder(43), this::dispatchingInjector)
                    .put(SplashActivity.class, appComponent.splashFactory)
                    .put(TermsActivity.class, appComponent.termsFactory)
                    .put(StatisticsActivity.class, appComponent.statisticsFactory)
                    .put(DashboardActivity.class, appComponent.dashboardFactory)
                    .put(StatisticsKinoActivity.class, appComponent.statisticsKinoFactory)
                    .put(StatisticsKinoWinsActivity.class, appComponent.statisticsKinoWinsFactory)
                    .put(LiveDrawActivity.class, appComponent.liveDrawFactory)
                    .put(KinoDrawActivity.class, appComponent.kinoDrawFactory)
                    .put(DrawsActivity.class, appComponent.drawsFactory)
                    .put(TicketDetailsActivity.class, appComponent.ticketDetailsFactory)
                    .put(StoresActivity.class, appComponent.storesFactory)
                    .put(FindSuccessActivity.class, appComponent.findSuccessFactory)
                    .put(KinoSelectionsActivity.class, appComponent.kinoSelectionsFactory)
                    .put(WebViewActivity.class, appComponent.webViewFactory)
                    .put(KinoLiveDrawWebViewActivity.class, appComponent.kinoLiveDrawWebViewFactory)
                    .put(InfoActivity.class, appComponent.infoFactory)
                    .put(TzokerSelectionsActivity.class, appComponent.tzokerSelectionsFactory)
                    .put(LottoSelectionsActivity.class, appComponent.lottoSelectionsFactory)
                    .put(Super3SelectionsActivity.class, appComponent.super3SelectionsFactory)
                    .put(ProtoSelectionsActivity.class, appComponent.protoSelectionsFactory)
                    .put(Extra5SelectionsActivity.class, appComponent.extra5SelectionsFactory)
                    .put(GeolocationPlayActivity.class, appComponent.geolocationPlayFactory)
                    .put(StoredCouponsActivity.class, appComponent.storedCouponsFactory)
                    .put(ChooseGamesActivity.class, appComponent.chooseGamesFactory)
                    .put(FavoritesActivity.class, appComponent.favoritesFactory)
                    .put(DrawActivity.class, appComponent.drawFactory)
                    .put(QRActivity.class, appComponent.qrFactory)
                    .put(InboxActivity.class, appComponent.inboxFactory)
                    .put(PushLinkActivity.class, appComponent.pushLinkFactory)
                    .put(LoyaltyWheelOfFortuneActivity.class, appComponent.loyaltyWheelOfFortuneFactory)
                    .put(FunWheelPromoActivity.class, appComponent.funWheelPromoFactory)
                    .put(MoveToOpapStorePromoActivity.class, appComponent.moveToOpapStorePromoFactory)
                    .put(LoyaltyNotificationsPromoActivity.class, appComponent.loyaltyNotificationsPromoFactory)
                    .put(ScratchSecondChanceActivity.class, appComponent.scratchSecondChanceFactory)
                    .put(LoyaltyActivity.class, appComponent.loyaltyFactory)
                    .put(InfoGameActivity.class, appComponent.infoGameFactory)
                    .put(SettingsActivity.class, appComponent.settingsFactory)
                    .put(PrivacyActivity.class, appComponent.privacyFactory)
                    .put(OddsSelectionsActivity.class, appComponent.oddsSelectionsFactory)
                    .put(ColumnsSelectionsActivity.class, appComponent.columnsSelectionsFactory)
                    .put(ProfileActivity.class, appComponent.profileFactory)
                    .put(PromosActivity.class, appComponent.promosFactory)
                    .put(HappyKittyActivity.class, appComponent.happyKittyFactory)
                    .put(gr.dorberen.ui.notifications.InboxActivity.class, appComponent.notificationsInboxFactory)
                    .put(MessageActivity.class, appComponent.messageFactory)
                    .put(MigratedActivity.class, appComponent.migratedFactory)
                    .put(RedirectToOpapStoreActivity.class, appComponent.redirectToOpapStoreFactory)
                    .put(StatisticsKinoColumnsFragment.class, statisticsKinoColumnsFragmentFactory)
                    .put(StatisticsKinoNumbersFragment.class, statisticsKinoNumbersFragmentFactory)
                    .put(StatisticsKinoBonusFragment.class, statisticsKinoBonusFragmentFactory)
                    .put(StatisticsOddEvenFragment.class, statisticsOddEvenFragmentFactory)
                    .put(LobbyGameFragment.class, lobbyGameFragmentFactory)
                    .put(GameResultsFragment.class, gameResultsFragmentFactory)
                    .put(JalveDorFragment.class, jalveDorFragmentFactory)
                    .put(PlayGameFragment.class, playGameFragmentFactory)
                    .put(ProfileSettingsFragment.class, profileSettingsFragmentFactory)
                    .put(RmaNotificationsFragment.class, fragmentFactory(this::dispatchingInjector, (RmaNotificationsFragment fragment) ->
                            fragment.preferencesHelper = (AppPreferences) appComponent.appPreferencesProvider.get()))
                    .build();
        }

        @Override
        public void inject(Object instance) {
            // Casts to SettingsActivity; a wrong type throws ClassCastException before anything is
            // set.
            inject((SettingsActivity) instance);
        }

        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        /**
         * initialize runs in the constructor, so the nine fields are set before
         * injectSettingsActivity can build the map.
         */
        private SettingsActivitySubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivity activity) {
            this.appComponent = appComponentParam;
            initialize(activity);
        }

        /**
         * Profile settings fragment under the settings host: a SettingsPresenter over the shared
         * preferences and a locpush use case built over a new inbox repository.
         */
        private static final class ProfileSettingsFragmentSubcomponentImpl implements ProfileSettingsFragmentSubcomponent {
            private final ProfileSettingsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private LocpushUuidUseCase locpushUuidUseCase() {
                // Each use case gets its own repository and helper, but all of them share the one
                // inbox manager.
                return new LocpushUuidUseCase(appComponent.inboxRepository());
            }

            private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
                // The fragment's injector is the settings host's, so a fragment nested in it finds
                // the same entries.
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                ProfileSettingsFragmentInjector.injectPresenter(fragment, presenter());
                // The event bus is asked of the module for each fragment.
                ProfileSettingsFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            private SettingsPresenter presenter() {
                return new SettingsPresenter((AppPreferences) appComponent.appPreferencesProvider.get(), locpushUuidUseCase());
            }

            @Override
            public void inject(Object instance) {
                inject((ProfileSettingsFragment) instance);
            }

            public void inject(ProfileSettingsFragment fragment) {
                injectProfileSettingsFragment(fragment);
            }

            private ProfileSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, ProfileSettingsFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        /**
         * Holds both the app component and the settings host, so the impl can read shared
         * providers and the host's map.
         */
        private static final class ProfileSettingsFragmentSubcomponentBuilder implements ProfileSettingsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((ProfileSettingsFragment) seedInstance);
            }

            public ProfileSettingsFragmentSubcomponent build(ProfileSettingsFragment fragment) {
                // Throws NullPointerException on a null fragment.
                Preconditions.checkNotNull(fragment);
                return new ProfileSettingsFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private ProfileSettingsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        /**
         * Play game fragment graph: a coupon presenter over the shared game data and coupon store,
         * and a CouponRepository built over appDatabase() per injection.
         */
        private static final class PlayGameFragmentSubcomponentImpl implements PlayGameFragmentSubcomponent {
            private final PlayGameFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private CouponRepository couponRepository() {
                // A new repository per injection; its database comes from appDatabase(), which
                // asks the module each time.
                return new CouponRepository(appComponent.appDatabase());
            }

            private PlayGameFragment injectPlayGameFragment(PlayGameFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                PlayGameFragmentInjector.injectPresenter(fragment, presenter());
                // The preferences go through injectToGameScreenDataProvider and the typeface cache
                // through injectStringResolver.
                PlayGameFragmentInjector.injectToGameScreenDataProvider(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                PlayGameFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                PlayGameFragmentInjector.injectStringResolver(fragment, appComponent.typefaceCache());
                return fragment;
            }

            private app.kino.jalvedor.CouponPresenter presenter() {
                // Fully qualified because more than one CouponPresenter class exists; this one
                // takes the repository as its third argument.
                return new app.kino.jalvedor.CouponPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get(), couponRepository());
            }

            @Override
            public void inject(Object instance) {
                inject((PlayGameFragment) instance);
            }

            public void inject(PlayGameFragment fragment) {
                injectPlayGameFragment(fragment);
            }

            private PlayGameFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, PlayGameFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class PlayGameFragmentSubcomponentBuilder implements PlayGameFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((PlayGameFragment) seedInstance);
            }

            public PlayGameFragmentSubcomponent build(PlayGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PlayGameFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private PlayGameFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        /**
         * Implements BetSlipFragmentSubcomponent for JalveDorFragment; the host map keys it under
         * JalveDorFragment.class.
         */
        private static final class JalveDorFragmentSubcomponentImpl implements BetSlipFragmentSubcomponent {
            private final JalveDorFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private JalveDorPresenter fragmentPresenter() {
                // A presenter over the shared coupon store only, new per injection.
                return new JalveDorPresenter((CouponStore) appComponent.couponStoreProvider.get());
            }

            private JalveDorFragment injectJalveDorFragment(JalveDorFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                JalveDorFragmentInjector.setPresenter(fragment, fragmentPresenter());
                // The shared game data manager goes through setDataProvider.
                JalveDorFragmentInjector.setDataProvider(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((JalveDorFragment) instance);
            }

            public void inject(JalveDorFragment fragment) {
                injectJalveDorFragment(fragment);
            }

            private JalveDorFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, JalveDorFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class JalveDorFragmentSubcomponentBuilder implements BetSlipFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((JalveDorFragment) seedInstance);
            }

            public BetSlipFragmentSubcomponent build(JalveDorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new JalveDorFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private JalveDorFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        /**
         * Game results fragment graph: a ResultsPresenter over the shared preferences, game data
         * and draws repository.
         */
        private static final class GameResultsFragmentSubcomponentImpl implements GameResultsFragmentSubcomponent {
            private final GameResultsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private ResultsPresenter gameResultsPresenter() {
                return new ResultsPresenter((AppPreferences) appComponent.appPreferencesProvider.get(), (GameDataManager) appComponent.gameDataManagerProvider.get(), (DrawsRepository) appComponent.drawsRepositoryProvider.get());
            }

            private GameResultsFragment injectGameResultsFragment(GameResultsFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                GameResultsFragmentInjector.setPresenter(fragment, gameResultsPresenter());
                // The typeface cache goes through setDrawableProvider; the same preferences object
                // the presenter holds goes through setSettings.
                GameResultsFragmentInjector.setDrawableProvider(fragment, appComponent.typefaceCache());
                GameResultsFragmentInjector.setSettings(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((GameResultsFragment) instance);
            }

            public void inject(GameResultsFragment fragment) {
                injectGameResultsFragment(fragment);
            }

            private GameResultsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, GameResultsFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class GameResultsFragmentSubcomponentBuilder implements GameResultsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((GameResultsFragment) seedInstance);
            }

            public GameResultsFragmentSubcomponent build(GameResultsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GameResultsFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private GameResultsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        /**
         * Lobby game fragment graph: a LobbyGamePresenter and the event bus, both obtained per
         * injection.
         */
        private static final class LobbyGameFragmentSubcomponentImpl implements LobbyGameFragmentSubcomponent {
            private final LobbyGameFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private LobbyGameFragment injectLobbyGameFragment(LobbyGameFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                LobbyGameInjector.injectPresenter(fragment, presenter());
                LobbyGameInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            private LobbyGamePresenter presenter() {
                // A Gson straight from the module rather than from gsonProvider, plus the shared
                // game data, draws repository and kino draws manager; that manager is the same
                // object the draws repository holds.
                return new LobbyGamePresenter(GsonProvider.provideGson(appComponent.networkModule), (GameDataManager) appComponent.gameDataManagerProvider.get(),
                        (DrawsRepository) appComponent.drawsRepositoryProvider.get(), (KinoDrawsManager) appComponent.kinoDrawsManagerProvider.get());
            }

            @Override
            public void inject(Object instance) {
                inject((LobbyGameFragment) instance);
            }

            public void inject(LobbyGameFragment fragment) {
                injectLobbyGameFragment(fragment);
            }

            private LobbyGameFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, LobbyGameFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class LobbyGameFragmentSubcomponentBuilder implements LobbyGameFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((LobbyGameFragment) seedInstance);
            }

            public LobbyGameFragmentSubcomponent build(LobbyGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LobbyGameFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private LobbyGameFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsOddEvenFragmentSubcomponentImpl implements StatisticsOddEvenFragmentSubcomponent {
            private final StatisticsOddEvenFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private StatisticsOddEvenFragment injectStatisticsOddEvenFragment(StatisticsOddEvenFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                // The presenter is new per injection with no arguments; the other values are
                // shared objects or per-call module values.
                StatisticsOddEvenFragmentInjector.injectPresenter(fragment, new StatisticsOddEvenPresenter());
                StatisticsOddEvenFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsOddEvenFragmentInjector.injectDimensions(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsOddEvenFragmentInjector.injectResources(fragment, appComponent.typefaceCache());
                StatisticsOddEvenFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsOddEvenFragment) instance);
            }

            public void inject(StatisticsOddEvenFragment fragment) {
                injectStatisticsOddEvenFragment(fragment);
            }

            private StatisticsOddEvenFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, StatisticsOddEvenFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsOddEvenFragmentSubcomponentBuilder implements StatisticsOddEvenFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsOddEvenFragment) seedInstance);
            }

            public StatisticsOddEvenFragmentSubcomponent build(StatisticsOddEvenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsOddEvenFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private StatisticsOddEvenFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsKinoBonusFragmentSubcomponentImpl implements StatisticsKinoBonusFragmentSubcomponent {
            private final StatisticsKinoBonusFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private StatisticsKinoBonusFragment injectStatisticsKinoBonusFragment(StatisticsKinoBonusFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                // A DefaultPresenter, with only the game data and the bus besides; unlike the
                // numbers and odd/even fragments, this one gets no preferences or typeface cache.
                StatisticsKinoBonusFragmentInjector.injectPresenter(fragment, new DefaultPresenter());
                StatisticsKinoBonusFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsKinoBonusFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoBonusFragment) instance);
            }

            public void inject(StatisticsKinoBonusFragment fragment) {
                injectStatisticsKinoBonusFragment(fragment);
            }

            private StatisticsKinoBonusFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, StatisticsKinoBonusFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsKinoBonusFragmentSubcomponentBuilder implements StatisticsKinoBonusFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoBonusFragment) seedInstance);
            }

            public StatisticsKinoBonusFragmentSubcomponent build(StatisticsKinoBonusFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoBonusFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private StatisticsKinoBonusFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsKinoNumbersFragmentSubcomponentImpl implements StatisticsKinoNumbersFragmentSubcomponent {
            private final StatisticsKinoNumbersFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private StatisticsKinoNumbersFragment injectStatisticsKinoNumbersFragment(StatisticsKinoNumbersFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                // The preferences go through injectDimensions and the typeface cache through
                // injectResources.
                StatisticsKinoNumbersFragmentInjector.injectPresenter(fragment, new KinoNumbersPresenter());
                StatisticsKinoNumbersFragmentInjector.injectDimensions(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsKinoNumbersFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsKinoNumbersFragmentInjector.injectResources(fragment, appComponent.typefaceCache());
                StatisticsKinoNumbersFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoNumbersFragment) instance);
            }

            public void inject(StatisticsKinoNumbersFragment fragment) {
                injectStatisticsKinoNumbersFragment(fragment);
            }

            private StatisticsKinoNumbersFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, StatisticsKinoNumbersFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsKinoNumbersFragmentSubcomponentBuilder implements StatisticsKinoNumbersFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoNumbersFragment) seedInstance);
            }

            public StatisticsKinoNumbersFragmentSubcomponent build(StatisticsKinoNumbersFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoNumbersFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private StatisticsKinoNumbersFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsKinoColumnsFragmentSubcomponentImpl implements StatisticsKinoColumnsFragmentSubcomponent {
            private final StatisticsKinoColumnsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            private StatisticsKinoColumnsFragment injectStatisticsKinoColumnsFragment(StatisticsKinoColumnsFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(settingsComponent.dispatchingInjector()));
                StatisticsKinoColumnsMembersInjector.injectPresenter(fragment, new DefaultPresenter());
                StatisticsKinoColumnsMembersInjector.injectSettings(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsKinoColumnsMembersInjector.injectGameProvider(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                // The typeface cache goes through injectStatisticsLoader.
                StatisticsKinoColumnsMembersInjector.injectStatisticsLoader(fragment, appComponent.typefaceCache());
                StatisticsKinoColumnsMembersInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoColumnsFragment) instance);
            }

            public void inject(StatisticsKinoColumnsFragment fragment) {
                injectStatisticsKinoColumnsFragment(fragment);
            }

            private StatisticsKinoColumnsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam, StatisticsKinoColumnsFragment fragment) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }

        private static final class StatisticsKinoColumnsFragmentSubcomponentBuilder implements StatisticsKinoColumnsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final SettingsActivitySubcomponentImpl settingsComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoColumnsFragment) seedInstance);
            }

            public StatisticsKinoColumnsFragmentSubcomponent build(StatisticsKinoColumnsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoColumnsFragmentSubcomponentImpl(appComponent, settingsComponent, fragment);
            }

            private StatisticsKinoColumnsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, SettingsActivitySubcomponentImpl settingsComponentParam) {
                this.appComponent = appComponentParam;
                this.settingsComponent = settingsComponentParam;
            }
        }
    }

    /**
     * create casts to SettingsActivity; build rejects null, and the constructor runs initialize.
     */
    private static final class SettingsActivitySubcomponentBuilder implements SettingsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((SettingsActivity) seedInstance);
        }

        public SettingsActivitySubcomponent build(SettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettingsActivitySubcomponentImpl(appComponent, activity);
        }

        private SettingsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Game info graph: an InfoGamePresenter over the shared game data, new per injection.
     */
    private static final class InfoGameActivitySubcomponentImpl implements InfoGameActivitySubcomponent {
        private final InfoGameActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private InfoGamePresenter presenter() {
            return new InfoGamePresenter((GameDataManager) appComponent.gameDataManagerProvider.get());
        }

        private InfoGameActivity injectInfoGameActivity(InfoGameActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            InfoGameActivityMembersInjector.injectPresenter(activity, presenter());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((InfoGameActivity) instance);
        }

        public void inject(InfoGameActivity activity) {
            injectInfoGameActivity(activity);
        }

        private InfoGameActivitySubcomponentImpl(AppComponentImpl appComponentParam, InfoGameActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class InfoGameActivitySubcomponentBuilder implements InfoGameActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((InfoGameActivity) seedInstance);
        }

        public InfoGameActivitySubcomponent build(InfoGameActivity activity) {
            Preconditions.checkNotNull(activity);
            return new InfoGameActivitySubcomponentImpl(appComponent, activity);
        }

        private InfoGameActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * App inbox graph: a view-model factory over a new mapper and three use cases, each over its
     * own inbox repository.
     */
    private static final class InboxActivitySubcomponentImpl implements InboxActivitySubcomponent {
        private final InboxActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private DeleteInboxMessageUseCase deleteInboxMessageUseCase() {
            return new DeleteInboxMessageUseCase(appComponent.inboxRepository());
        }

        private InboxMessagesUseCase inboxMessagesUseCase() {
            return new InboxMessagesUseCase(appComponent.inboxRepository());
        }

        private InboxViewModelFactory viewModelFactory() {
            // Three use cases, three repositories and three helpers per injection, all over the
            // one inbox manager.
            return new InboxViewModelFactory(new InboxUiMapper(), inboxMessagesUseCase(), readInboxMessageUseCase(), deleteInboxMessageUseCase());
        }

        private InboxActivity injectInboxActivity(InboxActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            InboxActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            // The typeface cache and the bus are asked of the module per injection.
            InboxActivityInjector.injectTypefaceCache(activity, appComponent.typefaceCache());
            InboxActivityInjector.injectEventBus(activity, StaticServiceFactory.provideStaticService(appComponent.appModule));
            return activity;
        }

        private ReadInboxMessageUseCase readInboxMessageUseCase() {
            return new ReadInboxMessageUseCase(appComponent.inboxRepository());
        }

        @Override
        public void inject(Object instance) {
            inject((InboxActivity) instance);
        }

        public void inject(InboxActivity activity) {
            injectInboxActivity(activity);
        }

        private InboxActivitySubcomponentImpl(AppComponentImpl appComponentParam, InboxActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class InboxActivitySubcomponentBuilder implements InboxActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((InboxActivity) seedInstance);
        }

        public InboxActivitySubcomponent build(InboxActivity activity) {
            Preconditions.checkNotNull(activity);
            return new InboxActivitySubcomponentImpl(appComponent, activity);
        }

        private InboxActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * QR play graph: a favorites presenter over the shared game data, coupon store and preferences
     * and a new CouponRepository.
     */
    private static final class QRActivitySubcomponentImpl implements QRActivitySubcomponent {
        private final QRActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private CouponRepository couponRepository() {
            return new CouponRepository(appComponent.appDatabase());
        }

        private QRActivity injectQRActivity(QRActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            QRActivityInjector.setPresenter(activity, presenter());
            // The typeface cache goes through setColorResolver and the bus through setMediator.
            QRActivityInjector.setColorResolver(activity, appComponent.typefaceCache());
            QRActivityInjector.setMediator(activity, StaticServiceFactory.provideStaticService(appComponent.appModule));
            return activity;
        }

        private app.favorite.FavoritesPresenter presenter() {
            // This FavoritesPresenter, from app.favorite, is a different class from the one the
            // favorites screen gets; it takes four arguments with the repository second.
            return new app.favorite.FavoritesPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), couponRepository(), (CouponStore) appComponent.couponStoreProvider.get(), (AppPreferences) appComponent.appPreferencesProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((QRActivity) instance);
        }

        public void inject(QRActivity activity) {
            injectQRActivity(activity);
        }

        private QRActivitySubcomponentImpl(AppComponentImpl appComponentParam, QRActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class QRActivitySubcomponentBuilder implements QRActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((QRActivity) seedInstance);
        }

        public QRActivitySubcomponent build(QRActivity activity) {
            Preconditions.checkNotNull(activity);
            return new QRActivitySubcomponentImpl(appComponent, activity);
        }

        private QRActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Draw screen graph: a FavoriteCouponPresenter over the shared game data and a new
     * CouponRepository.
     */
    private static final class DrawActivitySubcomponentImpl implements DrawActivitySubcomponent {
        private final DrawActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private CouponRepository couponRepository() {
            return new CouponRepository(appComponent.appDatabase());
        }

        private FavoriteCouponPresenter presenter() {
            return new FavoriteCouponPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), couponRepository());
        }

        private DrawActivity injectDrawActivity(DrawActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            DrawActivityInjector.injectPresenter(activity, presenter());
            DrawActivityInjector.injectAppPreferences(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            DrawActivityInjector.injectGameDataManager(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            // The shared preferences and game data, plus a typeface cache asked for now.
            DrawActivityInjector.injectTypefaceCache(activity, appComponent.typefaceCache());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((DrawActivity) instance);
        }

        public void inject(DrawActivity activity) {
            injectDrawActivity(activity);
        }

        private DrawActivitySubcomponentImpl(AppComponentImpl appComponentParam, DrawActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class DrawActivitySubcomponentBuilder implements DrawActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((DrawActivity) seedInstance);
        }

        public DrawActivitySubcomponent build(DrawActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DrawActivitySubcomponentImpl(appComponent, activity);
        }

        private DrawActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Favorites graph: its presenter over the shared game data and coupon store and a new
     * CouponRepository.
     */
    private static final class FavoritesActivitySubcomponentImpl implements FavoritesActivitySubcomponent {
        private final FavoritesActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private CouponRepository couponRepository() {
            return new CouponRepository(appComponent.appDatabase());
        }

        private app.jalvedor.favorites.FavoritesPresenter presenter() {
            // Fully qualified to keep it apart from the FavoritesPresenter the QR screen uses.
            return new app.jalvedor.favorites.FavoritesPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), couponRepository(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        private FavoritesActivity injectFavoritesActivity(FavoritesActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            FavoritesInjector.injectPresenter(activity, presenter());
            FavoritesInjector.injectFontProvider(activity, appComponent.typefaceCache());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((FavoritesActivity) instance);
        }

        public void inject(FavoritesActivity activity) {
            injectFavoritesActivity(activity);
        }

        private FavoritesActivitySubcomponentImpl(AppComponentImpl appComponentParam, FavoritesActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class FavoritesActivitySubcomponentBuilder implements FavoritesActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((FavoritesActivity) seedInstance);
        }

        public FavoritesActivitySubcomponent build(FavoritesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FavoritesActivitySubcomponentImpl(appComponent, activity);
        }

        private FavoritesActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Choose games graph: a GamesPresenter over the shared game data, new per injection.
     */
    private static final class ChooseGamesActivitySubcomponentImpl implements ChooseGamesActivitySubcomponent {
        private final ChooseGamesActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private GamesPresenter presenter() {
            return new GamesPresenter((GameDataManager) appComponent.gameDataManagerProvider.get());
        }

        private ChooseGamesActivity injectChooseGamesActivity(ChooseGamesActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            ChooseGamesActivityInjector.injectPresenter(activity, presenter());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((ChooseGamesActivity) instance);
        }

        public void inject(ChooseGamesActivity activity) {
            injectChooseGamesActivity(activity);
        }

        private ChooseGamesActivitySubcomponentImpl(AppComponentImpl appComponentParam, ChooseGamesActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class ChooseGamesActivitySubcomponentBuilder implements ChooseGamesActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((ChooseGamesActivity) seedInstance);
        }

        public ChooseGamesActivitySubcomponent build(ChooseGamesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChooseGamesActivitySubcomponentImpl(appComponent, activity);
        }

        private ChooseGamesActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Stored coupons graph: a coupon presenter over the shared game data and coupon store and a
     * new CouponRepository.
     */
    private static final class StoredCouponsActivitySubcomponentImpl implements StoredCouponsActivitySubcomponent {
        private final StoredCouponsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private CouponRepository couponRepository() {
            return new CouponRepository(appComponent.appDatabase());
        }

        private StoredCouponsActivity injectStoredCouponsActivity(StoredCouponsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            StoredCouponsInjector.injectPresenter(activity, presenter());
            // The typeface cache goes through injectDataStore.
            StoredCouponsInjector.injectDataStore(activity, appComponent.typefaceCache());
            return activity;
        }

        private coupon.CouponPresenter presenter() {
            // Fully qualified: this CouponPresenter comes from the coupon package, not the one the
            // play game fragments get.
            return new coupon.CouponPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get(), couponRepository());
        }

        @Override
        public void inject(Object instance) {
            inject((StoredCouponsActivity) instance);
        }

        public void inject(StoredCouponsActivity activity) {
            injectStoredCouponsActivity(activity);
        }

        private StoredCouponsActivitySubcomponentImpl(AppComponentImpl appComponentParam, StoredCouponsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class StoredCouponsActivitySubcomponentBuilder implements StoredCouponsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((StoredCouponsActivity) seedInstance);
        }

        public StoredCouponsActivitySubcomponent build(StoredCouponsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StoredCouponsActivitySubcomponentImpl(appComponent, activity);
        }

        private StoredCouponsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Geolocation play graph: a JalvedorPresenter over the shared game data and coupon store and
     * per-call connectivity and location managers.
     */
    private static final class GeolocationPlayActivitySubcomponentImpl implements GeolocationPlayActivitySubcomponent {
        private final GeolocationPlayActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private JalvedorPresenter presenter() {
            // The connectivity and location managers are asked for now; this component does not
            // share them between presenters.
            return new JalvedorPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get(), appComponent.connectivityManager(), appComponent.locationManager());
        }

        private GeolocationPlayActivity injectGeolocationPlayActivity(GeolocationPlayActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            GeolocationPlayActivityInjector.injectPresenter(activity, presenter());
            GeolocationPlayActivityInjector.injectDimens(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            GeolocationPlayActivityInjector.injectFonts(activity, appComponent.typefaceCache());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((GeolocationPlayActivity) instance);
        }

        public void inject(GeolocationPlayActivity activity) {
            injectGeolocationPlayActivity(activity);
        }

        private GeolocationPlayActivitySubcomponentImpl(AppComponentImpl appComponentParam, GeolocationPlayActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class GeolocationPlayActivitySubcomponentBuilder implements GeolocationPlayActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((GeolocationPlayActivity) seedInstance);
        }

        public GeolocationPlayActivitySubcomponent build(GeolocationPlayActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GeolocationPlayActivitySubcomponentImpl(appComponent, activity);
        }

        private GeolocationPlayActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Extra5 selections graph: a ColumnPresenter from app.keno.column over the shared game data
     * and coupon store.
     */
    private static final class Extra5SelectionsActivitySubcomponentImpl implements Extra5SelectionsActivitySubcomponent {
        private final Extra5SelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private app.keno.column.ColumnPresenter presenter() {
            return new app.keno.column.ColumnPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        private Extra5SelectionsActivity injectExtra5SelectionsActivity(Extra5SelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            Extra5SelectionsActivityInjector.injectPresenter(activity, presenter());
            // The typeface cache goes through injectResourceProvider and the preferences through
            // injectDimensionProvider, the reverse of the columns selections pairing.
            Extra5SelectionsActivityInjector.injectResourceProvider(activity, appComponent.typefaceCache());
            Extra5SelectionsActivityInjector.injectDimensionProvider(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((Extra5SelectionsActivity) instance);
        }

        public void inject(Extra5SelectionsActivity activity) {
            injectExtra5SelectionsActivity(activity);
        }

        private Extra5SelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, Extra5SelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class Extra5SelectionsActivitySubcomponentBuilder implements Extra5SelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((Extra5SelectionsActivity) seedInstance);
        }

        public Extra5SelectionsActivitySubcomponent build(Extra5SelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new Extra5SelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private Extra5SelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Proto selections graph: a ColumnPresenter from app.column, new per injection.
     */
    private static final class ProtoSelectionsActivitySubcomponentImpl implements ProtoSelectionsActivitySubcomponent {
        private final ProtoSelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private ProtoSelectionsActivity injectProtoSelectionsActivity(ProtoSelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            ProtoSelectionsActivityInjector.injectPresenter(activity, presenter());
            // The typeface cache goes through injectColorResources and the preferences through
            // injectDimensionResources.
            ProtoSelectionsActivityInjector.injectColorResources(activity, appComponent.typefaceCache());
            ProtoSelectionsActivityInjector.injectDimensionResources(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            return activity;
        }

        private app.column.ColumnPresenter presenter() {
            return new app.column.ColumnPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((ProtoSelectionsActivity) instance);
        }

        public void inject(ProtoSelectionsActivity activity) {
            injectProtoSelectionsActivity(activity);
        }

        private ProtoSelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, ProtoSelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class ProtoSelectionsActivitySubcomponentBuilder implements ProtoSelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((ProtoSelectionsActivity) seedInstance);
        }

        public ProtoSelectionsActivitySubcomponent build(ProtoSelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProtoSelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private ProtoSelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Super3 selections graph: a SuperThreePresenter over the shared game data and coupon store.
     */
    private static final class Super3SelectionsActivitySubcomponentImpl implements Super3SelectionsActivitySubcomponent {
        private final Super3SelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private Super3SelectionsActivity injectSuper3SelectionsActivity(Super3SelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            Super3SelectionsActivity_Injector.injectPresenter(activity, presenter());
            // The same pairing as proto selections: the typeface cache as color resources, the
            // preferences as dimension resources.
            Super3SelectionsActivity_Injector.injectColorResources(activity, appComponent.typefaceCache());
            Super3SelectionsActivity_Injector.injectDimensionResources(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            return activity;
        }

        private SuperThreePresenter presenter() {
            return new SuperThreePresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((Super3SelectionsActivity) instance);
        }

        public void inject(Super3SelectionsActivity activity) {
            injectSuper3SelectionsActivity(activity);
        }

        private Super3SelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, Super3SelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class Super3SelectionsActivitySubcomponentBuilder implements Super3SelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((Super3SelectionsActivity) seedInstance);
        }

        public Super3SelectionsActivitySubcomponent build(Super3SelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new Super3SelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private Super3SelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Lotto selections graph: a LottoSelectionsPresenter over the shared game data and coupon
     * store.
     */
    private static final class LottoSelectionsActivitySubcomponentImpl implements LottoSelectionsActivitySubcomponent {
        private final LottoSelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private LottoSelectionsActivity injectLottoSelectionsActivity(LottoSelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            LottoSelectionsActivityInjector.injectPresenter(activity, presenter());
            LottoSelectionsActivityInjector.injectFontProvider(activity, appComponent.typefaceCache());
            LottoSelectionsActivityInjector.injectDimensProvider(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            return activity;
        }

        private LottoSelectionsPresenter presenter() {
            return new LottoSelectionsPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((LottoSelectionsActivity) instance);
        }

        public void inject(LottoSelectionsActivity activity) {
            injectLottoSelectionsActivity(activity);
        }

        private LottoSelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, LottoSelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class LottoSelectionsActivitySubcomponentBuilder implements LottoSelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((LottoSelectionsActivity) seedInstance);
        }

        public LottoSelectionsActivitySubcomponent build(LottoSelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LottoSelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private LottoSelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Tzoker selections graph: a ColumnPresenter from app.obnetro, new per injection.
     */
    private static final class TzokerSelectionsActivitySubcomponentImpl implements TzokerSelectionsActivitySubcomponent {
        private final TzokerSelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private TzokerSelectionsActivity injectTzokerSelectionsActivity(TzokerSelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            TzokerSelectionsActivity_Injector.injectPresenter(activity, presenter());
            TzokerSelectionsActivity_Injector.injectResourceProvider(activity, appComponent.typefaceCache());
            TzokerSelectionsActivity_Injector.injectDimensProvider(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            return activity;
        }

        private app.obnetro.ColumnPresenter presenter() {
            return new app.obnetro.ColumnPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((TzokerSelectionsActivity) instance);
        }

        public void inject(TzokerSelectionsActivity activity) {
            injectTzokerSelectionsActivity(activity);
        }

        private TzokerSelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, TzokerSelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class TzokerSelectionsActivitySubcomponentBuilder implements TzokerSelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((TzokerSelectionsActivity) seedInstance);
        }

        public TzokerSelectionsActivitySubcomponent build(TzokerSelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TzokerSelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private TzokerSelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Info graph: a PlayOptionsPresenter over the shared game data.
     */
    private static final class InfoActivitySubcomponentImpl implements InfoActivitySubcomponent {
        private final InfoActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private PlayOptionsPresenter presenter() {
            return new PlayOptionsPresenter((GameDataManager) appComponent.gameDataManagerProvider.get());
        }

        private InfoActivity injectInfoActivity(InfoActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            InfoInjector.injectPresenter(activity, presenter());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((InfoActivity) instance);
        }

        public void inject(InfoActivity activity) {
            injectInfoActivity(activity);
        }

        private InfoActivitySubcomponentImpl(AppComponentImpl appComponentParam, InfoActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class InfoActivitySubcomponentBuilder implements InfoActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((InfoActivity) seedInstance);
        }

        public InfoActivitySubcomponent build(InfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new InfoActivitySubcomponentImpl(appComponent, activity);
        }

        private InfoActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Live draw web view graph: the activity gets only the component and no other members.
     */
    private static final class KinoLiveDrawWebViewActivitySubcomponentImpl implements KinoLiveDrawWebViewActivitySubcomponent {
        private final KinoLiveDrawWebViewActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private KinoLiveDrawWebViewActivity injectKinoLiveDrawWebViewActivity(KinoLiveDrawWebViewActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((KinoLiveDrawWebViewActivity) instance);
        }

        public void inject(KinoLiveDrawWebViewActivity activity) {
            injectKinoLiveDrawWebViewActivity(activity);
        }

        private KinoLiveDrawWebViewActivitySubcomponentImpl(AppComponentImpl appComponentParam, KinoLiveDrawWebViewActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class KinoLiveDrawWebViewActivitySubcomponentBuilder implements KinoLiveDrawWebViewActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((KinoLiveDrawWebViewActivity) seedInstance);
        }

        public KinoLiveDrawWebViewActivitySubcomponent build(KinoLiveDrawWebViewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new KinoLiveDrawWebViewActivitySubcomponentImpl(appComponent, activity);
        }

        private KinoLiveDrawWebViewActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Web view graph: a GamePresenter over the shared game data.
     */
    private static final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
        private final WebViewActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            WebViewInjector.injectPresenter(activity, presenter());
            return activity;
        }

        private GamePresenter presenter() {
            return new GamePresenter((GameDataManager) appComponent.gameDataManagerProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((WebViewActivity) instance);
        }

        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        private WebViewActivitySubcomponentImpl(AppComponentImpl appComponentParam, WebViewActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class WebViewActivitySubcomponentBuilder implements WebViewActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((WebViewActivity) seedInstance);
        }

        public WebViewActivitySubcomponent build(WebViewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WebViewActivitySubcomponentImpl(appComponent, activity);
        }

        private WebViewActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Kino selections graph: a ColumnPresenter from jalvedor.view over the shared game data and
     * coupon store.
     */
    private static final class KinoSelectionsActivitySubcomponentImpl implements KinoSelectionsActivitySubcomponent {
        private final KinoSelectionsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private KinoSelectionsActivity injectKinoSelectionsActivity(KinoSelectionsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            KinoSelectionsActivityInjector.injectPresenter(activity, presenter());
            KinoSelectionsActivityInjector.injectDimens(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            KinoSelectionsActivityInjector.injectResourceHelper(activity, appComponent.typefaceCache());
            return activity;
        }

        private jalvedor.view.ColumnPresenter presenter() {
            return new jalvedor.view.ColumnPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((KinoSelectionsActivity) instance);
        }

        public void inject(KinoSelectionsActivity activity) {
            injectKinoSelectionsActivity(activity);
        }

        private KinoSelectionsActivitySubcomponentImpl(AppComponentImpl appComponentParam, KinoSelectionsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class KinoSelectionsActivitySubcomponentBuilder implements KinoSelectionsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((KinoSelectionsActivity) seedInstance);
        }

        public KinoSelectionsActivitySubcomponent build(KinoSelectionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new KinoSelectionsActivitySubcomponentImpl(appComponent, activity);
        }

        private KinoSelectionsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Find success graph: a BarcodeChecker, built with no arguments, is set as the presenter.
     */
    private static final class FindSuccessActivitySubcomponentImpl implements FindSuccessActivitySubcomponent {
        private final FindSuccessActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private FindSuccessActivity injectFindSuccessActivity(FindSuccessActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            PresenterInjector.injectPresenter(activity, new BarcodeChecker());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((FindSuccessActivity) instance);
        }

        public void inject(FindSuccessActivity activity) {
            injectFindSuccessActivity(activity);
        }

        private FindSuccessActivitySubcomponentImpl(AppComponentImpl appComponentParam, FindSuccessActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class FindSuccessActivitySubcomponentBuilder implements FindSuccessActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((FindSuccessActivity) seedInstance);
        }

        public FindSuccessActivitySubcomponent build(FindSuccessActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FindSuccessActivitySubcomponentImpl(appComponent, activity);
        }

        private FindSuccessActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Stores graph: a StorePresenter over a new StoresRepository and per-call connectivity and
     * location managers.
     */
    private static final class StoresActivitySubcomponentImpl implements StoresActivitySubcomponent {
        private final StoresActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private StoresActivity injectStoresActivity(StoresActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            StoresActivityInjector.injectPresenter(activity, presenter());
            return activity;
        }

        private StorePresenter presenter() {
            return new StorePresenter(storesRepository(), appComponent.connectivityManager(), appComponent.locationManager());
        }

        private StoresRepository storesRepository() {
            // A new repository per injection, whose stores API builds a new Retrofit and
            // HttpClient through storesApi().
            return new StoresRepository(appComponent.appDatabase(), appComponent.storesApi());
        }

        @Override
        public void inject(Object instance) {
            inject((StoresActivity) instance);
        }

        public void inject(StoresActivity activity) {
            injectStoresActivity(activity);
        }

        private StoresActivitySubcomponentImpl(AppComponentImpl appComponentParam, StoresActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class StoresActivitySubcomponentBuilder implements StoresActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((StoresActivity) seedInstance);
        }

        public StoresActivitySubcomponent build(StoresActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StoresActivitySubcomponentImpl(appComponent, activity);
        }

        private StoresActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Ticket details graph: a FindWinningsPresenter and the shared preferences.
     */
    private static final class TicketDetailsActivitySubcomponentImpl implements TicketDetailsActivitySubcomponent {
        private final TicketDetailsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private CouponRepository couponRepository() {
            return new CouponRepository(appComponent.appDatabase());
        }

        private TicketDetailsActivity injectTicketDetailsActivity(TicketDetailsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // The presenter goes through setDetailsHelper and the preferences through
            // setDetailsState.
            TicketDetailsFieldSetter.setDetailsHelper(activity, presenter());
            TicketDetailsFieldSetter.setDetailsState(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            return activity;
        }

        private FindWinningsPresenter presenter() {
            // Five inputs: the shared game data, a new CouponRepository, the shared find-winnings
            // repository, a connectivity manager asked for now, and the shared preferences.
            return new FindWinningsPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), couponRepository(), (FindWinningsRepository) appComponent.findWinningsRepositoryProvider.get(), appComponent.connectivityManager(),
                    (AppPreferences) appComponent.appPreferencesProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((TicketDetailsActivity) instance);
        }

        public void inject(TicketDetailsActivity activity) {
            injectTicketDetailsActivity(activity);
        }

        private TicketDetailsActivitySubcomponentImpl(AppComponentImpl appComponentParam, TicketDetailsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class TicketDetailsActivitySubcomponentBuilder implements TicketDetailsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((TicketDetailsActivity) seedInstance);
        }

        public TicketDetailsActivitySubcomponent build(TicketDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TicketDetailsActivitySubcomponentImpl(appComponent, activity);
        }

        private TicketDetailsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Draws graph: a DrawsPresenter plus the shared preferences and game data and a typeface
     * cache.
     */
    private static final class DrawsActivitySubcomponentImpl implements DrawsActivitySubcomponent {
        private final DrawsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private DrawsPresenter presenter() {
            // Takes its Gson straight from the module, not through gsonProvider.
            return new DrawsPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (DrawsRepository) appComponent.drawsRepositoryProvider.get(), GsonProvider.provideGson(appComponent.networkModule),
                    appComponent.connectivityManager());
        }

        private DrawsActivity injectDrawsActivity(DrawsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            DrawsActivityInjector.injectPresenter(activity, presenter());
            DrawsActivityInjector.injectRemoteConfig(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            DrawsActivityInjector.injectGameProvider(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            DrawsActivityInjector.injectResources(activity, appComponent.typefaceCache());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((DrawsActivity) instance);
        }

        public void inject(DrawsActivity activity) {
            injectDrawsActivity(activity);
        }

        private DrawsActivitySubcomponentImpl(AppComponentImpl appComponentParam, DrawsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class DrawsActivitySubcomponentBuilder implements DrawsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((DrawsActivity) seedInstance);
        }

        public DrawsActivitySubcomponent build(DrawsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DrawsActivitySubcomponentImpl(appComponent, activity);
        }

        private DrawsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Kino draw graph: a KinoDrawPresenter over the shared game data and the one kino draws
     * manager.
     */
    private static final class KinoDrawActivitySubcomponentImpl implements KinoDrawActivitySubcomponent {
        private final KinoDrawActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private KinoDrawActivity injectKinoDrawActivity(KinoDrawActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            KinoDrawActivityInjector.injectPresenter(activity, presenter());
            KinoDrawActivityInjector.injectConfig(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            KinoDrawActivityInjector.injectGameRepository(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            KinoDrawActivityInjector.injectFontProvider(activity, appComponent.typefaceCache());
            return activity;
        }

        private KinoDrawPresenter presenter() {
            return new KinoDrawPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (KinoDrawsManager) appComponent.kinoDrawsManagerProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((KinoDrawActivity) instance);
        }

        public void inject(KinoDrawActivity activity) {
            injectKinoDrawActivity(activity);
        }

        private KinoDrawActivitySubcomponentImpl(AppComponentImpl appComponentParam, KinoDrawActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class KinoDrawActivitySubcomponentBuilder implements KinoDrawActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((KinoDrawActivity) seedInstance);
        }

        public KinoDrawActivitySubcomponent build(KinoDrawActivity activity) {
            Preconditions.checkNotNull(activity);
            return new KinoDrawActivitySubcomponentImpl(appComponent, activity);
        }

        private KinoDrawActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Live draw graph: a LiveDrawPresenter over the shared draws repository.
     */
    private static final class LiveDrawActivitySubcomponentImpl implements LiveDrawActivitySubcomponent {
        private final LiveDrawActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private LiveDrawActivity injectLiveDrawActivity(LiveDrawActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // The values go to these setters as written: the presenter through injectQuaternary,
            // the preferences through injectTertiary, the game data through injectSecondary and
            // the typeface cache through injectPrimary.
            LiveDrawActivityMembersInjector.injectQuaternary(activity, presenter());
            LiveDrawActivityMembersInjector.injectTertiary(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            LiveDrawActivityMembersInjector.injectSecondary(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            LiveDrawActivityMembersInjector.injectPrimary(activity, appComponent.typefaceCache());
            return activity;
        }

        private LiveDrawPresenter presenter() {
            return new LiveDrawPresenter((DrawsRepository) appComponent.drawsRepositoryProvider.get());
        }

        @Override
        public void inject(Object instance) {
            inject((LiveDrawActivity) instance);
        }

        public void inject(LiveDrawActivity activity) {
            injectLiveDrawActivity(activity);
        }

        private LiveDrawActivitySubcomponentImpl(AppComponentImpl appComponentParam, LiveDrawActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class LiveDrawActivitySubcomponentBuilder implements LiveDrawActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((LiveDrawActivity) seedInstance);
        }

        public LiveDrawActivitySubcomponent build(LiveDrawActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LiveDrawActivitySubcomponentImpl(appComponent, activity);
        }

        private LiveDrawActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Kino wins graph: a KinoWinsPresenter over the shared statistics repository and a
     * connectivity manager asked for now.
     */
    private static final class StatisticsKinoWinsActivitySubcomponentImpl implements StatisticsKinoWinsActivitySubcomponent {
        private final StatisticsKinoWinsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private StatisticsKinoWinsActivity injectStatisticsKinoWinsActivity(StatisticsKinoWinsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            StatisticsKinoWinsActivityInjector.injectPresenter(activity, presenter());
            StatisticsKinoWinsActivityInjector.injectGameRepository(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            return activity;
        }

        private KinoWinsPresenter presenter() {
            return new KinoWinsPresenter((StatisticsRepository) appComponent.statisticsRepositoryProvider.get(), appComponent.connectivityManager());
        }

        @Override
        public void inject(Object instance) {
            inject((StatisticsKinoWinsActivity) instance);
        }

        public void inject(StatisticsKinoWinsActivity activity) {
            injectStatisticsKinoWinsActivity(activity);
        }

        private StatisticsKinoWinsActivitySubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoWinsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class StatisticsKinoWinsActivitySubcomponentBuilder implements StatisticsKinoWinsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((StatisticsKinoWinsActivity) seedInstance);
        }

        public StatisticsKinoWinsActivitySubcomponent build(StatisticsKinoWinsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StatisticsKinoWinsActivitySubcomponentImpl(appComponent, activity);
        }

        private StatisticsKinoWinsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Statistics kino host graph: the same nine fragment providers as the settings host, but its
     * map starts empty instead of from the registration fragments and has no notifications
     * fragment entry.
     */
    private static final class StatisticsKinoActivitySubcomponentImpl implements StatisticsKinoActivitySubcomponent {
        private Provider statisticsKinoColumnsFragmentFactory;

        private Provider statisticsKinoNumbersFragmentFactory;

        private Provider statisticsKinoBonusFragmentFactory;

        private Provider statisticsOddEvenFragmentFactory;

        private Provider lobbyGameFragmentFactory;

        private Provider gameResultsFragmentFactory;

        private Provider jalveDorFragmentFactory;

        private Provider playGameFragmentFactory;

        private Provider profileSettingsFragmentFactory;

        private final StatisticsKinoActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        /**
         * A new injector over a new map on each call.
         */
        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
        }

        /**
         * The same providers as the settings host, bound to this host so its fragments inject
         * through this map.
         */
        private void initialize(StatisticsKinoActivity activity) {
            this.statisticsKinoColumnsFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoColumnsFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoColumnsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsKinoNumbersFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoNumbersFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoNumbersFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsKinoBonusFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoBonusFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoBonusFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsOddEvenFragmentFactory = new Provider() {
                @Override
                public StatisticsOddEvenFragmentSubcomponent.Builder get() {
                    return new StatisticsOddEvenFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.lobbyGameFragmentFactory = new Provider() {
                @Override
                public LobbyGameFragmentSubcomponent.Builder get() {
                    return new LobbyGameFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.gameResultsFragmentFactory = new Provider() {
                @Override
                public GameResultsFragmentSubcomponent.Builder get() {
                    return new GameResultsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.jalveDorFragmentFactory = new Provider() {
                @Override
                public BetSlipFragmentSubcomponent.Builder get() {
                    return new JalveDorFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.playGameFragmentFactory = new Provider() {
                @Override
                public PlayGameFragmentSubcomponent.Builder get() {
                    return new PlayGameFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.profileSettingsFragmentFactory = new Provider() {
                @Override
                public ProfileSettingsFragmentSubcomponent.Builder get() {
                    return new ProfileSettingsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
        }

        private StatisticsKinoActivity injectStatisticsKinoActivity(StatisticsKinoActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            StatisticsKinoActivityInjector.injectPresenter(activity, presenter());
            // The preferences go through injectStatisticsRepository and the typeface cache through
            // injectStatisticsModel.
            StatisticsKinoActivityInjector.injectStatisticsRepository(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            StatisticsKinoActivityInjector.injectStatisticsModel(activity, appComponent.typefaceCache());
            StatisticsKinoActivityInjector.injectEventBus(activity, StaticServiceFactory.provideStaticService(appComponent.appModule));
            return activity;
        }

        private Map activityInjectorMap() {
            // The 47 activity entries, then the nine fragment entries, 56 in all; 43 is only an
            // expected size.
            return MapBuilder.newMapBuilder(43)
                    .put(SplashActivity.class, appComponent.splashFactory)
                    .put(TermsActivity.class, appComponent.termsFactory)
                    .put(StatisticsActivity.class, appComponent.statisticsFactory)
                    .put(DashboardActivity.class, appComponent.dashboardFactory)
                    .put(StatisticsKinoActivity.class, appComponent.statisticsKinoFactory)
                    .put(StatisticsKinoWinsActivity.class, appComponent.statisticsKinoWinsFactory)
                    .put(LiveDrawActivity.class, appComponent.liveDrawFactory)
                    .put(KinoDrawActivity.class, appComponent.kinoDrawFactory)
                    .put(DrawsActivity.class, appComponent.drawsFactory)
                    .put(TicketDetailsActivity.class, appComponent.ticketDetailsFactory)
                    .put(StoresActivity.class, appComponent.storesFactory)
                    .put(FindSuccessActivity.class, appComponent.findSuccessFactory)
                    .put(KinoSelectionsActivity.class, appComponent.kinoSelectionsFactory)
                    .put(WebViewActivity.class, appComponent.webViewFactory)
                    .put(KinoLiveDrawWebViewActivity.class, appComponent.kinoLiveDrawWebViewFactory)
                    .put(InfoActivity.class, appComponent.infoFactory)
                    .put(TzokerSelectionsActivity.class, appComponent.tzokerSelectionsFactory)
                    .put(LottoSelectionsActivity.class, appComponent.lottoSelectionsFactory)
                    .put(Super3SelectionsActivity.class, appComponent.super3SelectionsFactory)
                    .put(ProtoSelectionsActivity.class, appComponent.protoSelectionsFactory)
                    .put(Extra5SelectionsActivity.class, appComponent.extra5SelectionsFactory)
                    .put(GeolocationPlayActivity.class, appComponent.geolocationPlayFactory)
                    .put(StoredCouponsActivity.class, appComponent.storedCouponsFactory)
                    .put(ChooseGamesActivity.class, appComponent.chooseGamesFactory)
                    .put(FavoritesActivity.class, appComponent.favoritesFactory)
                    .put(DrawActivity.class, appComponent.drawFactory)
                    .put(QRActivity.class, appComponent.qrFactory)
                    .put(InboxActivity.class, appComponent.inboxFactory)
                    .put(PushLinkActivity.class, appComponent.pushLinkFactory)
                    .put(LoyaltyWheelOfFortuneActivity.class, appComponent.loyaltyWheelOfFortuneFactory)
                    .put(FunWheelPromoActivity.class, appComponent.funWheelPromoFactory)
                    .put(MoveToOpapStorePromoActivity.class, appComponent.moveToOpapStorePromoFactory)
                    .put(LoyaltyNotificationsPromoActivity.class, appComponent.loyaltyNotificationsPromoFactory)
                    .put(ScratchSecondChanceActivity.class, appComponent.scratchSecondChanceFactory)
                    .put(LoyaltyActivity.class, appComponent.loyaltyFactory)
                    .put(InfoGameActivity.class, appComponent.infoGameFactory)
                    .put(SettingsActivity.class, appComponent.settingsFactory)
                    .put(PrivacyActivity.class, appComponent.privacyFactory)
                    .put(OddsSelectionsActivity.class, appComponent.oddsSelectionsFactory)
                    .put(ColumnsSelectionsActivity.class, appComponent.columnsSelectionsFactory)
                    .put(ProfileActivity.class, appComponent.profileFactory)
                    .put(PromosActivity.class, appComponent.promosFactory)
                    .put(HappyKittyActivity.class, appComponent.happyKittyFactory)
                    .put(gr.dorberen.ui.notifications.InboxActivity.class, appComponent.notificationsInboxFactory)
                    .put(MessageActivity.class, appComponent.messageFactory)
                    .put(MigratedActivity.class, appComponent.migratedFactory)
                    .put(RedirectToOpapStoreActivity.class, appComponent.redirectToOpapStoreFactory)
                    .put(StatisticsKinoColumnsFragment.class, statisticsKinoColumnsFragmentFactory)
                    .put(StatisticsKinoNumbersFragment.class, statisticsKinoNumbersFragmentFactory)
                    .put(StatisticsKinoBonusFragment.class, statisticsKinoBonusFragmentFactory)
                    .put(StatisticsOddEvenFragment.class, statisticsOddEvenFragmentFactory)
                    .put(LobbyGameFragment.class, lobbyGameFragmentFactory)
                    .put(GameResultsFragment.class, gameResultsFragmentFactory)
                    .put(JalveDorFragment.class, jalveDorFragmentFactory)
                    .put(PlayGameFragment.class, playGameFragmentFactory)
                    .put(ProfileSettingsFragment.class, profileSettingsFragmentFactory)
                    .build();
        }

        private TeldeRiaPresenter presenter() {
            // A TeldeRiaPresenter over the shared game data, coupon store and statistics
            // repository, plus a connectivity manager asked for now.
            return new TeldeRiaPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get(), (StatisticsRepository) appComponent.statisticsRepositoryProvider.get(),
                    appComponent.connectivityManager());
        }

        @Override
        public void inject(Object instance) {
            inject((StatisticsKinoActivity) instance);
        }

        public void inject(StatisticsKinoActivity activity) {
            injectStatisticsKinoActivity(activity);
        }

        private StatisticsKinoActivitySubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivity activity) {
            this.appComponent = appComponentParam;
            // initialize runs in the constructor, so the nine fields are set before any map is
            // built.
            initialize(activity);
        }

        private static final class ProfileSettingsFragmentSubcomponentImpl implements ProfileSettingsFragmentSubcomponent {
            private final ProfileSettingsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private LocpushUuidUseCase locpushUuidUseCase() {
                // A new use case and inbox repository per fragment injection, over the one inbox
                // manager.
                return new LocpushUuidUseCase(appComponent.inboxRepository());
            }

            private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
                // Injects through the statistics kino host's map.
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                ProfileSettingsFragmentInjector.injectPresenter(fragment, presenter());
                ProfileSettingsFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            private SettingsPresenter presenter() {
                return new SettingsPresenter((AppPreferences) appComponent.appPreferencesProvider.get(), locpushUuidUseCase());
            }

            @Override
            public void inject(Object instance) {
                inject((ProfileSettingsFragment) instance);
            }

            public void inject(ProfileSettingsFragment fragment) {
                injectProfileSettingsFragment(fragment);
            }

            private ProfileSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, ProfileSettingsFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class ProfileSettingsFragmentSubcomponentBuilder implements ProfileSettingsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((ProfileSettingsFragment) seedInstance);
            }

            public ProfileSettingsFragmentSubcomponent build(ProfileSettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProfileSettingsFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private ProfileSettingsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class PlayGameFragmentSubcomponentImpl implements PlayGameFragmentSubcomponent {
            private final PlayGameFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private CouponRepository couponRepository() {
                // A new repository per injection, over appDatabase().
                return new CouponRepository(appComponent.appDatabase());
            }

            private PlayGameFragment injectPlayGameFragment(PlayGameFragment fragment) {
                // The injector is the statistics kino host's, so a fragment nested in the play
                // game fragment resolves through that map.
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                PlayGameFragmentInjector.injectPresenter(fragment, presenter());
                PlayGameFragmentInjector.injectToGameScreenDataProvider(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                PlayGameFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                PlayGameFragmentInjector.injectStringResolver(fragment, appComponent.typefaceCache());
                return fragment;
            }

            private app.kino.jalvedor.CouponPresenter presenter() {
                return new app.kino.jalvedor.CouponPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get(), couponRepository());
            }

            @Override
            public void inject(Object instance) {
                inject((PlayGameFragment) instance);
            }

            public void inject(PlayGameFragment fragment) {
                injectPlayGameFragment(fragment);
            }

            private PlayGameFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, PlayGameFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class PlayGameFragmentSubcomponentBuilder implements PlayGameFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((PlayGameFragment) seedInstance);
            }

            public PlayGameFragmentSubcomponent build(PlayGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PlayGameFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private PlayGameFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class JalveDorFragmentSubcomponentImpl implements BetSlipFragmentSubcomponent {
            private final JalveDorFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private JalveDorPresenter fragmentPresenter() {
                // A presenter over the shared coupon store only.
                return new JalveDorPresenter((CouponStore) appComponent.couponStoreProvider.get());
            }

            private JalveDorFragment injectJalveDorFragment(JalveDorFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                JalveDorFragmentInjector.setPresenter(fragment, fragmentPresenter());
                JalveDorFragmentInjector.setDataProvider(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((JalveDorFragment) instance);
            }

            public void inject(JalveDorFragment fragment) {
                injectJalveDorFragment(fragment);
            }

            private JalveDorFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, JalveDorFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class JalveDorFragmentSubcomponentBuilder implements BetSlipFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((JalveDorFragment) seedInstance);
            }

            public BetSlipFragmentSubcomponent build(JalveDorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new JalveDorFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private JalveDorFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class GameResultsFragmentSubcomponentImpl implements GameResultsFragmentSubcomponent {
            private final GameResultsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private ResultsPresenter gameResultsPresenter() {
                // The same presenter inputs as the settings host's results fragment, all shared
                // objects.
                return new ResultsPresenter((AppPreferences) appComponent.appPreferencesProvider.get(), (GameDataManager) appComponent.gameDataManagerProvider.get(), (DrawsRepository) appComponent.drawsRepositoryProvider.get());
            }

            private GameResultsFragment injectGameResultsFragment(GameResultsFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                GameResultsFragmentInjector.setPresenter(fragment, gameResultsPresenter());
                GameResultsFragmentInjector.setDrawableProvider(fragment, appComponent.typefaceCache());
                GameResultsFragmentInjector.setSettings(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((GameResultsFragment) instance);
            }

            public void inject(GameResultsFragment fragment) {
                injectGameResultsFragment(fragment);
            }

            private GameResultsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, GameResultsFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class GameResultsFragmentSubcomponentBuilder implements GameResultsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((GameResultsFragment) seedInstance);
            }

            public GameResultsFragmentSubcomponent build(GameResultsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GameResultsFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private GameResultsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class LobbyGameFragmentSubcomponentImpl implements LobbyGameFragmentSubcomponent {
            private final LobbyGameFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private LobbyGameFragment injectLobbyGameFragment(LobbyGameFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                LobbyGameInjector.injectPresenter(fragment, presenter());
                LobbyGameInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            private LobbyGamePresenter presenter() {
                // As in the other hosts, the Gson comes straight from the module, and the kino
                // draws manager is the one the draws repository holds.
                return new LobbyGamePresenter(GsonProvider.provideGson(appComponent.networkModule), (GameDataManager) appComponent.gameDataManagerProvider.get(),
                        (DrawsRepository) appComponent.drawsRepositoryProvider.get(), (KinoDrawsManager) appComponent.kinoDrawsManagerProvider.get());
            }

            @Override
            public void inject(Object instance) {
                inject((LobbyGameFragment) instance);
            }

            public void inject(LobbyGameFragment fragment) {
                injectLobbyGameFragment(fragment);
            }

            private LobbyGameFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, LobbyGameFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class LobbyGameFragmentSubcomponentBuilder implements LobbyGameFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((LobbyGameFragment) seedInstance);
            }

            public LobbyGameFragmentSubcomponent build(LobbyGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LobbyGameFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private LobbyGameFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsOddEvenFragmentSubcomponentImpl implements StatisticsOddEvenFragmentSubcomponent {
            private final StatisticsOddEvenFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private StatisticsOddEvenFragment injectStatisticsOddEvenFragment(StatisticsOddEvenFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                // The presenter is new per injection; the other values are shared objects or
                // per-call module values.
                StatisticsOddEvenFragmentInjector.injectPresenter(fragment, new StatisticsOddEvenPresenter());
                StatisticsOddEvenFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsOddEvenFragmentInjector.injectDimensions(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsOddEvenFragmentInjector.injectResources(fragment, appComponent.typefaceCache());
                StatisticsOddEvenFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsOddEvenFragment) instance);
            }

            public void inject(StatisticsOddEvenFragment fragment) {
                injectStatisticsOddEvenFragment(fragment);
            }

            private StatisticsOddEvenFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, StatisticsOddEvenFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsOddEvenFragmentSubcomponentBuilder implements StatisticsOddEvenFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsOddEvenFragment) seedInstance);
            }

            public StatisticsOddEvenFragmentSubcomponent build(StatisticsOddEvenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsOddEvenFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private StatisticsOddEvenFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsKinoBonusFragmentSubcomponentImpl implements StatisticsKinoBonusFragmentSubcomponent {
            private final StatisticsKinoBonusFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private StatisticsKinoBonusFragment injectStatisticsKinoBonusFragment(StatisticsKinoBonusFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                // DefaultPresenter plus the game data and the bus only.
                StatisticsKinoBonusFragmentInjector.injectPresenter(fragment, new DefaultPresenter());
                StatisticsKinoBonusFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsKinoBonusFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoBonusFragment) instance);
            }

            public void inject(StatisticsKinoBonusFragment fragment) {
                injectStatisticsKinoBonusFragment(fragment);
            }

            private StatisticsKinoBonusFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, StatisticsKinoBonusFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsKinoBonusFragmentSubcomponentBuilder implements StatisticsKinoBonusFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoBonusFragment) seedInstance);
            }

            public StatisticsKinoBonusFragmentSubcomponent build(StatisticsKinoBonusFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoBonusFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private StatisticsKinoBonusFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsKinoNumbersFragmentSubcomponentImpl implements StatisticsKinoNumbersFragmentSubcomponent {
            private final StatisticsKinoNumbersFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private StatisticsKinoNumbersFragment injectStatisticsKinoNumbersFragment(StatisticsKinoNumbersFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                // The preferences go through injectDimensions and the typeface cache through
                // injectResources.
                StatisticsKinoNumbersFragmentInjector.injectPresenter(fragment, new KinoNumbersPresenter());
                StatisticsKinoNumbersFragmentInjector.injectDimensions(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsKinoNumbersFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsKinoNumbersFragmentInjector.injectResources(fragment, appComponent.typefaceCache());
                StatisticsKinoNumbersFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoNumbersFragment) instance);
            }

            public void inject(StatisticsKinoNumbersFragment fragment) {
                injectStatisticsKinoNumbersFragment(fragment);
            }

            private StatisticsKinoNumbersFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, StatisticsKinoNumbersFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsKinoNumbersFragmentSubcomponentBuilder implements StatisticsKinoNumbersFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoNumbersFragment) seedInstance);
            }

            public StatisticsKinoNumbersFragmentSubcomponent build(StatisticsKinoNumbersFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoNumbersFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private StatisticsKinoNumbersFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsKinoColumnsFragmentSubcomponentImpl implements StatisticsKinoColumnsFragmentSubcomponent {
            private final StatisticsKinoColumnsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            private StatisticsKinoColumnsFragment injectStatisticsKinoColumnsFragment(StatisticsKinoColumnsFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(statisticsKinoComponent.dispatchingInjector()));
                StatisticsKinoColumnsMembersInjector.injectPresenter(fragment, new DefaultPresenter());
                StatisticsKinoColumnsMembersInjector.injectSettings(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsKinoColumnsMembersInjector.injectGameProvider(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                // The typeface cache goes through injectStatisticsLoader.
                StatisticsKinoColumnsMembersInjector.injectStatisticsLoader(fragment, appComponent.typefaceCache());
                StatisticsKinoColumnsMembersInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoColumnsFragment) instance);
            }

            public void inject(StatisticsKinoColumnsFragment fragment) {
                injectStatisticsKinoColumnsFragment(fragment);
            }

            private StatisticsKinoColumnsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam, StatisticsKinoColumnsFragment fragment) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }

        private static final class StatisticsKinoColumnsFragmentSubcomponentBuilder implements StatisticsKinoColumnsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final StatisticsKinoActivitySubcomponentImpl statisticsKinoComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoColumnsFragment) seedInstance);
            }

            public StatisticsKinoColumnsFragmentSubcomponent build(StatisticsKinoColumnsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoColumnsFragmentSubcomponentImpl(appComponent, statisticsKinoComponent, fragment);
            }

            private StatisticsKinoColumnsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, StatisticsKinoActivitySubcomponentImpl statisticsKinoComponentParam) {
                this.appComponent = appComponentParam;
                this.statisticsKinoComponent = statisticsKinoComponentParam;
            }
        }
    }

    private static final class StatisticsKinoActivitySubcomponentBuilder implements StatisticsKinoActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((StatisticsKinoActivity) seedInstance);
        }

        public StatisticsKinoActivitySubcomponent build(StatisticsKinoActivity activity) {
            // Throws NullPointerException on a null activity; the constructor then runs
            // initialize.
            Preconditions.checkNotNull(activity);
            return new StatisticsKinoActivitySubcomponentImpl(appComponent, activity);
        }

        private StatisticsKinoActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Dashboard host graph: the same nine fragment providers as the other two hosts, and a
     * LocpushViewModelFactory built from four inbox use cases.
     */
    private static final class DashboardActivitySubcomponentImpl implements DashboardActivitySubcomponent {
        private Provider statisticsKinoColumnsFragmentFactory;

        private Provider statisticsKinoNumbersFragmentFactory;

        private Provider statisticsKinoBonusFragmentFactory;

        private Provider statisticsOddEvenFragmentFactory;

        private Provider lobbyGameFragmentFactory;

        private Provider gameResultsFragmentFactory;

        private Provider jalveDorFragmentFactory;

        private Provider playGameFragmentFactory;

        private Provider profileSettingsFragmentFactory;

        private final DashboardActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private LocpushViewModelFactory presenter() {
            // Four use cases, each over its own repository from inboxRepository() (start, deeplink
            // subscription, inbox count and language update), plus the shared game data and coupon
            // store.
            return new LocpushViewModelFactory(startLocpushUseCase(), deeplinkSubscriptionUseCase(), inboxCountUseCase(), updateLanguageUseCase(), (GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get());
        }

        private DispatchingAndroidInjector dispatchingInjector() {
            // A new injector over a new map on each call; each fragment injection below calls it.
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
        }

        private DeeplinkSubscriptionUseCase deeplinkSubscriptionUseCase() {
            return new DeeplinkSubscriptionUseCase(appComponent.inboxRepository());
        }

        private void initialize(DashboardActivity activity) {
            // Fragment builder providers bound to this host, so the dashboard's fragments resolve
            // through its map.
            this.statisticsKinoColumnsFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoColumnsFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoColumnsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsKinoNumbersFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoNumbersFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoNumbersFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsKinoBonusFragmentFactory = new Provider() {
                @Override
                public StatisticsKinoBonusFragmentSubcomponent.Builder get() {
                    return new StatisticsKinoBonusFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.statisticsOddEvenFragmentFactory = new Provider() {
                @Override
                public StatisticsOddEvenFragmentSubcomponent.Builder get() {
                    return new StatisticsOddEvenFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.lobbyGameFragmentFactory = new Provider() {
                @Override
                public LobbyGameFragmentSubcomponent.Builder get() {
                    return new LobbyGameFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.gameResultsFragmentFactory = new Provider() {
                @Override
                public GameResultsFragmentSubcomponent.Builder get() {
                    return new GameResultsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.jalveDorFragmentFactory = new Provider() {
                @Override
                public BetSlipFragmentSubcomponent.Builder get() {
                    return new JalveDorFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.playGameFragmentFactory = new Provider() {
                @Override
                public PlayGameFragmentSubcomponent.Builder get() {
                    return new PlayGameFragmentSubcomponentBuilder(appComponent, self);
                }
            };
            this.profileSettingsFragmentFactory = new Provider() {
                @Override
                public ProfileSettingsFragmentSubcomponent.Builder get() {
                    return new ProfileSettingsFragmentSubcomponentBuilder(appComponent, self);
                }
            };
        }

        private DashboardActivity injectDashboardActivity(DashboardActivity activity) {
            // The activity gets this host's map, so its fragments resolve through it.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            // The values go to these setters as written: the bus through setBalanceStore, the
            // typeface cache through setPrizeStore, the game data through setBetStore and the
            // view-model factory from presenter() through setGameDataStore.
            DashboardInjector.setBalanceStore(activity, StaticServiceFactory.provideStaticService(appComponent.appModule));
            DashboardInjector.setPrizeStore(activity, appComponent.typefaceCache());
            DashboardInjector.setBetStore(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            DashboardInjector.setGameDataStore(activity, presenter());
            return activity;
        }

        private Map activityInjectorMap() {
            // The 47 activity entries plus nine fragments, 56 in all; 43 is only an expected size.
            return MapBuilder.newMapBuilder(43)
                    .put(SplashActivity.class, appComponent.splashFactory)
                    .put(TermsActivity.class, appComponent.termsFactory)
                    .put(StatisticsActivity.class, appComponent.statisticsFactory)
                    .put(DashboardActivity.class, appComponent.dashboardFactory)
                    .put(StatisticsKinoActivity.class, appComponent.statisticsKinoFactory)
                    .put(StatisticsKinoWinsActivity.class, appComponent.statisticsKinoWinsFactory)
                    .put(LiveDrawActivity.class, appComponent.liveDrawFactory)
                    .put(KinoDrawActivity.class, appComponent.kinoDrawFactory)
                    .put(DrawsActivity.class, appComponent.drawsFactory)
                    .put(TicketDetailsActivity.class, appComponent.ticketDetailsFactory)
                    .put(StoresActivity.class, appComponent.storesFactory)
                    .put(FindSuccessActivity.class, appComponent.findSuccessFactory)
                    .put(KinoSelectionsActivity.class, appComponent.kinoSelectionsFactory)
                    .put(WebViewActivity.class, appComponent.webViewFactory)
                    .put(KinoLiveDrawWebViewActivity.class, appComponent.kinoLiveDrawWebViewFactory)
                    .put(InfoActivity.class, appComponent.infoFactory)
                    .put(TzokerSelectionsActivity.class, appComponent.tzokerSelectionsFactory)
                    .put(LottoSelectionsActivity.class, appComponent.lottoSelectionsFactory)
                    .put(Super3SelectionsActivity.class, appComponent.super3SelectionsFactory)
                    .put(ProtoSelectionsActivity.class, appComponent.protoSelectionsFactory)
                    .put(Extra5SelectionsActivity.class, appComponent.extra5SelectionsFactory)
                    .put(GeolocationPlayActivity.class, appComponent.geolocationPlayFactory)
                    .put(StoredCouponsActivity.class, appComponent.storedCouponsFactory)
                    .put(ChooseGamesActivity.class, appComponent.chooseGamesFactory)
                    .put(FavoritesActivity.class, appComponent.favoritesFactory)
                    .put(DrawActivity.class, appComponent.drawFactory)
                    .put(QRActivity.class, appComponent.qrFactory)
                    .put(InboxActivity.class, appComponent.inboxFactory)
                    .put(PushLinkActivity.class, appComponent.pushLinkFactory)
                    .put(LoyaltyWheelOfFortuneActivity.class, appComponent.loyaltyWheelOfFortuneFactory)
                    .put(FunWheelPromoActivity.class, appComponent.funWheelPromoFactory)
                    .put(MoveToOpapStorePromoActivity.class, appComponent.moveToOpapStorePromoFactory)
                    .put(LoyaltyNotificationsPromoActivity.class, appComponent.loyaltyNotificationsPromoFactory)
                    .put(ScratchSecondChanceActivity.class, appComponent.scratchSecondChanceFactory)
                    .put(LoyaltyActivity.class, appComponent.loyaltyFactory)
                    .put(InfoGameActivity.class, appComponent.infoGameFactory)
                    .put(SettingsActivity.class, appComponent.settingsFactory)
                    .put(PrivacyActivity.class, appComponent.privacyFactory)
                    .put(OddsSelectionsActivity.class, appComponent.oddsSelectionsFactory)
                    .put(ColumnsSelectionsActivity.class, appComponent.columnsSelectionsFactory)
                    .put(ProfileActivity.class, appComponent.profileFactory)
                    .put(PromosActivity.class, appComponent.promosFactory)
                    .put(HappyKittyActivity.class, appComponent.happyKittyFactory)
                    .put(gr.dorberen.ui.notifications.InboxActivity.class, appComponent.notificationsInboxFactory)
                    .put(MessageActivity.class, appComponent.messageFactory)
                    .put(MigratedActivity.class, appComponent.migratedFactory)
                    .put(RedirectToOpapStoreActivity.class, appComponent.redirectToOpapStoreFactory)
                    .put(StatisticsKinoColumnsFragment.class, statisticsKinoColumnsFragmentFactory)
                    .put(StatisticsKinoNumbersFragment.class, statisticsKinoNumbersFragmentFactory)
                    .put(StatisticsKinoBonusFragment.class, statisticsKinoBonusFragmentFactory)
                    .put(StatisticsOddEvenFragment.class, statisticsOddEvenFragmentFactory)
                    .put(LobbyGameFragment.class, lobbyGameFragmentFactory)
                    .put(GameResultsFragment.class, gameResultsFragmentFactory)
                    .put(JalveDorFragment.class, jalveDorFragmentFactory)
                    .put(PlayGameFragment.class, playGameFragmentFactory)
                    .put(ProfileSettingsFragment.class, profileSettingsFragmentFactory)
                    .build();
        }

        private InboxCountUseCase inboxCountUseCase() {
            // One repository per use case, all over the same inbox manager.
            return new InboxCountUseCase(appComponent.inboxRepository());
        }

        private StartLocpushUseCase startLocpushUseCase() {
            return new StartLocpushUseCase(appComponent.inboxRepository());
        }

        private UpdateLanguageUseCase updateLanguageUseCase() {
            return new UpdateLanguageUseCase(appComponent.inboxRepository());
        }

        @Override
        public void inject(Object instance) {
            inject((DashboardActivity) instance);
        }

        public void inject(DashboardActivity activity) {
            injectDashboardActivity(activity);
        }

        private DashboardActivitySubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivity activity) {
            this.appComponent = appComponentParam;
            // initialize runs in the constructor, so the nine fields are set before any map is
            // built.
            initialize(activity);
        }

        private static final class ProfileSettingsFragmentSubcomponentImpl implements ProfileSettingsFragmentSubcomponent {
            private final ProfileSettingsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private LocpushUuidUseCase locpushUuidUseCase() {
                // A new use case and inbox repository per fragment injection.
                return new LocpushUuidUseCase(appComponent.inboxRepository());
            }

            private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
                // Injects through the dashboard host's map.
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                ProfileSettingsFragmentInjector.injectPresenter(fragment, presenter());
                ProfileSettingsFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            private SettingsPresenter presenter() {
                return new SettingsPresenter((AppPreferences) appComponent.appPreferencesProvider.get(), locpushUuidUseCase());
            }

            @Override
            public void inject(Object instance) {
                inject((ProfileSettingsFragment) instance);
            }

            public void inject(ProfileSettingsFragment fragment) {
                injectProfileSettingsFragment(fragment);
            }

            private ProfileSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, ProfileSettingsFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class ProfileSettingsFragmentSubcomponentBuilder implements ProfileSettingsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((ProfileSettingsFragment) seedInstance);
            }

            public ProfileSettingsFragmentSubcomponent build(ProfileSettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProfileSettingsFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private ProfileSettingsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class PlayGameFragmentSubcomponentImpl implements PlayGameFragmentSubcomponent {
            private final PlayGameFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private CouponRepository couponRepository() {
                // A new repository per injection, over appDatabase().
                return new CouponRepository(appComponent.appDatabase());
            }

            private PlayGameFragment injectPlayGameFragment(PlayGameFragment fragment) {
                // The injector is the dashboard host's.
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                PlayGameFragmentInjector.injectPresenter(fragment, presenter());
                PlayGameFragmentInjector.injectToGameScreenDataProvider(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                PlayGameFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                PlayGameFragmentInjector.injectStringResolver(fragment, appComponent.typefaceCache());
                return fragment;
            }

            private app.kino.jalvedor.CouponPresenter presenter() {
                return new app.kino.jalvedor.CouponPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get(), couponRepository());
            }

            @Override
            public void inject(Object instance) {
                inject((PlayGameFragment) instance);
            }

            public void inject(PlayGameFragment fragment) {
                injectPlayGameFragment(fragment);
            }

            private PlayGameFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, PlayGameFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class PlayGameFragmentSubcomponentBuilder implements PlayGameFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((PlayGameFragment) seedInstance);
            }

            public PlayGameFragmentSubcomponent build(PlayGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PlayGameFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private PlayGameFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class JalveDorFragmentSubcomponentImpl implements BetSlipFragmentSubcomponent {
            private final JalveDorFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private JalveDorPresenter fragmentPresenter() {
                // A presenter over the shared coupon store only.
                return new JalveDorPresenter((CouponStore) appComponent.couponStoreProvider.get());
            }

            private JalveDorFragment injectJalveDorFragment(JalveDorFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                JalveDorFragmentInjector.setPresenter(fragment, fragmentPresenter());
                JalveDorFragmentInjector.setDataProvider(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((JalveDorFragment) instance);
            }

            public void inject(JalveDorFragment fragment) {
                injectJalveDorFragment(fragment);
            }

            private JalveDorFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, JalveDorFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class JalveDorFragmentSubcomponentBuilder implements BetSlipFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((JalveDorFragment) seedInstance);
            }

            public BetSlipFragmentSubcomponent build(JalveDorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new JalveDorFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private JalveDorFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class GameResultsFragmentSubcomponentImpl implements GameResultsFragmentSubcomponent {
            private final GameResultsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private ResultsPresenter gameResultsPresenter() {
                // The shared preferences, game data and draws repository.
                return new ResultsPresenter((AppPreferences) appComponent.appPreferencesProvider.get(), (GameDataManager) appComponent.gameDataManagerProvider.get(), (DrawsRepository) appComponent.drawsRepositoryProvider.get());
            }

            private GameResultsFragment injectGameResultsFragment(GameResultsFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                GameResultsFragmentInjector.setPresenter(fragment, gameResultsPresenter());
                GameResultsFragmentInjector.setDrawableProvider(fragment, appComponent.typefaceCache());
                GameResultsFragmentInjector.setSettings(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((GameResultsFragment) instance);
            }

            public void inject(GameResultsFragment fragment) {
                injectGameResultsFragment(fragment);
            }

            private GameResultsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, GameResultsFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class GameResultsFragmentSubcomponentBuilder implements GameResultsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((GameResultsFragment) seedInstance);
            }

            public GameResultsFragmentSubcomponent build(GameResultsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GameResultsFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private GameResultsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class LobbyGameFragmentSubcomponentImpl implements LobbyGameFragmentSubcomponent {
            private final LobbyGameFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private LobbyGameFragment injectLobbyGameFragment(LobbyGameFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                LobbyGameInjector.injectPresenter(fragment, presenter());
                LobbyGameInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            private LobbyGamePresenter presenter() {
                // The Gson comes straight from the module, and the kino draws manager is the one
                // the draws repository holds.
                return new LobbyGamePresenter(GsonProvider.provideGson(appComponent.networkModule), (GameDataManager) appComponent.gameDataManagerProvider.get(),
                        (DrawsRepository) appComponent.drawsRepositoryProvider.get(), (KinoDrawsManager) appComponent.kinoDrawsManagerProvider.get());
            }

            @Override
            public void inject(Object instance) {
                inject((LobbyGameFragment) instance);
            }

            public void inject(LobbyGameFragment fragment) {
                injectLobbyGameFragment(fragment);
            }

            private LobbyGameFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, LobbyGameFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class LobbyGameFragmentSubcomponentBuilder implements LobbyGameFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((LobbyGameFragment) seedInstance);
            }

            public LobbyGameFragmentSubcomponent build(LobbyGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LobbyGameFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private LobbyGameFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsOddEvenFragmentSubcomponentImpl implements StatisticsOddEvenFragmentSubcomponent {
            private final StatisticsOddEvenFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private StatisticsOddEvenFragment injectStatisticsOddEvenFragment(StatisticsOddEvenFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                // A new presenter with no arguments; the other values are shared or per-call.
                StatisticsOddEvenFragmentInjector.injectPresenter(fragment, new StatisticsOddEvenPresenter());
                StatisticsOddEvenFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsOddEvenFragmentInjector.injectDimensions(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsOddEvenFragmentInjector.injectResources(fragment, appComponent.typefaceCache());
                StatisticsOddEvenFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsOddEvenFragment) instance);
            }

            public void inject(StatisticsOddEvenFragment fragment) {
                injectStatisticsOddEvenFragment(fragment);
            }

            private StatisticsOddEvenFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, StatisticsOddEvenFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsOddEvenFragmentSubcomponentBuilder implements StatisticsOddEvenFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsOddEvenFragment) seedInstance);
            }

            public StatisticsOddEvenFragmentSubcomponent build(StatisticsOddEvenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsOddEvenFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private StatisticsOddEvenFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsKinoBonusFragmentSubcomponentImpl implements StatisticsKinoBonusFragmentSubcomponent {
            private final StatisticsKinoBonusFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private StatisticsKinoBonusFragment injectStatisticsKinoBonusFragment(StatisticsKinoBonusFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                // DefaultPresenter plus the game data and the bus only.
                StatisticsKinoBonusFragmentInjector.injectPresenter(fragment, new DefaultPresenter());
                StatisticsKinoBonusFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsKinoBonusFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoBonusFragment) instance);
            }

            public void inject(StatisticsKinoBonusFragment fragment) {
                injectStatisticsKinoBonusFragment(fragment);
            }

            private StatisticsKinoBonusFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, StatisticsKinoBonusFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsKinoBonusFragmentSubcomponentBuilder implements StatisticsKinoBonusFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoBonusFragment) seedInstance);
            }

            public StatisticsKinoBonusFragmentSubcomponent build(StatisticsKinoBonusFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoBonusFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private StatisticsKinoBonusFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsKinoNumbersFragmentSubcomponentImpl implements StatisticsKinoNumbersFragmentSubcomponent {
            private final StatisticsKinoNumbersFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private StatisticsKinoNumbersFragment injectStatisticsKinoNumbersFragment(StatisticsKinoNumbersFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                // The preferences go through injectDimensions and the typeface cache through
                // injectResources.
                StatisticsKinoNumbersFragmentInjector.injectPresenter(fragment, new KinoNumbersPresenter());
                StatisticsKinoNumbersFragmentInjector.injectDimensions(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsKinoNumbersFragmentInjector.injectGameRepository(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                StatisticsKinoNumbersFragmentInjector.injectResources(fragment, appComponent.typefaceCache());
                StatisticsKinoNumbersFragmentInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoNumbersFragment) instance);
            }

            public void inject(StatisticsKinoNumbersFragment fragment) {
                injectStatisticsKinoNumbersFragment(fragment);
            }

            private StatisticsKinoNumbersFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, StatisticsKinoNumbersFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsKinoNumbersFragmentSubcomponentBuilder implements StatisticsKinoNumbersFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoNumbersFragment) seedInstance);
            }

            public StatisticsKinoNumbersFragmentSubcomponent build(StatisticsKinoNumbersFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoNumbersFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private StatisticsKinoNumbersFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsKinoColumnsFragmentSubcomponentImpl implements StatisticsKinoColumnsFragmentSubcomponent {
            private final StatisticsKinoColumnsFragmentSubcomponentImpl self = this;

            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            private StatisticsKinoColumnsFragment injectStatisticsKinoColumnsFragment(StatisticsKinoColumnsFragment fragment) {
                BaseFragmentHelper.injectComponent(fragment, new DispatchingInjector(dashboardComponent.dispatchingInjector()));
                StatisticsKinoColumnsMembersInjector.injectPresenter(fragment, new DefaultPresenter());
                StatisticsKinoColumnsMembersInjector.injectSettings(fragment, (AppPreferences) appComponent.appPreferencesProvider.get());
                StatisticsKinoColumnsMembersInjector.injectGameProvider(fragment, (GameDataManager) appComponent.gameDataManagerProvider.get());
                // The typeface cache goes through injectStatisticsLoader.
                StatisticsKinoColumnsMembersInjector.injectStatisticsLoader(fragment, appComponent.typefaceCache());
                StatisticsKinoColumnsMembersInjector.injectEventBus(fragment, StaticServiceFactory.provideStaticService(appComponent.appModule));
                return fragment;
            }

            @Override
            public void inject(Object instance) {
                inject((StatisticsKinoColumnsFragment) instance);
            }

            public void inject(StatisticsKinoColumnsFragment fragment) {
                injectStatisticsKinoColumnsFragment(fragment);
            }

            private StatisticsKinoColumnsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam, StatisticsKinoColumnsFragment fragment) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }

        private static final class StatisticsKinoColumnsFragmentSubcomponentBuilder implements StatisticsKinoColumnsFragmentSubcomponent.Builder {
            private final AppComponentImpl appComponent;

            private final DashboardActivitySubcomponentImpl dashboardComponent;

            @Override
            public AndroidInjector create(Object seedInstance) {
                return build((StatisticsKinoColumnsFragment) seedInstance);
            }

            public StatisticsKinoColumnsFragmentSubcomponent build(StatisticsKinoColumnsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StatisticsKinoColumnsFragmentSubcomponentImpl(appComponent, dashboardComponent, fragment);
            }

            private StatisticsKinoColumnsFragmentSubcomponentBuilder(AppComponentImpl appComponentParam, DashboardActivitySubcomponentImpl dashboardComponentParam) {
                this.appComponent = appComponentParam;
                this.dashboardComponent = dashboardComponentParam;
            }
        }
    }

    private static final class DashboardActivitySubcomponentBuilder implements DashboardActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((DashboardActivity) seedInstance);
        }

        public DashboardActivitySubcomponent build(DashboardActivity activity) {
            // Throws NullPointerException on a null activity; the constructor then runs
            // initialize.
            Preconditions.checkNotNull(activity);
            return new DashboardActivitySubcomponentImpl(appComponent, activity);
        }

        private DashboardActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Statistics graph: a StatisticsPresenter over the shared game data, coupon store and
     * statistics repository and a connectivity manager asked for now.
     */
    private static final class StatisticsActivitySubcomponentImpl implements StatisticsActivitySubcomponent {
        private final StatisticsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private StatisticsActivity injectStatisticsActivity(StatisticsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            StatisticsActivityInjector.injectPresenter(activity, presenter());
            StatisticsActivityInjector.injectDimens(activity, (AppPreferences) appComponent.appPreferencesProvider.get());
            StatisticsActivityInjector.injectFonts(activity, appComponent.typefaceCache());
            return activity;
        }

        private StatisticsPresenter presenter() {
            return new StatisticsPresenter((GameDataManager) appComponent.gameDataManagerProvider.get(), (CouponStore) appComponent.couponStoreProvider.get(), (StatisticsRepository) appComponent.statisticsRepositoryProvider.get(),
                    appComponent.connectivityManager());
        }

        @Override
        public void inject(Object instance) {
            inject((StatisticsActivity) instance);
        }

        public void inject(StatisticsActivity activity) {
            injectStatisticsActivity(activity);
        }

        private StatisticsActivitySubcomponentImpl(AppComponentImpl appComponentParam, StatisticsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class StatisticsActivitySubcomponentBuilder implements StatisticsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((StatisticsActivity) seedInstance);
        }

        public StatisticsActivitySubcomponent build(StatisticsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StatisticsActivitySubcomponentImpl(appComponent, activity);
        }

        private StatisticsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Terms graph: a DefaultPresenter and the shared game data, which goes through setTermsConfig.
     */
    private static final class TermsActivitySubcomponentImpl implements TermsActivitySubcomponent {
        private final TermsActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private TermsActivity injectTermsActivity(TermsActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            TermsActivityInjector.setPresenter(activity, new DefaultPresenter());
            TermsActivityInjector.setTermsConfig(activity, (GameDataManager) appComponent.gameDataManagerProvider.get());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            inject((TermsActivity) instance);
        }

        public void inject(TermsActivity activity) {
            injectTermsActivity(activity);
        }

        private TermsActivitySubcomponentImpl(AppComponentImpl appComponentParam, TermsActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class TermsActivitySubcomponentBuilder implements TermsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((TermsActivity) seedInstance);
        }

        public TermsActivitySubcomponent build(TermsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TermsActivitySubcomponentImpl(appComponent, activity);
        }

        private TermsActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Splash graph: a DashboardPresenter over the cached repositories, game data and preferences,
     * with its database set after construction.
     */
    private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
        private final SplashActivitySubcomponentImpl self = this;

        private final AppComponentImpl appComponent;

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            SplashActivityInjector.injectPresenter(activity, splashPresenter());
            return activity;
        }

        /**
         * Field injection runs after construction, so appDatabase is not yet set while the
         * DashboardPresenter constructor runs and becomes available only once this returns.
         */
        private DashboardPresenter injectSplashPresenter(DashboardPresenter presenter) {
            DashboardPresenterInjector.injectDatabase(presenter, appComponent.appDatabase());
            return presenter;
        }

        private DashboardPresenter splashPresenter() {
            // DashboardPresenterFactory.newInstance takes the dashboard, game rules and draws
            // repositories, the game data and the preferences, all cached; injectSplashPresenter
            // then sets the database.
            return injectSplashPresenter(DashboardPresenterFactory.newInstance((DashboardRepository) appComponent.dashboardRepositoryProvider.get(), (GameRulesRepository) appComponent.gameRulesRepositoryProvider.get(),
                    (DrawsRepository) appComponent.drawsRepositoryProvider.get(), (GameDataManager) appComponent.gameDataManagerProvider.get(), (AppPreferences) appComponent.appPreferencesProvider.get()));
        }

        @Override
        public void inject(Object instance) {
            inject((SplashActivity) instance);
        }

        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        private SplashActivitySubcomponentImpl(AppComponentImpl appComponentParam, SplashActivity activity) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            return build((SplashActivity) seedInstance);
        }

        public SplashActivitySubcomponent build(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(appComponent, activity);
        }

        private SplashActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Wheel of fortune graph: the activity, and through this subcomponent's map the wheel, won and
     * lost screens it shows and the about and history screens those lead to.
     */
    private static final class LoyaltyWheelOfFortuneActivitySubcomponentImpl implements LoyaltyWheelOfFortuneActivitySubcomponent {
        private final AppComponentImpl appComponent;

        /**
         * A new injector over this subcomponent's map, built anew on each call.
         */
        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
        }

        /**
         * The app-level activity entries, then the fragments this activity shows.
         */
        private Map activityInjectorMap() {
            // The 47 app entries, eight member fragments and three wheel fragments, 58 in all; 50
            // is only an expected size. The lost-prize entry injects only the host component.
            return appComponent.putLoyaltyMemberFragments(MapBuilder.newMapBuilder(50).putAll(appComponent.activityInjectorMap()), this::dispatchingInjector)
                    .put(LoyaltyWheelOfFortuneFragment.class, fragmentFactory(this::dispatchingInjector, (LoyaltyWheelOfFortuneFragment fragment) -> {
                        // A new loyalty view-model factory per wheel fragment; the wheel manager
                        // and preferences are the shared ones.
                        fragment.setFactory(appComponent.loyaltyViewModelFactory());
                        fragment.setWheelOfFortuneManager((WheelOfFortuneManager) appComponent.wheelOfFortuneManagerProvider.get());
                        fragment.setPreferencesHelper((AppPreferences) appComponent.appPreferencesProvider.get());
                    }))
                    .put(LoyaltyWonPrizeFragment.class, fragmentFactory(this::dispatchingInjector, (LoyaltyWonPrizeFragment fragment) -> {
                        // The won-prize page holds the same wheel manager as the wheel fragment
                        // and the activity.
                        fragment.setWheelOfFortuneManager((WheelOfFortuneManager) appComponent.wheelOfFortuneManagerProvider.get());
                        fragment.setPreferencesHelper((AppPreferences) appComponent.appPreferencesProvider.get());
                    }))
                    .put(LoyaltyLostPrizeFragment.class, fragmentFactory(this::dispatchingInjector, fragment -> { }))
                    .build();
        }

        @Override
        public void inject(Object instance) {
            LoyaltyWheelOfFortuneActivity activity = (LoyaltyWheelOfFortuneActivity) instance;
            // The activity gets this subcomponent's map, which holds its fragment entries.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            activity.setRxBus(StaticServiceFactory.provideStaticService(appComponent.appModule));
            activity.setPreferencesHelper((AppPreferences) appComponent.appPreferencesProvider.get());
            // The same wheel manager the fun wheel pop-up receives.
            activity.setWheelOfFortuneManager((WheelOfFortuneManager) appComponent.wheelOfFortuneManagerProvider.get());
        }

        private LoyaltyWheelOfFortuneActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class LoyaltyWheelOfFortuneActivitySubcomponentBuilder implements LoyaltyWheelOfFortuneActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new LoyaltyWheelOfFortuneActivitySubcomponentImpl(appComponent);
        }

        private LoyaltyWheelOfFortuneActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Fun wheel pop-up graph: its presenter over the one loyalty member, the game data, the
     * preferences and the member's spin.
     */
    private static final class FunWheelPromoActivitySubcomponentImpl implements FunWheelPromoActivitySubcomponent {
        private final AppComponentImpl appComponent;

        @Override
        public void inject(Object instance) {
            FunWheelPromoActivity activity = (FunWheelPromoActivity) instance;
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // The presenter holds the one loyalty member, and the wheel manager is the one the
            // wheel screens share.
            activity.setPresenter(new PromoPresenter((LoyaltyUserManager) appComponent.loyaltyUserManagerProvider.get()));
            activity.setGameHelper((GameDataManager) appComponent.gameDataManagerProvider.get());
            activity.setPreferencesHelper((AppPreferences) appComponent.appPreferencesProvider.get());
            activity.setWheelOfFortuneManager((WheelOfFortuneManager) appComponent.wheelOfFortuneManagerProvider.get());
        }

        private FunWheelPromoActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class FunWheelPromoActivitySubcomponentBuilder implements FunWheelPromoActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new FunWheelPromoActivitySubcomponentImpl(appComponent);
        }

        private FunWheelPromoActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Store-app pop-up graph: its (empty) presenter, the game data holding the loyalty setup and
     * the preferences.
     */
    private static final class MoveToOpapStorePromoActivitySubcomponentImpl implements MoveToOpapStorePromoActivitySubcomponent {
        private final AppComponentImpl appComponent;

        @Override
        public void inject(Object instance) {
            MoveToOpapStorePromoActivity activity = (MoveToOpapStorePromoActivity) instance;
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // A presenter with no arguments, new per injection.
            activity.setPresenter(new MoveToOpapStorePromoPresenter());
            activity.setGameHelper((GameDataManager) appComponent.gameDataManagerProvider.get());
            activity.setPreferencesHelper((AppPreferences) appComponent.appPreferencesProvider.get());
        }

        private MoveToOpapStorePromoActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class MoveToOpapStorePromoActivitySubcomponentBuilder implements MoveToOpapStorePromoActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new MoveToOpapStorePromoActivitySubcomponentImpl(appComponent);
        }

        private MoveToOpapStorePromoActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Loyalty notifications pop-up graph: its presenter over a new LoyaltyRepository and the one
     * loyalty member.
     */
    private static final class LoyaltyNotificationsPromoActivitySubcomponentImpl implements LoyaltyNotificationsPromoActivitySubcomponent {
        private final AppComponentImpl appComponent;

        @Override
        public void inject(Object instance) {
            LoyaltyNotificationsPromoActivity activity = (LoyaltyNotificationsPromoActivity) instance;
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(appComponent.dispatchingInjector()));
            // A new repository per injection, over the one loyalty member the presenter also
            // receives.
            activity.setPresenter(new LoyaltyNotificationsPromoPresenter(appComponent.loyaltyRepository(),
                    (LoyaltyUserManager) appComponent.loyaltyUserManagerProvider.get()));
        }

        private LoyaltyNotificationsPromoActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class LoyaltyNotificationsPromoActivitySubcomponentBuilder implements LoyaltyNotificationsPromoActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            return new LoyaltyNotificationsPromoActivitySubcomponentImpl(appComponent);
        }

        private LoyaltyNotificationsPromoActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    /**
     * Loyalty host graph: the activity and its presenter, and through this subcomponent's map the
     * registration, SMS code, thank-you, details, subscriptions and move-to-store screens its
     * graphs show, with the member screens' fragments.
     */
    private static final class LoyaltyActivitySubcomponentImpl implements LoyaltyActivitySubcomponent {
        private final AppComponentImpl appComponent;

        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
        }

        /**
         * The app-level activity entries, the member screens' fragments, then the fragments of the
         * registration and details graphs. The subscriptions page nests the toggles' fragment, which
         * finds it here through the page's injector.
         */
        private Map activityInjectorMap() {
            // Read once per map build and captured by the lambdas below, so every details or
            // move-to-store fragment from one build shares these objects. Reading them here also
            // creates the game data manager if nothing has done so yet.
            GameDataManager gameHelper = (GameDataManager) appComponent.gameDataManagerProvider.get();
            AppPreferences preferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            RxBus rxBus = StaticServiceFactory.provideStaticService(appComponent.appModule);
            // Member fragments first, then registration fragments, then details and move-to-store,
            // 62 in all; 55 is only an expected size. Both put methods receive
            // this::dispatchingInjector, so all these fragments resolve through this map.
            return appComponent.putLoyaltyRegistrationFragments(appComponent.putLoyaltyMemberFragments(
                    MapBuilder.newMapBuilder(55).putAll(appComponent.activityInjectorMap()), this::dispatchingInjector), this::dispatchingInjector)
                    .put(LoyaltyDetailsEditFragment.class, fragmentFactory(this::dispatchingInjector, (LoyaltyDetailsEditFragment fragment) -> {
                        // A new loyalty view-model factory per details fragment, plus the bus
                        // captured for this map.
                        fragment.setFactory(appComponent.loyaltyViewModelFactory());
                        fragment.setRxBus(rxBus);
                    }))
                    .put(LoyaltyMoveToOpapStoreFragment.class, fragmentFactory(this::dispatchingInjector, (LoyaltyMoveToOpapStoreFragment fragment) -> {
                        // A new factory per fragment, over the game data read when the map was
                        // built.
                        fragment.setFactory(new MoveToOpapStoreViewModelFactory(gameHelper));
                        fragment.setPreferencesHelper(preferences);
                    }))
                    .build();
        }

        @Override
        public void inject(Object instance) {
            LoyaltyActivity activity = (LoyaltyActivity) instance;
            // The activity gets this subcomponent's map, with every loyalty fragment entry.
            BaseActivityHelper.injectComponent(activity, new DispatchingInjector(dispatchingInjector()));
            // A new presenter and repository per injection.
            activity.setPresenter(new LoyaltyPresenter(appComponent.loyaltyRepository()));
            activity.setRxBus(StaticServiceFactory.provideStaticService(appComponent.appModule));
            activity.setPreferencesHelper((AppPreferences) appComponent.appPreferencesProvider.get());
        }

        private LoyaltyActivitySubcomponentImpl(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }

    private static final class LoyaltyActivitySubcomponentBuilder implements LoyaltyActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object seedInstance) {
            Preconditions.checkNotNull(seedInstance);
            // A new subcomponent per activity instance; the seed is only null-checked.
            return new LoyaltyActivitySubcomponentImpl(appComponent);
        }

        private LoyaltyActivitySubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponent = appComponentParam;
        }
    }
}
