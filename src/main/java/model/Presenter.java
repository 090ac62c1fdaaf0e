package model;

/** A session's presenter. */
public interface Presenter {
}
