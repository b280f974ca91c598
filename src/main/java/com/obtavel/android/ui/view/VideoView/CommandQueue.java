/*
 * Runs player commands one at a time on a single background worker thread. Callers add commands
 * under a shared lock and signal it; the worker waits while the queue is empty, then takes one
 * command and runs its beforeExecute, execute and afterExecute steps while still holding the lock.
 * So enqueueing blocks until the running command finishes, and a caller holding the lock through
 * acquireLock keeps the worker from starting another command, which clearQueue relies on.
 */
package com.obtavel.android.ui.view.VideoView;

import com.obtavel.android.ui.view.VideoView.command.PlayerCommand;
import com.obtavel.android.util.Logger;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CommandQueue {

    private final Queue<PlayerCommand> commands = new ConcurrentLinkedQueue<PlayerCommand>();
    private final QueueLock             lock      = new QueueLock();
    private static final String TAG= "d";
    private final Executor              executor  = Executors.newSingleThreadExecutor();

    /**
     * used to stop the queue
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);

    public CommandQueue() {
        // this thread forms the backbones of all MediaPlayer method calls
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The stop flag is read only after a command has run, so shutdown ends the loop
                // after the next completed command.
                do{
                    /* 在另一个线程里执行MP的命令 */
                    lock.lock(TAG);
                    while (commands.isEmpty()) {
                        try {
                            lock.await(TAG);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            throw new RuntimeException("InterruptedException");
                        }
                    }

                    currentCommand = commands.poll();
                    try {
                    /* 在对MP执行命令之前做预处理 */
                    currentCommand.beforeExecute();

                    /* 对MP执行命令 */
                    currentCommand.execute();

                    /* 后处理 */
                    currentCommand.afterExecute();

                    } finally {
                        // An exception from any of the three stages unlocks here and then leaves
                        // run, which ends the loop.
                        lock.unlock(TAG);
                    }
                } while (!stopped.get());
            }
        });
    }


    private PlayerCommand currentCommand;

    /**
     * enqueue a single command
     */
    public void enqueue(PlayerCommand msg) {
        Logger.logInfo("ht", "add->>msg>>>>>>" + msg.getClass().getName());
        lock.lock(TAG);
        commands.add(msg);
        lock.signal(TAG);
        lock.unlock(TAG);
    }

    /**
     * enqueue multiple commands
     */
    public void enqueueAll(List<? extends PlayerCommand> msgs) {
        lock.lock(TAG);
        commands.addAll(msgs);
        lock.signal(TAG);
        lock.unlock(TAG);
    }

    public void clearQueue(String tag) {
        // Checks only that some thread holds the lock, not that the calling thread does.
        if (lock.isLocked(tag) == false) {
            throw new RuntimeException("cannot perform action, you are not holding a lock");
        }

        this.commands.clear();
    }

    /**
     * Pair each call with releaseLock on the same thread; the lock is reentrant, so nested
     * acquires need as many releases.
     */
    public void acquireLock(String tag) {
        lock.lock(tag);
    }

    public void releaseLock(String tag) {
        lock.unlock(tag);
    }

    /**
     * stops the worker loop after the current command
     */
    public void shutdown() {
        this.stopped.set(true);
    }
}
