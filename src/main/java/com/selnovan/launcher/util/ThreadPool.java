/*
 * Runs tasks on a fixed pool of five threads, created lazily.
 */
package com.selnovan.launcher.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 * 
 */
public class ThreadPool {

	private ExecutorService executor;

	public void execute(Runnable runnable) {
		// Null tasks are dropped without error.
		if (runnable == null) {
			return;
		}
		if (executor == null) {
			// At most five tasks run at once; further tasks wait in the pool's queue.
			executor = Executors.newFixedThreadPool(5);
		}
		executor.execute(runnable);
	}

}
