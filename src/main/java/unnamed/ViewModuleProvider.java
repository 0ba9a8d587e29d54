/*
 * Returns the View held in a ViewHolderModule's view field.
 */
package unnamed;

import android.view.View;

public final class ViewModuleProvider implements ValueFactory {
    public final ViewHolderModule module;

    public ViewModuleProvider(ViewHolderModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The field is read on each get() call, not at construction, so a view set on the module
        // later is still returned.
        View view = this.module.view;
        ImageResizer.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
