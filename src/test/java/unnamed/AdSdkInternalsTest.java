/*
 * Exercises small ad-SDK helpers in isolation: a callback wrapper that runs a finish action before
 * forwarding, a listener that reads one named flag from a parameter map, two providers, and a
 * runnable that calls an optional listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzbak;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class AdSdkInternalsTest {
    @Test
    public void finishingCallbackFinishesBeforeDelegate() {
        List<Object> log = new ArrayList<>();
        // The finish action and the wrapped callback write to one log, so their relative order can
        // be checked.
        FinishingCallback callback = new FinishingCallback(() -> log.add("finish"), new ResultCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                log.add(throwable);
            }

            @Override
            public void onSuccess(Object result) {
                log.add(result);
            }
        });
        Exception error = new Exception();
        LoadResult result = new LoadResult();
        callback.onFailure(error);
        callback.onSuccess(result);
        // Both failure and success run the finish action first, then forward the same object
        // unchanged.
        assertEquals(Arrays.asList("finish", error, "finish", result), log);

        log.clear();
        // A value that isn't a LoadResult fails the cast before the finish action runs, so nothing
        // is logged.
        assertThrows(ClassCastException.class, () -> callback.onSuccess("not a result"));
        assertTrue(log.isEmpty());
    }

    @Test
    public void locationFlagReadsOnlyAutoCollectLocation() {
        List<Boolean> seen = new ArrayList<>();
        LocationFlagListener listener = new LocationFlagListener(seen::add);
        Map<String, String> flags = new HashMap<>();
        flags.put("key", "other");
        flags.put("value", "true");
        // Only the key "auto_collect_location" is reported; the "other" key is ignored.
        listener.onParams(flags);
        flags.put("key", "auto_collect_location");
        flags.put("value", "TRUE");
        // The value is read case-insensitively, so "TRUE" gives true, and a missing value gives
        // false.
        listener.onParams(flags);
        flags.remove("value");
        listener.onParams(flags);
        assertEquals(Arrays.asList(true, false), seen);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void providersRejectMissingViewAndGiveImmutableEmptySet() {
        // A module holding a null view makes the provider throw instead of returning null.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new ViewModuleProvider(new ViewHolderModule(null)).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());

        Set<Object> empty = (Set<Object>) EmptySetProvider.of(new EmptySetModule()).get();
        assertTrue(empty.isEmpty());
        // The provided empty set rejects additions.
        assertThrows(UnsupportedOperationException.class, () -> empty.add("x"));
    }

    @Test
    public void serviceCallbackCallsListenerOnlyWhenPresent() {
        int[] calls = {0};
        new ServiceCallbackRunnable(new zzbak(() -> calls[0]++)).run();
        // With a null listener, run does nothing, so the counter ends at 1.
        new ServiceCallbackRunnable(new zzbak(null)).run();
        assertEquals(1, calls[0]);
    }
}
