package com.talvavan.lingjidashi.base.lib.task.callback;

/**
 * A piece of work handed to a task to run.
 */
public interface TaskCallback {
    void run();
}
