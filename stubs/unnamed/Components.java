// Stand-in for the ad SDK's internals: the component base, the root component and the modules.
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

abstract class BaseAdComponent {
    abstract ClickEmitter clickEmitter();

    abstract ImpressionEmitter impressionEmitter();

    abstract TapEmitter tapEmitter();

    abstract LifecycleEmitter lifecycleEmitter();

    abstract RewardEmitter rewardEmitter();

    abstract AdEventBundle eventBundle();

    abstract AdEventSnapshot eventSnapshot();

    abstract AdController adController();
}

/** The parent component: holds shared providers and the app's listener entries and sets. */
final class RootComponent {
    static final class Shared {
        final InstanceProvider<Object> networkInfo = single(), clock = single(), adStateStore = single(), sdkInfo = single();
        final InstanceProvider<Executor> executor = ExecutorFactories.instance;
    }

    final InstanceProvider<Context> appContext;
    final InstanceProvider<Context> context;
    final Shared shared = new Shared();
    final InstanceProvider<Object> taskScheduler = single(), appInfo = single(), adTracker = single(), sessionInfo = single();
    final InstanceProvider<Object> adStateSource = single(), adSessionInput = single(), contentLoaderInput = single();
    private final AppListener app = new AppListener();
    final InstanceProvider<ListenerEntry<ImpressionListener>> impressionListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<TapListener>> tapListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<TapListener>> extraTapListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<LifecycleListener>> lifecycleListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<LifecycleListener>> extraLifecycleListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<LoadListener>> loadListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<LoadListener>> extraLoadListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<LoadListener>> viewLoadListenerEntry = entry(app);
    final InstanceProvider<ListenerEntry<LoadListener>> requestLoadListenerEntry = entry(app);
    final InstanceProvider<Set<ListenerEntry<ClickListener>>> clickListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<ClickListener>>> extraClickListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<ImpressionListener>>> impressionListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<ImpressionListener>>> extraImpressionListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<TapListener>>> tapListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<TapListener>>> extraTapListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<MetadataListener>>> metadataListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<LifecycleListener>>> lifecycleListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<LifecycleListener>>> extraLifecycleListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<RewardListener>>> rewardListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<LoadListener>>> loadListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<LoadListener>>> extraLoadListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<LoadListener>>> viewLoadListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<AppEventListener>>> appEventListenerSet = set(app);
    final InstanceProvider<Set<ListenerEntry<VideoState.Callback>>> videoListenerSet = set(app);

    RootComponent(Context context) {
        this.context = () -> context;
        this.appContext = () -> context.getApplicationContext();
    }

    private static InstanceProvider<Object> single() {
        return CachedProvider.of(Object::new);
    }

    private <L> InstanceProvider<ListenerEntry<L>> entry(L listener) {
        ListenerEntry<L> entry = new ListenerEntry<>(listener, shared.executor.get());
        return () -> entry;
    }

    private <L> InstanceProvider<Set<ListenerEntry<L>>> set(L listener) {
        Set<ListenerEntry<L>> set = Collections.singleton(entry(listener).get());
        return () -> set;
    }

    static InstanceProvider<Object> adStateSource(RootComponent r) { return r.adStateSource; }

    static InstanceProvider<Object> adSessionInput(RootComponent r) { return r.adSessionInput; }

    static InstanceProvider<Object> contentLoaderInput(RootComponent r) { return r.contentLoaderInput; }

    static InstanceProvider<ListenerEntry<ImpressionListener>> impressionListenerEntry(RootComponent r) { return r.impressionListenerEntry; }

    static InstanceProvider<ListenerEntry<TapListener>> tapListenerEntry(RootComponent r) { return r.tapListenerEntry; }

    static InstanceProvider<ListenerEntry<TapListener>> extraTapListenerEntry(RootComponent r) { return r.extraTapListenerEntry; }

    static InstanceProvider<ListenerEntry<LifecycleListener>> lifecycleListenerEntry(RootComponent r) { return r.lifecycleListenerEntry; }

    static InstanceProvider<ListenerEntry<LifecycleListener>> extraLifecycleListenerEntry(RootComponent r) { return r.extraLifecycleListenerEntry; }

    static InstanceProvider<ListenerEntry<LoadListener>> loadListenerEntry(RootComponent r) { return r.loadListenerEntry; }

    static InstanceProvider<ListenerEntry<LoadListener>> extraLoadListenerEntry(RootComponent r) { return r.extraLoadListenerEntry; }

    static InstanceProvider<ListenerEntry<LoadListener>> viewLoadListenerEntry(RootComponent r) { return r.viewLoadListenerEntry; }

    static InstanceProvider<ListenerEntry<LoadListener>> requestLoadListenerEntry(RootComponent r) { return r.requestLoadListenerEntry; }

    static InstanceProvider<Set<ListenerEntry<ClickListener>>> clickListenerSet(RootComponent r) { return r.clickListenerSet; }

    static InstanceProvider<Set<ListenerEntry<ClickListener>>> extraClickListenerSet(RootComponent r) { return r.extraClickListenerSet; }

    static InstanceProvider<Set<ListenerEntry<ImpressionListener>>> impressionListenerSet(RootComponent r) { return r.impressionListenerSet; }

    static InstanceProvider<Set<ListenerEntry<ImpressionListener>>> extraImpressionListenerSet(RootComponent r) { return r.extraImpressionListenerSet; }

    static InstanceProvider<Set<ListenerEntry<TapListener>>> tapListenerSet(RootComponent r) { return r.tapListenerSet; }

    static InstanceProvider<Set<ListenerEntry<TapListener>>> extraTapListenerSet(RootComponent r) { return r.extraTapListenerSet; }

    static InstanceProvider<Set<ListenerEntry<MetadataListener>>> metadataListenerSet(RootComponent r) { return r.metadataListenerSet; }

    static InstanceProvider<Set<ListenerEntry<LifecycleListener>>> lifecycleListenerSet(RootComponent r) { return r.lifecycleListenerSet; }

    static InstanceProvider<Set<ListenerEntry<LifecycleListener>>> extraLifecycleListenerSet(RootComponent r) { return r.extraLifecycleListenerSet; }

    static InstanceProvider<Set<ListenerEntry<RewardListener>>> rewardListenerSet(RootComponent r) { return r.rewardListenerSet; }

    static InstanceProvider<Set<ListenerEntry<LoadListener>>> loadListenerSet(RootComponent r) { return r.loadListenerSet; }

    static InstanceProvider<Set<ListenerEntry<LoadListener>>> extraLoadListenerSet(RootComponent r) { return r.extraLoadListenerSet; }

    static InstanceProvider<Set<ListenerEntry<LoadListener>>> viewLoadListenerSet(RootComponent r) { return r.viewLoadListenerSet; }

    static InstanceProvider<Set<ListenerEntry<AppEventListener>>> appEventListenerSet(RootComponent r) { return r.appEventListenerSet; }

    static InstanceProvider<Set<ListenerEntry<VideoState.Callback>>> videoListenerSet(RootComponent r) { return r.videoListenerSet; }
}

final class AdRequestModule {
    final String name;

    AdRequestModule(String name) {
        this.name = name;
    }
}

final class AdViewModule {
    final View view;

    AdViewModule(View view) {
        this.view = view;
    }
}

final class ViewHolderModule {
    final View view;

    ViewHolderModule(View view) {
        this.view = view;
    }
}

final class RendererModule {
}

final class SubcomponentModule {
}

final class EmptySetModule {
}

/** Supplies the executor for the click, load and app-event listener entries. */
final class ListenerModule {
    final InstanceProvider<Executor> executor = ExecutorFactories.instance;
}
