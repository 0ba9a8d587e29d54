/*
 * Wires the objects for one ad: every field is an InstanceProvider assigned in the constructor
 * from the parent RootComponent and the four modules, and the public methods call get() on those
 * providers. For each event kind, the constructor makes this component's own listener-entry
 * providers and merges them with entries and sets from RootComponent into one set provider. That
 * set provider is then handed to an emitter factory. Later steps build the session, renderers,
 * settings cache, content loader and task providers, and last the AdController, which reads most
 * of them. Order matters because each factory captures the provider fields as they stand when it
 * is built.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public final class AppComponent extends BaseAdComponent {
    /**
     * Parent component that supplies the context, appContext, appInfo, taskScheduler, adTracker,
     * sessionInfo and shared objects read below. RootComponent's static helpers also supply the
     * parent-level listener entries and sets.
     */
    public final RootComponent appComponent;

    /**
     * One ListenerModule owned by this component and passed to the click, load and app-event entry
     * factories, so all three receive the same instance. It is set at declaration, so it exists
     * before the constructor body runs.
     */
    public final ListenerModule scopeHolder = new ListenerModule();

    /**
     * Not wrapped in CachedProvider.of. It is read by the network monitor, viewability tracker,
     * ad-state listener, metadata emitter, reward handler, request descriptor, ad session,
     * renderer selector and configuration validator factories.
     */
    public InstanceProvider<AdConfiguration> configProvider;

    /**
     * Raw-typed provider built from the app context, the configuration provider and the shared
     * network info. The click and load entry factories read it.
     */
    public InstanceProvider networkProvider;

    public InstanceProvider<ListenerEntry<ClickListener>> clickListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<ClickListener>>> clickListenerSetProvider;

    public InstanceProvider<ClickEmitter> clickEmitterProvider;

    public InstanceProvider<RequestParameters> requestParametersProvider;

    public InstanceProvider<View> viewProvider;

    /**
     * One tracker source feeds four listener sets, through the impression, tap, lifecycle and load
     * entry factories.
     */
    public InstanceProvider<ViewabilityTracker> viewabilityTrackerProvider;

    public InstanceProvider<ListenerEntry<ImpressionListener>> impressionListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<ImpressionListener>>> impressionListenerSetProvider;

    public InstanceProvider<ImpressionEmitter> impressionEmitterProvider;

    public InstanceProvider<ListenerEntry<TapListener>> tapListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<TapListener>>> tapListenerSetProvider;

    public InstanceProvider<TapEmitter> tapEmitterProvider;

    /**
     * Read by two entry factories, so the same ad-state listener source feeds both the lifecycle
     * set and the render set.
     */
    public InstanceProvider<AdStateListener> adStateListenerProvider;

    public InstanceProvider<ListenerEntry<LifecycleListener>> adStateLifecycleEntryProvider;

    /**
     * Used by the metadata entry factory and also passed straight to the AdController factory at
     * the end of the constructor.
     */
    public InstanceProvider<MetadataHandler> metadataHandlerProvider;

    public InstanceProvider<ListenerEntry<MetadataListener>> metadataListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<MetadataListener>>> metadataListenerSetProvider;

    public InstanceProvider<MetadataEmitter> metadataEmitterProvider;

    public InstanceProvider<ListenerEntry<LifecycleListener>> metadataLifecycleEntryProvider;

    public InstanceProvider<ListenerEntry<LifecycleListener>> viewabilityLifecycleEntryProvider;

    public InstanceProvider<Set<ListenerEntry<LifecycleListener>>> lifecycleListenerSetProvider;

    public InstanceProvider<LifecycleEmitter> lifecycleEmitterProvider;

    public InstanceProvider<RewardHandler> rewardHandlerProvider;

    public InstanceProvider<ListenerEntry<RewardListener>> rewardListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<RewardListener>>> rewardListenerSetProvider;

    public InstanceProvider<RewardEmitter> rewardEmitterProvider;

    public InstanceProvider<ListenerEntry<LoadListener>> loadListenerEntryProvider;

    public InstanceProvider<ListenerEntry<LoadListener>> viewabilityLoadEntryProvider;

    public InstanceProvider<Set<ListenerEntry<LoadListener>>> loadListenerSetProvider;

    public InstanceProvider<LoadEmitter> loadEmitterProvider;

    public InstanceProvider<AppEventHandler> appEventHandlerProvider;

    public InstanceProvider<ListenerEntry<AppEventListener>> appEventListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<AppEventListener>>> appEventListenerSetProvider;

    public InstanceProvider<AppEventEmitter> appEventEmitterProvider;

    public InstanceProvider<AdSettings> adSettingsProvider;

    public InstanceProvider<VideoCallbackHandler> videoCallbackHandlerProvider;

    public InstanceProvider<ListenerEntry<VideoState.Callback>> videoListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<VideoState.Callback>>> videoListenerSetProvider;

    public InstanceProvider<VideoEventEmitter> videoEventEmitterProvider;

    public InstanceProvider<ListenerEntry<RenderListener>> renderListenerEntryProvider;

    public InstanceProvider<Set<ListenerEntry<RenderListener>>> renderListenerSetProvider;

    public InstanceProvider<RenderEmitter> renderEmitterProvider;

    /**
     * Request name from AdRequestModule, read by the request descriptor and by the load, refresh
     * and reload tasks; dismiss and preload tasks do not take it.
     */
    public InstanceProvider<String> nameProvider;

    public InstanceProvider<RequestDescriptor> requestDescriptorProvider;

    public InstanceProvider<AdSession> adSessionProvider;

    public InstanceProvider<HtmlRenderer> htmlRendererProvider;

    public InstanceProvider<JsonRenderer> jsonRendererProvider;

    public InstanceProvider<CustomRenderer> customRendererProvider;

    public InstanceProvider<RendererSelector> rendererSelectorProvider;

    public InstanceProvider<RendererAdapter> rendererAdapterProvider;

    public InstanceProvider<ConfigurationValidator> configurationValidatorProvider;

    public InstanceProvider<RenderOptions> renderOptionsProvider;

    public InstanceProvider<SettingsReader> settingsReaderProvider;

    public InstanceProvider<SettingsCache> settingsCacheProvider;

    public InstanceProvider<ContentLoader> contentLoaderProvider;

    /**
     * Assigned a DeferredProvider before the task providers and given its real delegate only in
     * the constructor's last statement.
     */
    public InstanceProvider<AdController> adControllerProvider;

    public InstanceProvider<LoadTask> loadTaskProvider;

    public InstanceProvider<RefreshTask> refreshTaskProvider;

    public InstanceProvider<ReloadTask> reloadTaskProvider;

    public InstanceProvider<DismissTask> dismissTaskProvider;

    public InstanceProvider<PreloadTask> preloadTaskProvider;

    public InstanceProvider<AdViewHolder> adViewHolderProvider;

    /**
     * adRequestModule feeds the configuration, request parameters and request name. adViewModule
     * feeds the view, settings and view holder. rendererModule feeds the renderers, render options
     * and video entries. subcomponentModule is not read here.
     */
    public AppComponent(RootComponent appComponent, AdRequestModule adRequestModule, AdViewModule adViewModule, RendererModule rendererModule, SubcomponentModule subcomponentModule) {
        super();
        this.appComponent = appComponent;
        // Comes first because many later factories take configProvider; passing the field before
        // it is assigned would hand them null.
        this.configProvider = new AdConfigurationFactory(adRequestModule);
        // Both this provider and the next are read again by the load entry factory further down.
        this.networkProvider = CachedProvider.of(new NetworkMonitorFactory(this.appComponent.appContext, this.configProvider, this.appComponent.shared.networkInfo));
        this.clickListenerEntryProvider = CachedProvider.of(new ClickListenerEntryFactory(this.scopeHolder, this.networkProvider));

        // builder(individual provider count, set provider count)
        ProviderSetBuilder clickListeners = ProviderSetFactory.builder(1, 2);
        // Collection providers add whole sets from RootComponent, while individual providers add
        // single entries; build() returns the Set provider that the click emitter reads.
        clickListeners.collectionProviders.add(RootComponent.clickListenerSet(this.appComponent));
        clickListeners.collectionProviders.add(RootComponent.extraClickListenerSet(this.appComponent));
        clickListeners.individualProviders.add(this.clickListenerEntryProvider);
        this.clickListenerSetProvider = clickListeners.build();
        this.clickEmitterProvider = CachedProvider.of(new ClickEmitterFactory(this.clickListenerSetProvider));
        this.requestParametersProvider = new RequestParametersFactory(adRequestModule);
        // The view comes from AdViewModule and must be assigned before the viewability tracker on
        // the next line captures it.
        this.viewProvider = AdViewFactory.create(adViewModule);
        // Needs the request parameters, configuration and view providers set just above, plus the
        // parent's scheduler and shared clock.
        this.viewabilityTrackerProvider = CachedProvider.of(ViewabilityTrackerFactory.create(this.appComponent.context, this.requestParametersProvider, this.configProvider, this.appComponent.taskScheduler, this.viewProvider, this.appComponent.shared.clock));
        // ExecutorFactories.instance is passed to most entry factories here; the video entry
        // factory later takes the shared executor instead.
        this.impressionListenerEntryProvider = new ImpressionListenerEntryFactory(this.viewabilityTrackerProvider, ExecutorFactories.instance);

        // Here 2 and 2: RootComponent's impression entry plus this component's entry, and two
        // RootComponent sets. Every builder's two numbers equal the add calls that follow, so keep
        // them in step when adding a source.
        ProviderSetBuilder impressionListeners = ProviderSetFactory.builder(2, 2);
        impressionListeners.individualProviders.add(RootComponent.impressionListenerEntry(this.appComponent));
        impressionListeners.collectionProviders.add(RootComponent.impressionListenerSet(this.appComponent));
        impressionListeners.collectionProviders.add(RootComponent.extraImpressionListenerSet(this.appComponent));
        impressionListeners.individualProviders.add(this.impressionListenerEntryProvider);
        this.impressionListenerSetProvider = impressionListeners.build();
        this.impressionEmitterProvider = CachedProvider.of(new ImpressionEmitterFactory(this.impressionListenerSetProvider));
        this.tapListenerEntryProvider = new TapListenerEntryFactory(this.viewabilityTrackerProvider, ExecutorFactories.instance);

        // Three entries (two from RootComponent, one local) and two RootComponent sets.
        ProviderSetBuilder tapListeners = ProviderSetFactory.builder(3, 2);
        tapListeners.individualProviders.add(RootComponent.tapListenerEntry(this.appComponent));
        tapListeners.individualProviders.add(RootComponent.extraTapListenerEntry(this.appComponent));
        tapListeners.collectionProviders.add(RootComponent.tapListenerSet(this.appComponent));
        tapListeners.collectionProviders.add(RootComponent.extraTapListenerSet(this.appComponent));
        tapListeners.individualProviders.add(this.tapListenerEntryProvider);
        this.tapListenerSetProvider = tapListeners.build();
        this.tapEmitterProvider = CachedProvider.of(new TapEmitterFactory(this.tapListenerSetProvider));
        // Combines RootComponent's ad-state source, the shared ad-state store, the configuration
        // and the context.
        this.adStateListenerProvider = CachedProvider.of(new AdStateListenerFactory(RootComponent.adStateSource(this.appComponent), this.appComponent.shared.adStateStore, this.configProvider, this.appComponent.context));
        this.adStateLifecycleEntryProvider = CachedProvider.of(new AdStateLifecycleEntryFactory(this.adStateListenerProvider, ExecutorFactories.instance));
        this.metadataHandlerProvider = CachedProvider.of(MetadataHandlerFactory.create());
        // The metadata handler feeds both this entry and, through the emitter below, a lifecycle
        // entry.
        this.metadataListenerEntryProvider = MetadataListenerEntryFactory.create(this.metadataHandlerProvider, ExecutorFactories.instance);

        ProviderSetBuilder metadataListeners = ProviderSetFactory.builder(1, 1);
        metadataListeners.collectionProviders.add(RootComponent.metadataListenerSet(this.appComponent));
        metadataListeners.individualProviders.add(this.metadataListenerEntryProvider);
        this.metadataListenerSetProvider = metadataListeners.build();
        // The metadata emitter must exist before metadataLifecycleEntryProvider on the next line,
        // which wraps it.
        this.metadataEmitterProvider = CachedProvider.of(new MetadataEmitterFactory(this.metadataListenerSetProvider, this.configProvider));
        this.metadataLifecycleEntryProvider = new MetadataLifecycleEntryFactory(this.metadataEmitterProvider, ExecutorFactories.instance);
        this.viewabilityLifecycleEntryProvider = new ViewabilityLifecycleEntryFactory(this.viewabilityTrackerProvider, ExecutorFactories.instance);

        // Five entries: two from RootComponent and three built here (ad-state, metadata,
        // viewability), plus two RootComponent sets.
        ProviderSetBuilder lifecycleListeners = ProviderSetFactory.builder(5, 2);
        lifecycleListeners.individualProviders.add(RootComponent.lifecycleListenerEntry(this.appComponent));
        lifecycleListeners.individualProviders.add(RootComponent.extraLifecycleListenerEntry(this.appComponent));
        lifecycleListeners.collectionProviders.add(RootComponent.lifecycleListenerSet(this.appComponent));
        lifecycleListeners.collectionProviders.add(RootComponent.extraLifecycleListenerSet(this.appComponent));
        lifecycleListeners.individualProviders.add(this.adStateLifecycleEntryProvider);
        lifecycleListeners.individualProviders.add(this.metadataLifecycleEntryProvider);
        lifecycleListeners.individualProviders.add(this.viewabilityLifecycleEntryProvider);
        this.lifecycleListenerSetProvider = lifecycleListeners.build();
        this.lifecycleEmitterProvider = CachedProvider.of(new LifecycleEmitterFactory(this.lifecycleListenerSetProvider));
        // The reward handler uses the configuration and the parent's task scheduler.
        this.rewardHandlerProvider = CachedProvider.of(new RewardHandlerFactory(this.configProvider, this.appComponent.taskScheduler));
        this.rewardListenerEntryProvider = new RewardListenerEntryFactory(this.rewardHandlerProvider, ExecutorFactories.instance);

        ProviderSetBuilder rewardListeners = ProviderSetFactory.builder(1, 1);
        rewardListeners.collectionProviders.add(RootComponent.rewardListenerSet(this.appComponent));
        rewardListeners.individualProviders.add(this.rewardListenerEntryProvider);
        this.rewardListenerSetProvider = rewardListeners.build();
        this.rewardEmitterProvider = CachedProvider.of(new RewardEmitterFactory(this.rewardListenerSetProvider));
        // Built like the click entry, from the same scopeHolder and network provider.
        this.loadListenerEntryProvider = CachedProvider.of(new LoadListenerEntryFactory(this.scopeHolder, this.networkProvider));
        this.viewabilityLoadEntryProvider = new ViewabilityLoadEntryFactory(this.viewabilityTrackerProvider, ExecutorFactories.instance);

        // Six entries (four from RootComponent, two local) and three RootComponent sets;
        // requestLoadListenerEntry is added after the sets.
        ProviderSetBuilder loadListeners = ProviderSetFactory.builder(6, 3);
        loadListeners.individualProviders.add(RootComponent.loadListenerEntry(this.appComponent));
        loadListeners.individualProviders.add(RootComponent.extraLoadListenerEntry(this.appComponent));
        loadListeners.individualProviders.add(RootComponent.viewLoadListenerEntry(this.appComponent));
        loadListeners.collectionProviders.add(RootComponent.loadListenerSet(this.appComponent));
        loadListeners.collectionProviders.add(RootComponent.extraLoadListenerSet(this.appComponent));
        loadListeners.collectionProviders.add(RootComponent.viewLoadListenerSet(this.appComponent));
        loadListeners.individualProviders.add(RootComponent.requestLoadListenerEntry(this.appComponent));
        loadListeners.individualProviders.add(this.loadListenerEntryProvider);
        loadListeners.individualProviders.add(this.viewabilityLoadEntryProvider);
        this.loadListenerSetProvider = loadListeners.build();
        this.loadEmitterProvider = CachedProvider.of(new LoadEmitterFactory(this.loadListenerSetProvider));
        // App events go through a handler built on the impression emitter, so
        // impressionEmitterProvider must already be set.
        this.appEventHandlerProvider = CachedProvider.of(new AppEventHandlerFactory(this.impressionEmitterProvider));
        this.appEventListenerEntryProvider = new AppEventListenerEntryFactory(this.scopeHolder, this.appEventHandlerProvider);

        ProviderSetBuilder appEventListeners = ProviderSetFactory.builder(1, 1);
        appEventListeners.collectionProviders.add(RootComponent.appEventListenerSet(this.appComponent));
        appEventListeners.individualProviders.add(this.appEventListenerEntryProvider);
        this.appEventListenerSetProvider = appEventListeners.build();
        this.appEventEmitterProvider = CachedProvider.of(new AppEventEmitterFactory(this.appEventListenerSetProvider));
        // Settings from AdViewModule, read by the video callback handler, settings reader, content
        // loader, all five tasks and the controller.
        this.adSettingsProvider = AdSettingsFactory.create(adViewModule);
        this.videoCallbackHandlerProvider = new VideoCallbackHandlerFactory(this.adSettingsProvider);
        // Unlike the other entry factories, this one takes rendererModule and the parent's shared
        // executor.
        this.videoListenerEntryProvider = new VideoListenerEntryFactory(rendererModule, this.videoCallbackHandlerProvider, this.appComponent.shared.executor);

        ProviderSetBuilder videoListeners = ProviderSetFactory.builder(1, 1);
        videoListeners.collectionProviders.add(RootComponent.videoListenerSet(this.appComponent));
        videoListeners.individualProviders.add(this.videoListenerEntryProvider);
        this.videoListenerSetProvider = videoListeners.build();
        this.videoEventEmitterProvider = CachedProvider.of(new VideoEventEmitterFactory(this.videoListenerSetProvider));
        this.renderListenerEntryProvider = CachedProvider.of(new RenderListenerEntryFactory(this.adStateListenerProvider, ExecutorFactories.instance));

        // Counts 1 and 0: the render set holds only this component's entry and no RootComponent
        // set.
        ProviderSetBuilder renderListeners = ProviderSetFactory.builder(1, 0);
        renderListeners.individualProviders.add(this.renderListenerEntryProvider);
        this.renderListenerSetProvider = renderListeners.build();
        this.renderEmitterProvider = CachedProvider.of(new RenderEmitterFactory(this.renderListenerSetProvider));
        this.nameProvider = new RequestNameFactory(adRequestModule);
        this.requestDescriptorProvider = new RequestDescriptorFactory(this.configProvider, this.nameProvider);
        // The ad session reads the click and load emitters, so both sets must be complete before
        // this line.
        this.adSessionProvider = AdSessionFactory.create(this.requestParametersProvider, this.configProvider, this.clickEmitterProvider, this.loadEmitterProvider, RootComponent.adSessionInput(this.appComponent), this.requestDescriptorProvider);
        this.htmlRendererProvider = new HtmlRendererFactory(rendererModule);
        this.jsonRendererProvider = new JsonRendererFactory(rendererModule);
        this.customRendererProvider = new CustomRendererFactory(rendererModule);
        // The selector chooses among the three renderer providers above and also receives the
        // lifecycle and tap emitters.
        this.rendererSelectorProvider = CachedProvider.of(new RendererSelectorFactory(this.htmlRendererProvider, this.jsonRendererProvider, this.customRendererProvider, this.lifecycleEmitterProvider, this.tapEmitterProvider, this.appComponent.appContext, this.configProvider, this.appComponent.shared.sdkInfo, this.appComponent.appInfo));
        this.rendererAdapterProvider = new RendererAdapterFactory(rendererModule, this.rendererSelectorProvider);
        this.configurationValidatorProvider = CachedProvider.of(new ConfigurationValidatorFactory(this.configProvider));
        this.renderOptionsProvider = new RenderOptionsFactory(rendererModule);
        this.settingsReaderProvider = SettingsReaderFactory.create(this.adSettingsProvider);
        this.settingsCacheProvider = CachedProvider.of(SettingsCacheFactory.create(this.settingsReaderProvider));
        // Takes the validator, settings, render options and settings cache, so all four must be
        // assigned first.
        this.contentLoaderProvider = ContentLoaderFactory.create(this.appComponent.appContext, RootComponent.contentLoaderInput(this.appComponent), this.appComponent.appInfo, this.configurationValidatorProvider, this.adSettingsProvider, this.renderOptionsProvider, this.appComponent.shared.executor, ExecutorFactories.instance, this.settingsCacheProvider);

        // the controller's provider is created first so the tasks below can depend on it
        this.adControllerProvider = new DeferredProvider<>();
        // The load, refresh and reload tasks all take the request name, the deferred controller
        // and the settings.
        this.loadTaskProvider = CachedProvider.of(LoadTaskFactory.create(this.nameProvider, this.adControllerProvider, this.adSettingsProvider));
        this.refreshTaskProvider = CachedProvider.of(RefreshTaskFactory.create(this.nameProvider, this.adControllerProvider, this.adSettingsProvider));
        this.reloadTaskProvider = CachedProvider.of(ReloadTaskFactory.create(this.nameProvider, this.adControllerProvider, this.adSettingsProvider));
        this.dismissTaskProvider = CachedProvider.of(DismissTaskFactory.create(this.adControllerProvider, this.adSettingsProvider));
        // The preload task also takes the content loader.
        this.preloadTaskProvider = CachedProvider.of(PreloadTaskFactory.create(this.appComponent.context, this.adSettingsProvider, this.contentLoaderProvider, this.adControllerProvider));
        this.adViewHolderProvider = AdViewHolderFactory.create(adViewModule, this.appComponent.context, this.appComponent.appInfo);
        // Closes the cycle: the controller factory receives the five task providers, which already
        // hold adControllerProvider. Any new controller dependency must be assigned before this
        // statement.
        DeferredProvider.setDelegate(this.adControllerProvider, CachedProvider.of(AdControllerFactory.create(this.adSessionProvider, this.appComponent.shared.executor, this.adSettingsProvider, this.rendererAdapterProvider, this.contentLoaderProvider, this.configurationValidatorProvider, this.appComponent.adTracker, this.loadTaskProvider, this.refreshTaskProvider, this.reloadTaskProvider, this.dismissTaskProvider, this.preloadTaskProvider, this.adViewHolderProvider, this.appComponent.shared.clock, this.appComponent.shared.sdkInfo, this.appComponent.context, this.settingsCacheProvider, this.metadataHandlerProvider)));
    }

    @Override
    public final ClickEmitter clickEmitter() {
        return this.clickEmitterProvider.get();
    }

    @Override
    public final ImpressionEmitter impressionEmitter() {
        return this.impressionEmitterProvider.get();
    }

    @Override
    public final TapEmitter tapEmitter() {
        return this.tapEmitterProvider.get();
    }

    @Override
    public final LifecycleEmitter lifecycleEmitter() {
        return this.lifecycleEmitterProvider.get();
    }

    @Override
    public final RewardEmitter rewardEmitter() {
        return this.rewardEmitterProvider.get();
    }

    /**
     * Builds a new AdEventBundle on every call from seven emitters and the parent's session info.
     * The click and reward emitters are not included.
     */
    @Override
    public final AdEventBundle eventBundle() {
        return new AdEventBundle(this.tapEmitterProvider.get(), this.lifecycleEmitterProvider.get(), this.impressionEmitterProvider.get(), this.loadEmitterProvider.get(), this.appComponent.sessionInfo.get(), this.appEventEmitterProvider.get(), this.videoEventEmitterProvider.get(), this.renderEmitterProvider.get());
    }

    /**
     * Same eight arguments in the same order as eventBundle, but builds an AdEventSnapshot.
     */
    @Override
    public final AdEventSnapshot eventSnapshot() {
        return new AdEventSnapshot(this.tapEmitterProvider.get(), this.lifecycleEmitterProvider.get(), this.impressionEmitterProvider.get(), this.loadEmitterProvider.get(), this.appComponent.sessionInfo.get(), this.appEventEmitterProvider.get(), this.videoEventEmitterProvider.get(), this.renderEmitterProvider.get());
    }

    /**
     * Reads through the DeferredProvider, whose delegate the constructor has already set.
     */
    @Override
    public final AdController adController() {
        return this.adControllerProvider.get();
    }
}
