package com.zaltano.cosmevideo.hd.classes.network;

class QueueWorker extends Thread {
    final TaskQueue queue;

    QueueWorker(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
       Transfer transfer;
        int i = 0;
        while (true) {
            synchronized (queue) {
                if ((transfer = (Transfer) queue.peek()) == null) {
                    queue.worker = null;
                    return;
                }
            }
            boolean bool = false;
            int j = transfer.getState();
            if (j == -1)
                bool = queue.dispatcher.tryExecute(transfer);
            // a transfer that did not run is retried twice before it is dropped
            if ((bool) || (i > 1)) {
                i = 0;
                queue.remove(transfer);
            }
            else
            {
                i++;
            }
        }
    }
}
