/*
 * A background thread that drains one WorkerQueue, running the head task and dropping it after a
 * success or after three failed passes, and exiting once the queue is empty.
 */
package com.zaltano.cosmevideo.hd.classes.http;

class QueueWorker extends Thread
{
	final WorkerQueue queue;

	QueueWorker(WorkerQueue queue)
	{
		this.queue = queue;
	}

	@Override
	public void run()
	{
		int failedAttempts = 0;

		while (true)
		{
			ConnectionTask task;
			synchronized (this.queue)
			{
				task = (ConnectionTask) this.queue.peek();

				if (task == null)
				{
					// This is cleared under the queue lock, which offerTask also holds, so a task
					// added afterwards starts a new worker.
					this.queue.worker = null;
					return;
				}
			}

			// Only pending tasks are run; any other state counts as an unsuccessful attempt
			boolean success = false;
			if (task.getState() == -1)
			{
				success = this.queue.dispatcher.runDirect(task);
			}

			// On failures the counter goes 0, 1, 2, and the third failure removes the task.
			if ((!success) && (failedAttempts <= 1))
			{
				failedAttempts++;
			}
			else
			{
				this.queue.remove(task);
				failedAttempts = 0;
			}
		}
	}
}
