package com.google.android.gms.tasks;

/** Stand-in for Play services' Task (not served): a finished or pending result. */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract TResult getResult();
}
