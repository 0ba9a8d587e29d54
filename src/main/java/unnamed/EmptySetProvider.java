/*
 * Supplies an empty Set from get(); the module given to the constructor and factory method is not
 * stored.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements ValueFactory {
    public static EmptySetProvider of(EmptySetModule emptySetProviderModule) {
        return new EmptySetProvider(emptySetProviderModule);
    }

    public EmptySetProvider(EmptySetModule emptySetProviderModule) {
    }

    @Override
    public final Object get() {
        Set emptySet = Collections.emptySet();
        // Collections.emptySet() is never null, so this check always passes.
        ImageResizer.checkNotNull(emptySet, "Cannot return null from a non-@Nullable @Provides method");
        return emptySet;
    }
}
