// Stand-in for the ad SDK's internals: providers, memoizing, deferred and set providers.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

interface InstanceProvider<T> {
    T get();
}

interface ValueFactory<T> extends InstanceProvider<T> {
}

final class CachedProvider<T> implements InstanceProvider<T> {
    private InstanceProvider<T> source;
    private T value;

    private CachedProvider(InstanceProvider<T> source) {
        this.source = source;
    }

    static <T> InstanceProvider<T> of(InstanceProvider<T> provider) {
        return provider instanceof CachedProvider ? provider : new CachedProvider<>(provider);
    }

    @Override
    public synchronized T get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}

final class DeferredProvider<T> implements InstanceProvider<T> {
    private InstanceProvider<T> delegate;

    static <T> void setDelegate(InstanceProvider<T> deferred, InstanceProvider<T> delegate) {
        ((DeferredProvider<T>) deferred).delegate = delegate;
    }

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException("delegate not set");
        }
        return delegate.get();
    }
}

final class ProviderSetBuilder<T> {
    final List<InstanceProvider<T>> individualProviders;
    final List<InstanceProvider<? extends Collection<T>>> collectionProviders;

    ProviderSetBuilder(int individualCount, int collectionCount) {
        individualProviders = new ArrayList<>(individualCount);
        collectionProviders = new ArrayList<>(collectionCount);
    }

    ProviderSetFactory<T> build() {
        return new ProviderSetFactory<>(new ArrayList<>(individualProviders), new ArrayList<>(collectionProviders));
    }
}

/** Provides the union of the individual values and the collection providers' elements. */
final class ProviderSetFactory<T> implements ValueFactory<Set<T>> {
    private final List<InstanceProvider<T>> individual;
    private final List<InstanceProvider<? extends Collection<T>>> collections;

    ProviderSetFactory(List<InstanceProvider<T>> individual, List<InstanceProvider<? extends Collection<T>>> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    static <T> ProviderSetBuilder<T> builder(int individualCount, int collectionCount) {
        return new ProviderSetBuilder<>(individualCount, collectionCount);
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (InstanceProvider<T> provider : individual) {
            set.add(provider.get());
        }
        for (InstanceProvider<? extends Collection<T>> provider : collections) {
            set.addAll(provider.get());
        }
        return Collections.unmodifiableSet(set);
    }
}

/** Runs each task on the calling thread. */
enum ExecutorFactories implements InstanceProvider<Executor> {
    instance;

    @Override
    public Executor get() {
        return Runnable::run;
    }
}
