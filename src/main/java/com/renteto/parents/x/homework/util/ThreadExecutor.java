/*
 * Holds one shared fixed pool of three threads, made with the class; callers get it through
 * getInstance and submit Runnables, each returning a Future.
 */
package com.renteto.parents.x.homework.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One shared pool for background work (uploads).
 */
public class ThreadExecutor {

    private static final ThreadExecutor INSTANCE = new ThreadExecutor();

    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static ThreadExecutor getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
