/*
 * Builds a VideoEventEmitter from the video callback entry set; AppComponent wraps this factory in
 * CachedProvider.of and passes its emitter to eventBundle and eventSnapshot.
 */
package unnamed;

import java.util.Set;

public final class VideoEventEmitterFactory implements ValueFactory {
    public final InstanceProvider<Set<ListenerEntry<VideoState.Callback>>> setProvider;

    @Override
    public final Object get() {
        Set<ListenerEntry<VideoState.Callback>> set = this.setProvider.get();
        return new VideoEventEmitter(set);
    }

    public VideoEventEmitterFactory(InstanceProvider<Set<ListenerEntry<VideoState.Callback>>> setProvider) {
        this.setProvider = setProvider;
    }
}
