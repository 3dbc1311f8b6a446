package com.telnetro.iq2.view.animation;

/**
 * Time stamp provider to supply time stamps for animations.
 */
public interface TimeStampProvider {
    /**
     * Provide a time stamp.
     *
     * @return a time stamp
     */
    long timestamp();
}
