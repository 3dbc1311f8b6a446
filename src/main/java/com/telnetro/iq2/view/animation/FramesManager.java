/*
 * Holds the one TimeStampProvider given at construction, which is never replaced.
 */
package com.telnetro.iq2.view.animation;

/**
 * Keeps the frame timing of an animation, read from a {@link TimeStampProvider}.
 */
public class FramesManager {
    private final TimeStampProvider mTimeStampProvider;

    public FramesManager(TimeStampProvider timeStampProvider) {
        mTimeStampProvider = timeStampProvider;
    }
}
