// Stand-in for the ad SDK's internals: background tasks, the task tracker and reference types.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class BackgroundTask {
    abstract void execute();
}

final class Session {
}

interface Loader {
    void load(String path, String[] paths);
}

final class AdRuntime {
    static final AdRuntime instance = new AdRuntime();

    final TaskTracker taskTracker = new TaskTracker();
}

final class TaskTracker {
    final List<BackgroundTask> tasks = Collections.synchronizedList(new ArrayList<>());
}

final class MainThread {
    static final Handler handler = new Handler(Looper.getMainLooper());
}

/** Signals on the main thread that an invocation is done by taking it off the task list. */
final class InvocationCompletionRunnable implements Runnable {
    private final DeferredInvocation invocation;

    InvocationCompletionRunnable(DeferredInvocation invocation) {
        this.invocation = invocation;
    }

    @Override
    public void run() {
        AdRuntime.instance.taskTracker.tasks.remove(invocation);
    }
}

abstract class BaseReference<T> {
}

interface TypedReference<T> {
}

final class ConstructorToken {
}
