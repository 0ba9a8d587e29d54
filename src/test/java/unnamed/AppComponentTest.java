/*
 * Builds an AppComponent on top of a RootComponent and checks that the listener sets it provides
 * merge local entries with the root's entries and sets. It also checks that emitters are built
 * from those sets, that some accessors return the same instance on each call, and that the event
 * bundle and snapshot hold the emitters in a fixed order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import org.junit.Test;

public class AppComponentTest {
    @Test
    public void graphJoinsLocalAndRootProviders() {
        RootComponent root = new RootComponent(null);
        AppComponent c = new AppComponent(root, new AdRequestModule("unit"), new AdViewModule(null),
                new RendererModule(), new SubcomponentModule());

        Set<ListenerEntry<ClickListener>> clicks = c.clickListenerSetProvider.get();
        // The three click entries cover the local entry plus the members of both root click sets.
        assertEquals(3, clicks.size());
        assertTrue(clicks.contains(c.clickListenerEntryProvider.get()));
        // The local click entry wraps the component's network object as its listener.
        assertSame(c.networkProvider.get(), c.clickListenerEntryProvider.get().listener);
        assertTrue(clicks.containsAll(root.clickListenerSet.get()));
        assertTrue(clicks.containsAll(root.extraClickListenerSet.get()));

        Set<ListenerEntry<LoadListener>> loads = c.loadListenerSetProvider.get();
        // The nine load entries come from the local entry, one whose listener is the viewability
        // tracker, four root single entries and the members of three root sets.
        assertEquals(9, loads.size());
        assertTrue(loads.contains(c.loadListenerEntryProvider.get()));
        assertTrue(loads.stream().anyMatch(e -> e.listener == c.viewabilityTrackerProvider.get()));
        for (InstanceProvider<ListenerEntry<LoadListener>> p : Arrays.asList(root.loadListenerEntry,
                root.extraLoadListenerEntry, root.viewLoadListenerEntry, root.requestLoadListenerEntry)) {
            assertTrue(loads.contains(p.get()));
        }
        for (InstanceProvider<Set<ListenerEntry<LoadListener>>> p : Arrays.asList(root.loadListenerSet,
                root.extraLoadListenerSet, root.viewLoadListenerSet)) {
            assertTrue(loads.containsAll(p.get()));
        }

        assertEquals(clicks, c.clickEmitter().listeners);
        // Repeated calls return one cached emitter.
        assertSame(c.clickEmitter(), c.clickEmitter());
        assertEquals(loads.size(), c.loadEmitterProvider.get().listeners.size());
        // The lifecycle emitter gets its own set of seven listeners.
        assertEquals(7, c.lifecycleEmitter().listeners.size());

        Object[] emitters = {c.tapEmitter(), c.lifecycleEmitter(), c.impressionEmitter(), c.loadEmitterProvider.get(),
                root.sessionInfo.get(), c.appEventEmitterProvider.get(), c.videoEventEmitterProvider.get(),
                c.renderEmitterProvider.get()};
        // Both bundles hold the same eight parts in this order, with the root's session info in
        // fifth place.
        assertArrayEquals(emitters, c.eventBundle().parts);
        assertArrayEquals(emitters, c.eventSnapshot().parts);

        assertNotNull(c.adController());
        assertSame(c.adController(), c.adController());
    }
}
