/*
 * Callback signalled when work ends, carrying a boxed Boolean result flag.
 */
package com.fenlelix.chat.pix.interfaces;

public interface WorkFinish {
    public void onWorkFinish(Boolean check);
}
