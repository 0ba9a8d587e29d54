/*
 * Builds a ReadyEmitter from the set of ready-listener entries. The set provider is read on each
 * get() call, so each call constructs a new emitter.
 */
package unnamed;

import java.util.Set;

public final class ReadyEmitterFactory implements ValueFactory {
    public final InstanceProvider<Set<ListenerEntry<ReadyListener>>> setProvider;

    public ReadyEmitterFactory(InstanceProvider<Set<ListenerEntry<ReadyListener>>> setProvider) {
        this.setProvider = setProvider;
    }

    /**
     * Static shortcut that behaves the same as calling the constructor.
     */
    public static ReadyEmitterFactory of(InstanceProvider<Set<ListenerEntry<ReadyListener>>> setProvider) {
        return new ReadyEmitterFactory(setProvider);
    }

    @Override
    public final Object get() {
        Set<ListenerEntry<ReadyListener>> listeners = this.setProvider.get();
        return new ReadyEmitter(listeners);
    }
}
