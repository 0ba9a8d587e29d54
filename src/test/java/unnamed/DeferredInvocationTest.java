/*
 * Checks that constructing a DeferredInvocation registers it with the shared task tracker, that
 * execute passes the path and path array to the loader and rethrows its failure, and that the task
 * is removed only later, by work posted to the main looper.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredInvocationTest {
    @Test
    public void joinsTasksAndPostsCompletionWhenLoadThrows() {
        List<Object> loaded = new ArrayList<>();
        String[] paths = {"a", "b"};
        // The constructor registers the task with the shared tracker before anything runs.
        DeferredInvocation task = new DeferredInvocation(new Session(), (path, all) -> {
            loaded.add(path);
            loaded.add(all);
            throw new IllegalStateException("load failed");
        }, "p", paths);
        List<BackgroundTask> tasks = AdRuntime.instance.taskTracker.tasks;
        assertTrue(tasks.contains(task));

        // execute hands the loader "p" and the paths array, then lets the loader's exception
        // escape.
        assertThrows(IllegalStateException.class, task::execute);
        assertEquals("p", loaded.get(0));
        assertArrayEquals(paths, (String[]) loaded.get(1));
        // A failed load does not remove the task at once.
        assertTrue(tasks.contains(task));

        // Removal is posted to the main looper, so the task leaves the tracker only after the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tasks.contains(task));
    }
}
