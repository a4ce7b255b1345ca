/*
 * Hands out one shared ThreadPool, created on first request with double-checked locking on a
 * private lock object.
 */
package com.selnovan.launcher.util;

/**
 * 线程池管理
 * 
 */
public class ThreadPoolHolder {
	private static ThreadPool pool;
	private static Object lock = new Object();

	public static ThreadPool getPool() {
		if (pool == null) {
			synchronized (lock) {
				if (pool == null) {
					pool = new ThreadPool();
				}
			}
		}
		return pool;
	}

}
