// Stand-in for the Google Mobile Ads request (Zp) and its builder (Zp.a).
package unnamed;

import android.os.Bundle;

public class Zp {
    // the request's extras
    public final Bundle a = new Bundle();

    public static class a {
        // build
        public Zp a() {
            return new Zp();
        }
    }
}
