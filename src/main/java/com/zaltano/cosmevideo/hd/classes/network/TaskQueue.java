/*
 * A ConcurrentLinkedQueue of Transfers that starts a QueueWorker when an item is added and no
 * worker is set. enqueue and the worker's empty check both lock this queue, so an exiting worker
 * and a concurrent add cannot both leave a non-empty queue without a worker. removeFailed drops
 * entries in state -3.
 */
package com.zaltano.cosmevideo.hd.classes.network;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

class TaskQueue extends ConcurrentLinkedQueue {
    final TaskDispatcher dispatcher;

    Thread worker;
    /**
     * Random integer from 0 up to 131072, used only as the toString text.
     */
    private int seed = (int) (131072.0D * Math.random());

    public TaskQueue(TaskDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    public void removeFailed() {
        Iterator iterator = iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            if (((Transfer) iterator.next()).getState() != -3)
                continue;
            iterator.remove();
        }
    }

    public synchronized boolean enqueue(Transfer transfer) {
        boolean added = super.add(transfer);
        if ((added) && (worker == null)) {
            worker = new QueueWorker(this);
            worker.start();
        }
        return added;
    }

    @Override
    public boolean add(Object object) {
        // Routes plain add calls through enqueue so they also start a worker.
        return enqueue((Transfer) object);
    }

    @Override
    public String toString() {
        return "" + seed;
    }
}
