/*
 * A task queue that starts a QueueWorker thread when a task arrives and no worker is running; the
 * worker clears its own reference when it finds the queue empty.
 */
package com.zaltano.cosmevideo.hd.classes.http;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.zaltano.cosmevideo.hd.classes.strings2.EncodedStrings;

class WorkerQueue extends ConcurrentLinkedQueue
{
	final TaskDispatcher dispatcher;
	Thread worker;
	private int salt;

	public WorkerQueue(TaskDispatcher dispatcher)
	{
		// A random value in 0..131071, used only in toString.
		this.salt = ((int) (Math.random() * 131072.0D));

		this.dispatcher = dispatcher;
	}

	public void removeFailed()
	{
		Iterator iterator = iterator();

		while (iterator.hasNext())
		{
			ConnectionTask task = (ConnectionTask) iterator.next();

			if (task.getState() == -3)
			{
				iterator.remove();
			}
		}
	}

	public synchronized boolean offerTask(ConnectionTask task)
	{
		boolean result = super.add(task);

		if ((result) && (this.worker == null))
		{
			this.worker = new QueueWorker(this);

			this.worker.start();
		}

		return result;
	}

	@Override
	public boolean add(Object object)
	{
		// Routes plain add calls through offerTask so that they start a worker too.
		return offerTask((ConnectionTask) object);
	}

	@Override
	public String toString()
	{
		return EncodedStrings.QUEUE_NAME_PREFIX + this.salt;
	}
}
