/*
 * Orders runnable tasks by a fixed priority.
 */
package com.renrelor.common;

/**
 * 可排队的任务：优先级数值大的先执行，供线程池的优先级队列排序
 */
public abstract class BaseTask implements Runnable, Comparable<BaseTask> {
    public final int priority;

    public BaseTask(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(BaseTask other) {
        // With priorities 5 and 1 this gives 1-5 = -4, so the priority-5 task sorts first.
        return other.priority - priority;
    }
}
