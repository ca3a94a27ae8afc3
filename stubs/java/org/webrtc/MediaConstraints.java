// Stand-in for WebRTC's org.webrtc.MediaConstraints: key/value constraints for offers, answers and sources.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        final String key;
        final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();

    /** True when a mandatory constraint named key (any case) has the value "true". */
    boolean isTrue(String key) {
        for (KeyValuePair pair : mandatory) {
            if (pair.key.equalsIgnoreCase(key) && "true".equalsIgnoreCase(pair.value)) {
                return true;
            }
        }
        return false;
    }
}
