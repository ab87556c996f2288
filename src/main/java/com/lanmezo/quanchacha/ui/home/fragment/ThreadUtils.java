/*
 * Runs tasks off the calling thread on one shared cached pool, which reuses idle threads and adds
 * new ones when all are busy.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程执行耗时任务
 */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runInThread(Runnable task) {
        EXECUTOR.execute(task);
    }
}
