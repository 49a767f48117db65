/*
 * Measures wall-clock milliseconds and uses -1 for unset times. elapsed gives -1 before start, the
 * running time until stop, then the fixed interval; start clears any earlier stop so the stopwatch
 * can be reused.
 */
package com.jallevel.util;

/**
 * Allows you to measure elapsed time.
 */
public class Stopwatch {
    private long startTime = -1;
    private long stopTime = -1;

    public Stopwatch start() {
        this.startTime = System.currentTimeMillis();
        this.stopTime = -1;
        return this;
    }

    public long stop() {
        this.stopTime = System.currentTimeMillis();
        return elapsed();
    }

    public long elapsed() {
        long result = -1;
        if (startTime > -1) {
            if (stopTime > -1) {
                result = stopTime - startTime;
            } else {
                result = System.currentTimeMillis() - startTime;
            }
        }
        return result;
    }
}
