/*
 * Handles a rejected task, while the pool is not shut down, by evicting one queued task and
 * resubmitting the rejected one. A priority queue is iterated to its final element, which is then
 * removed; any other queue loses its head. An evicted RequestTask is told of the eviction through
 * onError.
 */
package com.renrelor.network;

import com.renrelor.exception.RequestException;

import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardOldestHandler implements RejectedExecutionHandler {
	@SuppressWarnings("rawtypes")
	@Override
	public final void rejectedExecution(Runnable r,ThreadPoolExecutor executor) {
		Runnable pollThread = null;
		if (!executor.isShutdown()) {
			// Priority queues give up their last element, other queues their head
			if (executor.getQueue() instanceof PriorityBlockingQueue
					|| executor.getQueue() instanceof PriorityQueue) {
				for (Iterator iterator = executor.getQueue().iterator(); iterator
						.hasNext();) {
					pollThread = (Runnable) iterator.next();
				}
				if (pollThread != null)
					executor.getQueue().remove(pollThread);
			} else {
				pollThread = (Runnable) executor.getQueue().poll();
			}
			if (pollThread != null && pollThread instanceof HttpTaskExecutor.RequestTask) {
			    ((HttpTaskExecutor.RequestTask<?>) pollThread).task.onError(new RequestException("rejectedExecution:oldest request Discard"));
			}
			// If the pool is still saturated, execute can reject again and re-enter this handler.
			executor.execute(r);
		}
	}
}
