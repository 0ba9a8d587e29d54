// Stand-in for the ad SDK's internal zzbak: a service holding an optional listener.
package com.google.android.gms.internal.ads;

public class zzbak {
    public interface Listener {
        void b();
    }

    private final Listener listener;

    public zzbak(Listener listener) {
        this.listener = listener;
    }

    public static Listener a(zzbak service) {
        return service.listener;
    }
}
