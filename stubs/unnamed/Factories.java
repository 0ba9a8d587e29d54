// Stand-in for the ad SDK's internals: the factories the component graph is wired from.
package unnamed;

import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;

/** A factory whose get() builds a new product each call. */
class Maker<T> implements ValueFactory<T> {
    private final InstanceProvider<T> make;

    Maker(InstanceProvider<T> make) {
        this.make = make;
    }

    @Override
    public final T get() {
        return make.get();
    }
}

/** Pairs the listener its provider gives with the executor its provider gives. */
class EntryFactory<L> extends Maker<ListenerEntry<L>> {
    EntryFactory(InstanceProvider<? extends L> listener, InstanceProvider<? extends Executor> executor) {
        super(() -> new ListenerEntry<>(listener.get(), executor.get()));
    }
}

final class AdViewFactory extends Maker<View> {
    AdViewFactory(AdViewModule m) { super(() -> ImageResizer.checkNotNull(m.view, "Cannot return null from a non-@Nullable @Provides method")); }
    static AdViewFactory create(AdViewModule m) { return new AdViewFactory(m); }
}

final class RequestNameFactory extends Maker<String> {
    RequestNameFactory(AdRequestModule m) { super(() -> ImageResizer.checkNotNull(m.name, "Cannot return null from a non-@Nullable @Provides method")); }
}

final class MetadataEmitterFactory extends Maker<MetadataEmitter> {
    MetadataEmitterFactory(InstanceProvider<Set<ListenerEntry<MetadataListener>>> s, InstanceProvider<AdConfiguration> c) { super(() -> new MetadataEmitter(s.get(), c)); }
}

final class ClickEmitterFactory extends Maker<ClickEmitter> {
    ClickEmitterFactory(InstanceProvider<Set<ListenerEntry<ClickListener>>> s) { super(() -> new ClickEmitter(s.get())); }
}

final class ImpressionEmitterFactory extends Maker<ImpressionEmitter> {
    ImpressionEmitterFactory(InstanceProvider<Set<ListenerEntry<ImpressionListener>>> s) { super(() -> new ImpressionEmitter(s.get())); }
}

final class TapEmitterFactory extends Maker<TapEmitter> {
    TapEmitterFactory(InstanceProvider<Set<ListenerEntry<TapListener>>> s) { super(() -> new TapEmitter(s.get())); }
}

final class LifecycleEmitterFactory extends Maker<LifecycleEmitter> {
    LifecycleEmitterFactory(InstanceProvider<Set<ListenerEntry<LifecycleListener>>> s) { super(() -> new LifecycleEmitter(s.get())); }
}

final class RewardEmitterFactory extends Maker<RewardEmitter> {
    RewardEmitterFactory(InstanceProvider<Set<ListenerEntry<RewardListener>>> s) { super(() -> new RewardEmitter(s.get())); }
}

final class LoadEmitterFactory extends Maker<LoadEmitter> {
    LoadEmitterFactory(InstanceProvider<Set<ListenerEntry<LoadListener>>> s) { super(() -> new LoadEmitter(s.get())); }
}

final class AppEventEmitterFactory extends Maker<AppEventEmitter> {
    AppEventEmitterFactory(InstanceProvider<Set<ListenerEntry<AppEventListener>>> s) { super(() -> new AppEventEmitter(s.get())); }
}

final class RenderEmitterFactory extends Maker<RenderEmitter> {
    RenderEmitterFactory(InstanceProvider<Set<ListenerEntry<RenderListener>>> s) { super(() -> new RenderEmitter(s.get())); }
}

final class ClickListenerEntryFactory extends EntryFactory<ClickListener> {
    ClickListenerEntryFactory(ListenerModule m, InstanceProvider<? extends ClickListener> l) { super(l, m.executor); }
}

final class LoadListenerEntryFactory extends EntryFactory<LoadListener> {
    LoadListenerEntryFactory(ListenerModule m, InstanceProvider<? extends LoadListener> l) { super(l, m.executor); }
}

final class AppEventListenerEntryFactory extends EntryFactory<AppEventListener> {
    AppEventListenerEntryFactory(ListenerModule m, InstanceProvider<? extends AppEventListener> l) { super(l, m.executor); }
}

final class ImpressionListenerEntryFactory extends EntryFactory<ImpressionListener> {
    ImpressionListenerEntryFactory(InstanceProvider<? extends ImpressionListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class TapListenerEntryFactory extends EntryFactory<TapListener> {
    TapListenerEntryFactory(InstanceProvider<? extends TapListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class AdStateLifecycleEntryFactory extends EntryFactory<LifecycleListener> {
    AdStateLifecycleEntryFactory(InstanceProvider<? extends LifecycleListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class MetadataLifecycleEntryFactory extends EntryFactory<LifecycleListener> {
    MetadataLifecycleEntryFactory(InstanceProvider<? extends LifecycleListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class ViewabilityLifecycleEntryFactory extends EntryFactory<LifecycleListener> {
    ViewabilityLifecycleEntryFactory(InstanceProvider<? extends LifecycleListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class RewardListenerEntryFactory extends EntryFactory<RewardListener> {
    RewardListenerEntryFactory(InstanceProvider<? extends RewardListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class ViewabilityLoadEntryFactory extends EntryFactory<LoadListener> {
    ViewabilityLoadEntryFactory(InstanceProvider<? extends LoadListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class RenderListenerEntryFactory extends EntryFactory<RenderListener> {
    RenderListenerEntryFactory(InstanceProvider<? extends RenderListener> l, InstanceProvider<Executor> e) { super(l, e); }
}

final class MetadataListenerEntryFactory extends EntryFactory<MetadataListener> {
    MetadataListenerEntryFactory(InstanceProvider<? extends MetadataListener> l, InstanceProvider<Executor> e) { super(l, e); }
    static MetadataListenerEntryFactory create(InstanceProvider<? extends MetadataListener> l, InstanceProvider<Executor> e) { return new MetadataListenerEntryFactory(l, e); }
}

final class VideoListenerEntryFactory extends EntryFactory<VideoState.Callback> {
    VideoListenerEntryFactory(RendererModule m, InstanceProvider<? extends VideoState.Callback> l, InstanceProvider<Executor> e) { super(l, e); }
}

// The factories below build a product that keeps the modules and providers they were given.

final class AdConfigurationFactory extends Maker<AdConfiguration> {
    AdConfigurationFactory(Object... in) { super(() -> new AdConfiguration(in)); }
}

final class NetworkMonitorFactory extends Maker<NetworkMonitor> {
    NetworkMonitorFactory(Object... in) { super(() -> new NetworkMonitor(in)); }
}

final class RequestParametersFactory extends Maker<RequestParameters> {
    RequestParametersFactory(Object... in) { super(() -> new RequestParameters(in)); }
}

final class AdStateListenerFactory extends Maker<AdStateListener> {
    AdStateListenerFactory(Object... in) { super(() -> new AdStateListener(in)); }
}

final class RewardHandlerFactory extends Maker<RewardHandler> {
    RewardHandlerFactory(Object... in) { super(() -> new RewardHandler(in)); }
}

final class AppEventHandlerFactory extends Maker<AppEventHandler> {
    AppEventHandlerFactory(Object... in) { super(() -> new AppEventHandler(in)); }
}

final class VideoCallbackHandlerFactory extends Maker<VideoCallbackHandler> {
    VideoCallbackHandlerFactory(Object... in) { super(() -> new VideoCallbackHandler(in)); }
}

final class RequestDescriptorFactory extends Maker<RequestDescriptor> {
    RequestDescriptorFactory(Object... in) { super(() -> new RequestDescriptor(in)); }
}

final class HtmlRendererFactory extends Maker<HtmlRenderer> {
    HtmlRendererFactory(Object... in) { super(() -> new HtmlRenderer(in)); }
}

final class JsonRendererFactory extends Maker<JsonRenderer> {
    JsonRendererFactory(Object... in) { super(() -> new JsonRenderer(in)); }
}

final class CustomRendererFactory extends Maker<CustomRenderer> {
    CustomRendererFactory(Object... in) { super(() -> new CustomRenderer(in)); }
}

final class RendererSelectorFactory extends Maker<RendererSelector> {
    RendererSelectorFactory(Object... in) { super(() -> new RendererSelector(in)); }
}

final class RendererAdapterFactory extends Maker<RendererAdapter> {
    RendererAdapterFactory(Object... in) { super(() -> new RendererAdapter(in)); }
}

final class ConfigurationValidatorFactory extends Maker<ConfigurationValidator> {
    ConfigurationValidatorFactory(Object... in) { super(() -> new ConfigurationValidator(in)); }
}

final class RenderOptionsFactory extends Maker<RenderOptions> {
    RenderOptionsFactory(Object... in) { super(() -> new RenderOptions(in)); }
}

final class ViewabilityTrackerFactory extends Maker<ViewabilityTracker> {
    ViewabilityTrackerFactory(Object... in) { super(() -> new ViewabilityTracker(in)); }
    static ViewabilityTrackerFactory create(Object... in) { return new ViewabilityTrackerFactory(in); }
}

final class MetadataHandlerFactory extends Maker<MetadataHandler> {
    MetadataHandlerFactory(Object... in) { super(() -> new MetadataHandler(in)); }
    static MetadataHandlerFactory create(Object... in) { return new MetadataHandlerFactory(in); }
}

final class AdSettingsFactory extends Maker<AdSettings> {
    AdSettingsFactory(Object... in) { super(() -> new AdSettings(in)); }
    static AdSettingsFactory create(Object... in) { return new AdSettingsFactory(in); }
}

final class AdSessionFactory extends Maker<AdSession> {
    AdSessionFactory(Object... in) { super(() -> new AdSession(in)); }
    static AdSessionFactory create(Object... in) { return new AdSessionFactory(in); }
}

final class SettingsReaderFactory extends Maker<SettingsReader> {
    SettingsReaderFactory(Object... in) { super(() -> new SettingsReader(in)); }
    static SettingsReaderFactory create(Object... in) { return new SettingsReaderFactory(in); }
}

final class SettingsCacheFactory extends Maker<SettingsCache> {
    SettingsCacheFactory(Object... in) { super(() -> new SettingsCache(in)); }
    static SettingsCacheFactory create(Object... in) { return new SettingsCacheFactory(in); }
}

final class ContentLoaderFactory extends Maker<ContentLoader> {
    ContentLoaderFactory(Object... in) { super(() -> new ContentLoader(in)); }
    static ContentLoaderFactory create(Object... in) { return new ContentLoaderFactory(in); }
}

final class LoadTaskFactory extends Maker<LoadTask> {
    LoadTaskFactory(Object... in) { super(() -> new LoadTask(in)); }
    static LoadTaskFactory create(Object... in) { return new LoadTaskFactory(in); }
}

final class RefreshTaskFactory extends Maker<RefreshTask> {
    RefreshTaskFactory(Object... in) { super(() -> new RefreshTask(in)); }
    static RefreshTaskFactory create(Object... in) { return new RefreshTaskFactory(in); }
}

final class ReloadTaskFactory extends Maker<ReloadTask> {
    ReloadTaskFactory(Object... in) { super(() -> new ReloadTask(in)); }
    static ReloadTaskFactory create(Object... in) { return new ReloadTaskFactory(in); }
}

final class DismissTaskFactory extends Maker<DismissTask> {
    DismissTaskFactory(Object... in) { super(() -> new DismissTask(in)); }
    static DismissTaskFactory create(Object... in) { return new DismissTaskFactory(in); }
}

final class PreloadTaskFactory extends Maker<PreloadTask> {
    PreloadTaskFactory(Object... in) { super(() -> new PreloadTask(in)); }
    static PreloadTaskFactory create(Object... in) { return new PreloadTaskFactory(in); }
}

final class AdViewHolderFactory extends Maker<AdViewHolder> {
    AdViewHolderFactory(Object... in) { super(() -> new AdViewHolder(in)); }
    static AdViewHolderFactory create(Object... in) { return new AdViewHolderFactory(in); }
}

final class AdControllerFactory extends Maker<AdController> {
    AdControllerFactory(Object... in) { super(() -> new AdController(in)); }
    static AdControllerFactory create(Object... in) { return new AdControllerFactory(in); }
}
