/*
 * Thin wrapper over one ReentrantLock and its single Condition, with every tag argument ignored;
 * await and signal must be called while holding the lock, and isLocked reports whether any thread
 * holds it.
 */
package com.obtavel.android.ui.view.VideoView;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class QueueLock {

    private final ReentrantLock reentrantLock = new ReentrantLock();
    private final Condition condition = reentrantLock.newCondition();

    public boolean isLocked(String tag){
        return this.reentrantLock.isLocked();
    }

    public void lock(String tag){
        this.reentrantLock.lock();
    }

    public void signal(String tag){
        this.condition.signal();
    }

    public void unlock(String tag){
        this.reentrantLock.unlock();
    }

    public void await(String tag) throws InterruptedException {
        this.condition.await();
    }

}
