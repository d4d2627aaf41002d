/*
 * Background thread that drains one TaskQueue. It peeks at the head, executes it through the
 * dispatcher only if its state is -1, and removes it once it succeeds or on the third pass
 * whatever the outcome. When the queue is empty it clears queue.worker under the queue lock and
 * exits, so a later enqueue starts a new worker.
 */
package com.zaltano.cosmevideo.hd.classes.network;

class QueueWorker extends Thread {
    final TaskQueue queue;

    QueueWorker(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
       Transfer transfer;
        int failedAttempts = 0;
        while (true) {
            synchronized (queue) {
                if ((transfer = (Transfer) queue.peek()) == null) {
                    queue.worker = null;
                    return;
                }
            }
            boolean success = false;
            // A transfer in any state other than -1 is not executed and counts as a failed pass.
            if (transfer.getState() == -1)
                success = queue.dispatcher.tryExecute(transfer);
            // a transfer that did not run is retried twice before it is dropped
            if ((success) || (failedAttempts > 1)) {
                failedAttempts = 0;
                queue.remove(transfer);
            }
            else
            {
                failedAttempts++;
            }
        }
    }
}
