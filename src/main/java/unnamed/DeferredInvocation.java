/*
 * Runs a Loader call as a background task: the constructor registers it in AdRuntime's task
 * tracker, and execute() loads path with paths, then posts completion to the main thread.
 */
package unnamed;

public final class DeferredInvocation extends BackgroundTask {
    public final Session session;

    public final String[] paths;

    public final String path;

    public final Loader loader;

    public DeferredInvocation(Session session, Loader loader, String path, String[] paths) {
        this.session = session;
        this.loader = loader;
        this.path = path;
        this.paths = paths;

        AdRuntime.instance.taskTracker.tasks.add(this);
    }

    @Override
    public final void execute() {
        try {
            this.loader.load(this.path, this.paths);
        } finally {
            MainThread.handler.post(new InvocationCompletionRunnable(this));
        }
    }
}
