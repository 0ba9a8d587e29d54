/*
 * Wraps a ResultCallback so that the RequestTracker's finish() runs before the delegate hears of
 * success or failure.
 */
package unnamed;

public final class FinishingCallback implements ResultCallback {
    public final RequestTracker finisher;
    public final ResultCallback delegate;

    @Override
    public final void onFailure(Throwable throwable) {
        this.finisher.finish();
        this.delegate.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result of another type throws ClassCastException here, before finish() is called.
        LoadResult loadResult = (LoadResult) obj;
        this.finisher.finish();
        this.delegate.onSuccess(loadResult);
    }

    public FinishingCallback(RequestTracker finisher, ResultCallback delegate) {
        this.finisher = finisher;
        this.delegate = delegate;
    }
}
