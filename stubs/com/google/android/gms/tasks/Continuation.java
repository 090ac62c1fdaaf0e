package com.google.android.gms.tasks;

/** Stand-in for Play services' Continuation (not served): runs after a task finishes. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
