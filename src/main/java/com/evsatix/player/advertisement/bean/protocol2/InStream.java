/*
 * Top of an in-stream ad: wraps the Stream with its tracking events.
 */
package com.evsatix.player.advertisement.bean.protocol2;

public class InStream {
    private Stream stream;

    public Stream getStream() {
        return stream;
    }
}
