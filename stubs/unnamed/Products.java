// Stand-in for the ad SDK's internals: the objects the component graph builds.
package unnamed;

/** Keeps what it was built from: values, modules or the providers it was given. */
class Product {
    final Object[] parts;

    Product(Object... parts) {
        this.parts = parts.clone();
    }
}

final class AdConfiguration extends Product { AdConfiguration(Object... p) { super(p); } }

final class NetworkMonitor extends Product implements ClickListener, LoadListener { NetworkMonitor(Object... p) { super(p); } }

final class RequestParameters extends Product { RequestParameters(Object... p) { super(p); } }

final class ViewabilityTracker extends Product implements ImpressionListener, TapListener, LifecycleListener, LoadListener {
    ViewabilityTracker(Object... p) { super(p); }
}

final class AdStateListener extends Product implements LifecycleListener, RenderListener { AdStateListener(Object... p) { super(p); } }

final class MetadataHandler extends Product implements MetadataListener { MetadataHandler(Object... p) { super(p); } }

final class RewardHandler extends Product implements RewardListener { RewardHandler(Object... p) { super(p); } }

final class AppEventHandler extends Product implements AppEventListener { AppEventHandler(Object... p) { super(p); } }

final class AdSettings extends Product { AdSettings(Object... p) { super(p); } }

final class VideoCallbackHandler extends Product implements VideoState.Callback { VideoCallbackHandler(Object... p) { super(p); } }

final class RequestDescriptor extends Product { RequestDescriptor(Object... p) { super(p); } }

final class AdSession extends Product { AdSession(Object... p) { super(p); } }

final class HtmlRenderer extends Product { HtmlRenderer(Object... p) { super(p); } }

final class JsonRenderer extends Product { JsonRenderer(Object... p) { super(p); } }

final class CustomRenderer extends Product { CustomRenderer(Object... p) { super(p); } }

final class RendererSelector extends Product { RendererSelector(Object... p) { super(p); } }

final class RendererAdapter extends Product { RendererAdapter(Object... p) { super(p); } }

final class ConfigurationValidator extends Product { ConfigurationValidator(Object... p) { super(p); } }

final class RenderOptions extends Product { RenderOptions(Object... p) { super(p); } }

final class SettingsReader extends Product { SettingsReader(Object... p) { super(p); } }

final class SettingsCache extends Product { SettingsCache(Object... p) { super(p); } }

final class ContentLoader extends Product { ContentLoader(Object... p) { super(p); } }

final class AdController extends Product { AdController(Object... p) { super(p); } }

final class LoadTask extends Product { LoadTask(Object... p) { super(p); } }

final class RefreshTask extends Product { RefreshTask(Object... p) { super(p); } }

final class ReloadTask extends Product { ReloadTask(Object... p) { super(p); } }

final class DismissTask extends Product { DismissTask(Object... p) { super(p); } }

final class PreloadTask extends Product { PreloadTask(Object... p) { super(p); } }

final class AdViewHolder extends Product { AdViewHolder(Object... p) { super(p); } }

final class AdEventBundle extends Product { AdEventBundle(Object... values) { super(values); } }

final class AdEventSnapshot extends Product { AdEventSnapshot(Object... values) { super(values); } }
