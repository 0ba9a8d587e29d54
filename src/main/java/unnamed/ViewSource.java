/*
 * Single-method interface for anything that can supply an Android View.
 */
package unnamed;

import android.view.View;

public interface ViewSource {
    View getView();
}
