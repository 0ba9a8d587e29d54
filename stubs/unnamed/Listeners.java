// Stand-in for the ad SDK's internals: listener types, listener entries and emitters.
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

interface ClickListener {
}

interface ImpressionListener {
}

interface TapListener {
}

interface LifecycleListener {
}

interface MetadataListener {
}

interface RewardListener {
}

interface LoadListener {
}

interface AppEventListener {
}

interface RenderListener {
}

interface ReadyListener {
}

final class VideoState {
    interface Callback {
    }
}

/** The app's listener, which the root component contributes to its listener sets. */
final class AppListener implements ClickListener, ImpressionListener, TapListener, LifecycleListener,
        MetadataListener, RewardListener, LoadListener, AppEventListener, VideoState.Callback {
}

final class ListenerEntry<T> {
    final T listener;
    final Executor executor;

    ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

class Emitter<L> {
    final Set<ListenerEntry<L>> listeners;

    Emitter(Set<ListenerEntry<L>> listeners) {
        this.listeners = listeners;
    }
}

final class ClickEmitter extends Emitter<ClickListener> {
    ClickEmitter(Set<ListenerEntry<ClickListener>> listeners) { super(listeners); }
}

final class ImpressionEmitter extends Emitter<ImpressionListener> {
    ImpressionEmitter(Set<ListenerEntry<ImpressionListener>> listeners) { super(listeners); }
}

final class TapEmitter extends Emitter<TapListener> {
    TapEmitter(Set<ListenerEntry<TapListener>> listeners) { super(listeners); }
}

final class LifecycleEmitter extends Emitter<LifecycleListener> {
    LifecycleEmitter(Set<ListenerEntry<LifecycleListener>> listeners) { super(listeners); }
}

final class MetadataEmitter extends Emitter<MetadataListener> implements LifecycleListener {
    final InstanceProvider<AdConfiguration> config;

    MetadataEmitter(Set<ListenerEntry<MetadataListener>> listeners, InstanceProvider<AdConfiguration> config) {
        super(listeners);
        this.config = config;
    }
}

final class RewardEmitter extends Emitter<RewardListener> {
    RewardEmitter(Set<ListenerEntry<RewardListener>> listeners) { super(listeners); }
}

final class LoadEmitter extends Emitter<LoadListener> {
    LoadEmitter(Set<ListenerEntry<LoadListener>> listeners) { super(listeners); }
}

final class AppEventEmitter extends Emitter<AppEventListener> {
    AppEventEmitter(Set<ListenerEntry<AppEventListener>> listeners) { super(listeners); }
}

final class VideoEventEmitter extends Emitter<VideoState.Callback> {
    VideoEventEmitter(Set<ListenerEntry<VideoState.Callback>> listeners) { super(listeners); }
}

final class RenderEmitter extends Emitter<RenderListener> {
    RenderEmitter(Set<ListenerEntry<RenderListener>> listeners) { super(listeners); }
}

final class ReadyEmitter extends Emitter<ReadyListener> {
    ReadyEmitter(Set<ListenerEntry<ReadyListener>> listeners) { super(listeners); }
}

interface ParamsHandler {
    void onParams(Map<String, String> params);
}

interface LocationSettings {
    void setAutoCollectLocation(boolean enabled);
}

interface ResultCallback {
    void onFailure(Throwable throwable);

    void onSuccess(Object result);
}

interface RequestTracker {
    void finish();
}

final class LoadResult {
}
