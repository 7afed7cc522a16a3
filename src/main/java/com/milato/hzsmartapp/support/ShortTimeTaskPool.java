package com.milato.hzsmartapp.support;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 类：任务池
 *
 */
public class ShortTimeTaskPool {
    /**
     * The constant instance.
     */
    private static ShortTimeTaskPool instance = null;
    /**
     * 任务池，不能超过一个
     */
    public Executor taskPool = null;

    private ShortTimeTaskPool() {
        // With a single thread, tasks run one at a time in submission order.
        taskPool = Executors.newFixedThreadPool(1);
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ShortTimeTaskPool getInstance() {
        // The pool is created on the first call and reused after that.
        if (instance == null) {
            instance = new ShortTimeTaskPool();
        }
        return instance;
    }

    /**
     * Gets pool.
     *
     * @return the pool
     */
    public Executor getPool() {
        return taskPool;
    }
}
