package com.valritor.gre.application.helper;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.valritor.gre.application.util.PollingCheck;

/**
 * A content observer running on its own HandlerThread. It records a change notification so that
 * an insert can wait until the provider has reported it.
 */
public class TestContentObserver extends ContentObserver {

    final HandlerThread mHT;
    volatile boolean mContentChanged;

    private TestContentObserver(HandlerThread ht) {
        super(new Handler(ht.getLooper()));
        mHT = ht;
    }

    /**
     * Each call starts a new thread, which waitForNotificationOrFail quits.
     */
    public static TestContentObserver getTestContentObserver() {
        HandlerThread ht = new HandlerThread("ContentObserverThread");
        ht.start();
        return new TestContentObserver(ht);
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        mContentChanged = true;
    }

    /**
     * Waits up to 5000 ms for a change; fails with an AssertionFailedError on timeout.
     */
    public void waitForNotificationOrFail() {
        new PollingCheck(5000) {
            @Override
            protected boolean check() {
                return mContentChanged;
            }
        }.run();
        mHT.quit();
    }
}
