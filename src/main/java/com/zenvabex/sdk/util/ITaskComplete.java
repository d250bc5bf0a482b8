package com.zenvabex.sdk.util;

/**
 * Receives the result of a finished background task.
 */
public interface ITaskComplete {
	public void taskCompletionResult(String result);
}
