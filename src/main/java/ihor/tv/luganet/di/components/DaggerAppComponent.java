/*
 * Implements AppComponent by wiring module factories into cached providers and copying their
 * values into objects passed to inject. Builder requires AppModule and supplies default DataModule
 * and RetrofitModule. The constructor then runs initialize once to build the provider graph:
 * context and preferences first, then Gson, converter, interceptors, OkHttp client, Retrofit, the
 * Stalker API and service, and finally RxBus, DataManager and Navigator. Each public inject method
 * delegates to a private helper that calls the matching members injector. Every provider is
 * wrapped in DoubleCheck, so each binding is built on its first get() and reused for this
 * component's lifetime.
 */
package ihor.tv.luganet.di.components;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.base.BaseActivity_MembersInjector;
import ihor.tv.luganet.base.BaseFragment;
import ihor.tv.luganet.base.BaseFragment_MembersInjector;
import ihor.tv.luganet.base.BasePresenter_MembersInjector;
import ihor.tv.luganet.base.Navigator;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.data.DataManager_MembersInjector;
import ihor.tv.luganet.data.local.PreferencesHelper;
import ihor.tv.luganet.data.remote.apis.StalkerApi;
import ihor.tv.luganet.data.remote.apis.StalkerService;
import ihor.tv.luganet.di.modules.AppModule;
import ihor.tv.luganet.di.modules.AppModule_ProvideAppContextFactory;
import ihor.tv.luganet.di.modules.AppModule_ProvideNavigatorFactory;
import ihor.tv.luganet.di.modules.AppModule_ProvideRxBusFactory;
import ihor.tv.luganet.di.modules.DataModule;
import ihor.tv.luganet.di.modules.DataModule_ProvideDataManagerFactory;
import ihor.tv.luganet.di.modules.DataModule_ProvideStalkerApiFactory;
import ihor.tv.luganet.di.modules.DataModule_ProvideStalkerServiceFactory;
import ihor.tv.luganet.di.modules.DataModule_ProvidePreferencesHelperFactory;
import ihor.tv.luganet.di.modules.RetrofitModule;
import ihor.tv.luganet.di.modules.RetrofitModule_ProvideConverterFactoryFactory;
import ihor.tv.luganet.di.modules.RetrofitModule_ProvideGsonFactory;
import ihor.tv.luganet.di.modules.RetrofitModule_ProvideHeadersInterceptorFactory;
import ihor.tv.luganet.di.modules.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import ihor.tv.luganet.di.modules.RetrofitModule_ProvideOkClientFactory;
import ihor.tv.luganet.di.modules.RetrofitModule_ProvideRetrofitFactory;
import ihor.tv.luganet.feature.camPlay.presenters.CamPlayPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.PlayChanelPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.TodayFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.TomorrowFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.presenters.YesterdayFragmentPresenter;
import ihor.tv.luganet.feature.login.presenters.LoginPresenter;
import ihor.tv.luganet.feature.login.presenters.SplashPresenter;
import ihor.tv.luganet.feature.main.presenters.CameraPresenter;
import ihor.tv.luganet.feature.main.presenters.IptvPresenter;
import ihor.tv.luganet.feature.main.presenters.MainPresenter;
import ihor.tv.luganet.feature.main.presenters.SupportPresenter;
import ihor.tv.luganet.feature.main.presenters.VideoPresenter;
import ihor.tv.luganet.feature.videoPlay.presenters.PlayVideoPresenter;
import ihor.tv.luganet.jobs.JobsCreator;
import ihor.tv.luganet.jobs.JobsCreator_MembersInjector;
import ihor.tv.luganet.jobs.NotificationJob;
import ihor.tv.luganet.jobs.NotificationJob_MembersInjector;
import ihor.tv.luganet.services.PingPresenter;
import ihor.tv.luganet.services.PingService;
import ihor.tv.luganet.services.PingService_MembersInjector;
import ihor.tv.luganet.utils.RxBus;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds one provider per binding. The fields are set only in initialize and never reassigned, so
 * all injections from one instance see the same graph.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {

    /**
     * The application context is shared by the preferences helper, the data manager, every
     * presenter, the base activity and fragment, and the notification job.
     */
    private Provider<Context> provideAppContextProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<Converter.Factory> provideConverterFactoryProvider;
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
    private Provider<Interceptor> provideHeadersInterceptorProvider;
    /**
     * The OkHttp client takes the logging and header interceptors. Retrofit takes this client and
     * the Gson converter, so the whole network stack comes from one chain of cached providers.
     */
    private Provider<OkHttpClient> provideOkClientProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<StalkerApi> provideStalkerApiProvider;
    private Provider<StalkerService> provideStalkerServiceProvider;
    private Provider<RxBus> provideRxBusProvider;
    /**
     * This single data manager instance is handed to presenters, jobs and the ping service.
     */
    private Provider<DataManager> provideDataManagerProvider;
    private Provider<Navigator> provideNavigatorProvider;

    /**
     * Private, so instances come only from Builder.build, which makes sure all three modules are
     * non-null before initialize reads them.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * This is the only way to construct the component: call appModule(...) and then build().
     * Skipping appModule makes build throw.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider field is passed to later factories by its current value,
     * so a dependency must be assigned before the line that uses it. For example, moving the Gson
     * line below the converter line would hand the converter factory a null provider. Nothing is
     * created in this method; DoubleCheck defers each module call until the first get().
     */
    private void initialize(Builder builder) {

        // DoubleCheck caches the first result, so a second get() does not call the module again.
        // The context given to DataManager and the one given to a later presenter are therefore
        // the same object.
        this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));

        // Preferences depend on the context provider, so this line must come after the context
        // line.
        this.providePreferencesHelperProvider = DoubleCheck.provider(DataModule_ProvidePreferencesHelperFactory
                .create(builder.dataModule, provideAppContextProvider));

        this.provideGsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule));
        // The converter factory is built from the cached Gson above, so it reuses that single Gson
        // instance.
        this.provideConverterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoryFactory
                .create(builder.retrofitModule, provideGsonProvider));

        // Both interceptors are built from the Retrofit module alone and depend on no other
        // provider.
        this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideHttpLoggingInterceptorFactory
                .create(builder.retrofitModule));
        this.provideHeadersInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideHeadersInterceptorFactory
                .create(builder.retrofitModule));
        // The client depends on both interceptor providers, which is why they are assigned just
        // before it.
        this.provideOkClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkClientFactory
                .create(builder.retrofitModule, provideHttpLoggingInterceptorProvider, provideHeadersInterceptorProvider));

        // Retrofit needs both the converter and the client. It is built on first request, which is
        // the first get() along the API or service chain below.
        this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory
                .create(builder.retrofitModule, provideConverterFactoryProvider, provideOkClientProvider));

        // The Stalker API is created from Retrofit, and the service is created from that API.
        // Resolving the service therefore builds Gson, the converter, the interceptors, the client
        // and Retrofit in one pass if none exist yet.
        this.provideStalkerApiProvider = DoubleCheck.provider(DataModule_ProvideStalkerApiFactory
                .create(builder.dataModule, provideRetrofitProvider));
        this.provideStalkerServiceProvider = DoubleCheck.provider(DataModule_ProvideStalkerServiceFactory
                .create(builder.dataModule, provideStalkerApiProvider));

        // RxBus is a single per-component bus, and every presenter receives the same one.
        this.provideRxBusProvider = DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));
        // This factory receives only the module and no other provider, so the preferences helper,
        // Stalker service and context that injectDataManager sets are not handed in here. Those
        // fields are filled only when inject(DataManager) is called.
        this.provideDataManagerProvider = DoubleCheck.provider(DataModule_ProvideDataManagerFactory.create(builder.dataModule));

        // The navigator is used only by the base activity and base fragment.
        this.provideNavigatorProvider = DoubleCheck.provider(AppModule_ProvideNavigatorFactory.create(builder.appModule));
    }

    /**
     * Each public inject method forwards to a private helper. The helper returns the instance, but
     * the interface method is void, so the result is dropped and injection acts only on the
     * argument.
     */
    @Override
    public void inject(DataManager dataManager) {
        injectDataManager(dataManager);
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
        injectSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
        injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(MainPresenter mainPresenter) {
        injectMainPresenter(mainPresenter);
    }

    @Override
    public void inject(PlayChanelPresenter playChanelPresenter) {
        injectPlayChanelPresenter(playChanelPresenter);
    }

    @Override
    public void inject(IptvPresenter iptvPresenter) {
        injectIptvPresenter(iptvPresenter);
    }

    @Override
    public void inject(TodayFragmentPresenter todayFragmentPresenter) {
        injectTodayFragmentPresenter(todayFragmentPresenter);
    }

    @Override
    public void inject(YesterdayFragmentPresenter yesterdayFragmentPresenter) {
        injectYesterdayFragmentPresenter(yesterdayFragmentPresenter);
    }

    @Override
    public void inject(TomorrowFragmentPresenter tomorrowFragmentPresenter) {
        injectTomorrowFragmentPresenter(tomorrowFragmentPresenter);
    }

    @Override
    public void inject(PlayVideoPresenter playVideoPresenter) {
        injectPlayVideoPresenter(playVideoPresenter);
    }

    @Override
    public void inject(VideoPresenter videoPresenter) {
        injectVideoPresenter(videoPresenter);
    }

    @Override
    public void inject(CameraPresenter cameraPresenter) {
        injectCameraPresenter(cameraPresenter);
    }

    @Override
    public void inject(CamPlayPresenter camPlayPresenter) {
        injectCamPlayPresenter(camPlayPresenter);
    }

    @Override
    public void inject(SupportPresenter supportPresenter) {
        injectSupportPresenter(supportPresenter);
    }

    @Override
    public void inject(PingPresenter pingPresenter) {
        injectPingPresenter(pingPresenter);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(JobsCreator jobsCreator) {
        injectJobsCreator(jobsCreator);
    }

    @Override
    public void inject(NotificationJob notificationJob) {
        injectNotificationJob(notificationJob);
    }

    @Override
    public void inject(PingService pingService) {
        injectPingService(pingService);
    }

    private DataManager injectDataManager(DataManager instance) {
        // Resolving the service here is the first point that can force the whole Retrofit chain to
        // build. The first call of this method may therefore do all the client setup work.
        DataManager_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        DataManager_MembersInjector.injectMStalkerService(instance, provideStalkerServiceProvider.get());
        DataManager_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    /**
     * Every presenter helper sets the same three fields through the base presenter injector, in
     * the same order: bus, data manager, context. Only the base injector is called, so any
     * injectable fields a presenter declares itself are left untouched.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private PlayChanelPresenter injectPlayChanelPresenter(PlayChanelPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private IptvPresenter injectIptvPresenter(IptvPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private TodayFragmentPresenter injectTodayFragmentPresenter(TodayFragmentPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private YesterdayFragmentPresenter injectYesterdayFragmentPresenter(YesterdayFragmentPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private TomorrowFragmentPresenter injectTomorrowFragmentPresenter(TomorrowFragmentPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private PlayVideoPresenter injectPlayVideoPresenter(PlayVideoPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private VideoPresenter injectVideoPresenter(VideoPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private CameraPresenter injectCameraPresenter(CameraPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private CamPlayPresenter injectCamPlayPresenter(CamPlayPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    private SupportPresenter injectSupportPresenter(SupportPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    /**
     * The ping presenter gets the same bus and data manager instances as the screen presenters, so
     * it shares whatever state those objects hold.
     */
    private PingPresenter injectPingPresenter(PingPresenter instance) {
        BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
        BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        return instance;
    }

    /**
     * Only the context and navigator are set. A subclass passed in gets nothing beyond these two
     * base fields.
     */
    private BaseActivity injectBaseActivity(BaseActivity baseActivity) {
        BaseActivity_MembersInjector.injectMContext(baseActivity, provideAppContextProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(baseActivity, provideNavigatorProvider.get());
        return baseActivity;
    }

    private BaseFragment injectBaseFragment(BaseFragment baseFragment) {
        BaseFragment_MembersInjector.injectMContext(baseFragment, provideAppContextProvider.get());
        BaseFragment_MembersInjector.injectMNavigator(baseFragment, provideNavigatorProvider.get());
        return baseFragment;
    }

    /**
     * The jobs creator receives only the data manager.
     */
    private JobsCreator injectJobsCreator(JobsCreator instance) {
        JobsCreator_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    /**
     * The context is set before the data manager. Both come from cached providers, so the order
     * does not change the values.
     */
    private NotificationJob injectNotificationJob(NotificationJob instance) {
        NotificationJob_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
        NotificationJob_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    /**
     * The ping service needs only the data manager, and it gets the same instance the presenters
     * hold.
     */
    private PingService injectPingService(PingService instance) {
        PingService_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
        return instance;
    }

    /**
     * Collects the modules before build. Each setter rejects null through
     * Preconditions.checkNotNull, which throws NullPointerException, so a module field is either
     * unset or non-null.
     */
    public static final class Builder {

        private AppModule appModule;
        private DataModule dataModule;
        private RetrofitModule retrofitModule;

        private Builder() {
        }

        /**
         * AppModule is checked first. If it is missing, build throws IllegalStateException naming
         * the module class, and no default modules are created. DataModule and RetrofitModule fall
         * back to their no-argument constructors, so a caller only has to supply AppModule.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            if (dataModule == null) {
                this.dataModule = new DataModule();
            }

            if (retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }

            // Each build returns a new component with its own providers, so singletons are per
            // component. Two builds give two separate Retrofit and DataManager instances.
            return new DaggerAppComponent(this);
        }

        /**
         * Calling a setter twice keeps the last module passed.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Optional; a module supplied here takes the place of the default that build would
         * otherwise create.
         */
        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }
    }
}
