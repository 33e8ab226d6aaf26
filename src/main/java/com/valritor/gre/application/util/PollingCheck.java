/*
 * Test helper that polls a condition every 50 ms until it holds or a time budget runs out, and
 * fails the JUnit test otherwise. Subclasses supply check() and call run(); other callers pass a
 * Callable to the static check method instead.
 */
package com.valritor.gre.application.util;

import java.util.concurrent.Callable;

import junit.framework.Assert;

public abstract class PollingCheck {
    protected abstract boolean check();

    /**
     * default timeout: 3000ms.
     */
    private long mTimeout = 3000;

    private static final long TIME_SLICE = 50;

    public PollingCheck() {
    }

    public PollingCheck(long timeout) {
        mTimeout = timeout;
    }

    /**
     * Checks once before the first sleep, so the default 3000 ms allows up to 60 sleeps and 61
     * checks. An interrupt during a sleep fails the test at once.
     */
    public void run() {
        if (check()) {
            return;
        }

        long timeout = mTimeout;
        while (timeout > 0) {
            try {
                Thread.sleep(TIME_SLICE);
            } catch (InterruptedException e) {
                Assert.fail("unexpected InterruptedException");
            }

            if (check()) {
                return;
            }

            timeout -= TIME_SLICE;
        }

        Assert.fail("unexpected timeout");
    }
    /**
     * Sleeps only after a false result. A timeout of 0 or less fails at once without calling
     * condition, and 120 ms allows three calls.
     */
    public static void check(CharSequence message, long timeout,
                             Callable<Boolean> condition) throws Exception
    {
        while (timeout > 0) {
            if (condition.call()) {
                return;
            }

            Thread.sleep(TIME_SLICE);
            timeout -= TIME_SLICE;
        }

        Assert.fail(message.toString());
    }
}
