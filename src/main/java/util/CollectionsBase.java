package util;

/** Base of the collection helper classes (app.collections.SetUtils). */
public class CollectionsBase {
}
