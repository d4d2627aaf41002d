/*
 * Process-wide holder of the download queue. Each task is kept in memory, mirrored as a TaskDao
 * row and handed to the TaskDispatcher through its connection. When the manager is created it
 * reloads the saved tasks and resets the unfinished ones. getInstance returns null until
 * obtainInstance has been called once. Methods that change the queue lock the items list.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import android.content.Context;

import com.zaltano.cosmevideo.hd.classes.network.TaskDispatcher;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DownloadManager {

	Context context;
	private LinkedList items;//队列
	private boolean paused;//是否暂停
	private TaskDao database;
	private TaskDispatcher dispatcher;//分配任务的dispatcher

	private boolean running;//是否正在运行

    private static DownloadManager instance;

	private DownloadManager(Context context) {
		// Set before the saved tasks are loaded, so getInstance already returns this object while
		// the constructor is still running.
		instance = this;
		this.context = context;
		dispatcher = new TaskDispatcher();
		items = new LinkedList();
		database = new TaskDao(context);
		List<TaskInfo> all = database.loadAll();

		for (TaskInfo info : all) {
            DownloadTask task = new DownloadTask(context, info);
            int stage = task.getState();
            // tasks left in states 1-3 are restored in state 5; state 4 is not restored
            switch (stage) {
                case 1:
                case 2:
                case 3:
                    task.setState(5);
					break;
                case 4:
                    continue;
            }
            items.add(task);
        }
	}

    public  static DownloadManager getInstance() {
		return instance;
	}

	/**
	 * Synchronized so that concurrent first calls still create just one manager; it stores the
	 * application context, not the caller's.
	 */
	public static synchronized DownloadManager obtainInstance(Context context) {
       if(instance != null) {
		} else {
			context = context.getApplicationContext();
			instance = new DownloadManager(context);
		}
		return instance;
	}

	private TaskInfo toTaskInfo(DownloadTask task) {
		TaskInfo info = new TaskInfo();
		info.url = task.getUrl();
		// A null file is stored as an empty string; delete and update match rows by url and file.
		info.file = task.getFile() == null?"":task.getFile().toString();
		info.status = task.getState();
		info.totalSize = task.getTotalSize();
		info.downloadedBytes = task.getDownloadedBytes();
		info.contentKey = task.getContentKey();
		info.referer = task.getReferer();
		info.mode = task.getMode();
		info.checksum = task.getChecksum();
		return info;
	}

	/**
	 * Matches with DownloadTask.equals and returns the queued instance, which can be a different
	 * object from the argument.
	 */
	public DownloadTask find(DownloadTask downloadTask) {
		synchronized (items) {
			Iterator ite = items.listIterator();
			while (ite.hasNext()) {
				DownloadTask task = (DownloadTask) ite.next();
				if (task.equals(downloadTask)) {
					return task;
				}
			}
		}
		return null;
	}

	void add(DownloadTask task) {
		synchronized (items) {
			// Order: queue the task, store its row, then dispatch its connection.
			items.add(task);
			database.insert(toTaskInfo(task));
			dispatcher.dispatch(task.getConnection());
		}
	}

	public boolean isPaused() {
		return paused;
	}

	public void remove(DownloadTask task) {
		synchronized (items) {
			// A task that is not in the queue is ignored: no row is deleted and no connection is
			// closed.
			if (items.remove(task)) {
				database.delete(toTaskInfo(task));
				task.getConnection().close();
			}
		}
	}

	public boolean isRunning() { return running;
	}

	public List getItems() {
		// This is the live queue, not a copy; the other methods guard it by locking this same
		// list.
		return items;
	}

	void resume(DownloadTask task) {
		synchronized (items) {
			if (items.contains(task)) {
				// The current connection is aborted before it is handed to the dispatcher again.
				task.getConnection().abort();
				dispatcher.dispatch(task.getConnection());
			}
		}
	}

	public void update(DownloadTask task) {
		synchronized (items) {
			if (items.contains(task)) {
				// Only queued tasks have their row rewritten.
				database.update(toTaskInfo(task));
			}
		}
	}

}
