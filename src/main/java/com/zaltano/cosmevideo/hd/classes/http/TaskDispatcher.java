/*
 * Spreads submitted tasks over a list of WorkerQueues, each drained by its own thread, or runs
 * them on the caller's thread when synchronous is set. One queue exists from construction.
 */
package com.zaltano.cosmevideo.hd.classes.http;

import java.util.ArrayList;
import java.util.List;

public class TaskDispatcher
{
	private List workers;
	private boolean synchronous;

	public TaskDispatcher()
	{
		this.synchronous = false;

		this.workers = new ArrayList();

		ensureWorkers(1);
	}

	private WorkerQueue selectWorker()
	{
		WorkerQueue best = null;

		for (WorkerQueue worker : (List<WorkerQueue>) this.workers)
		{
			// Failed tasks are pruned first so the size comparison counts only live work; ties
			// keep the earliest queue.
			worker.removeFailed();

			if ((best == null) || (worker.size() < best.size()))
			{
				best = worker;
			}
		}

		return best;
	}

	final boolean runDirect(ConnectionTask task)
	{
		return task.execute();
	}

	public void ensureWorkers(int count)
	{
		if (this.workers.size() < count)
		{
			int add = count - this.workers.size();
			for (int i = 0; i < add; i++)
			{
				WorkerQueue worker = new WorkerQueue(this);

				this.workers.add(worker);
			}
		}
	}

	public void submit(ConnectionTask task)
	{
		// Marks the task pending, the only state QueueWorker will execute.
		task.setState(-1);

		if (this.synchronous)
		{
			runDirect(task);
		}
		else
		{
			WorkerQueue worker = selectWorker();

			if (worker != null)
				worker.offerTask(task);
		}
	}
}
