package com.renrelor.network;

/**
 * 提交网络任务，返回任务ID
 */
public interface TaskSubmitter {
    <T> int submit(NetworkTask<T> task);
}
