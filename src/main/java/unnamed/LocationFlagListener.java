/*
 * Reacts to a key/value parameter map by setting automatic location collection on LocationSettings
 * when the key is auto_collect_location; other keys are ignored.
 */
package unnamed;

import java.util.Map;

public final class LocationFlagListener implements ParamsHandler {
    public final LocationSettings locationCollector;

    @Override
    public final void onParams(Map<String, String> flags) {
        String flagKey = flags.get("key");
        String flagValue = flags.get("value");
        if ("auto_collect_location".equals(flagKey)) {
            // parseBoolean gives true only for "true" in any letter case; a null value or any
            // other text turns collection off.
            this.locationCollector.setAutoCollectLocation(Boolean.parseBoolean(flagValue));
        }
    }

    public LocationFlagListener(LocationSettings locationCollector) {
        this.locationCollector = locationCollector;
    }
}
