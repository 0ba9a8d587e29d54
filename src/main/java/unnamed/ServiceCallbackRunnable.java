/*
 * Runnable that calls b() on the object returned by zzbak.a(service), skipping the call when that
 * object is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbak;

public final class ServiceCallbackRunnable implements Runnable {
    public final zzbak service;

    public ServiceCallbackRunnable(zzbak service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (zzbak.a(this.service) != null) {
            zzbak.a(this.service).b();
        }

    }
}
