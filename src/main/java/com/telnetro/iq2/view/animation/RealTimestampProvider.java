package com.telnetro.iq2.view.animation;

/**
 * A {@link TimeStampProvider} that uses {@link System#currentTimeMillis()}.
 */
public class RealTimestampProvider implements TimeStampProvider {
    @Override
    public long timestamp() {
        // Wall-clock milliseconds since the epoch, so the value jumps when the system clock is
        // changed.
        return System.currentTimeMillis();
    }
}
