/*
 * Spreads Transfers over a list of TaskQueues, each drained by its own worker thread. dispatch
 * marks the transfer -1, then either runs it on the caller's thread when synchronous is set or
 * appends it to the queue that is shortest after its -3 entries are removed. The dispatcher starts
 * with one queue, and ensureQueues only ever adds queues.
 */
package com.zaltano.cosmevideo.hd.classes.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskDispatcher {
    private List queues;
    private boolean synchronous = false;

    public TaskDispatcher() {
        queues = new ArrayList();
        ensureQueues(1);
    }

    private TaskQueue pickShortestQueue() {
        TaskQueue shortest = null;
        Iterator iterator = queues.iterator();
        while (iterator.hasNext()) {
            TaskQueue queue = (TaskQueue) iterator.next();
            queue.removeFailed();
            // Ties keep the earlier queue, since only a strictly smaller size replaces it.
            if ((shortest == null) || (queue.size() < shortest.size()))
                shortest = queue;
        }
        return shortest;
    }

    /**
     * Used by QueueWorker and by synchronous dispatch; the result is execute()'s own return.
     */
    final boolean tryExecute(Transfer transfer) {
        return transfer.execute();
    }

    public void ensureQueues(int count) {
        if (queues.size() >= count)
            return;
        int missing = count - queues.size();
        int added = 0;
        while (true) {
            if (added >= missing)
                break;
            TaskQueue queue = new TaskQueue(this);
            queues.add(queue);
            added++;
        }
    }

    public void dispatch(Transfer transfer) {
        transfer.setState(-1);
        if (synchronous) {
            tryExecute(transfer);
            return;
        }
        TaskQueue queue = pickShortestQueue();
        if (queue != null)
            queue.enqueue(transfer);
    }
}
