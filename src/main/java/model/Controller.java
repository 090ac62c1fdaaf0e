package model;

/** A session's controller. */
public interface Controller {
}
