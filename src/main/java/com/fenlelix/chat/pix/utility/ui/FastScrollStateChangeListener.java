/*
 * Callback contract notified with the Pix instance when fast scrolling starts and stops.
 */
package com.fenlelix.chat.pix.utility.ui;

import com.fenlelix.chat.pix.pix.Pix;

public interface FastScrollStateChangeListener {
    void onFastScrollStart(Pix pix);

    void onFastScrollStop(Pix pix);
}
