/*
 * Returns a new insertion-ordered set with every element of the given set plus one more, leaving
 * the input untouched.
 */
package app.collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils extends util.CollectionsBase {

    public static final Set plus(Set set, Object obj) {
        int size = set.size() + 1;
        // Sized for the final count so the set need not grow while filling.
        int capacity = kotlin.collections.MapsKt.mapCapacity(size);

        LinkedHashSet result = new LinkedHashSet(capacity);
        result.addAll(set);
        result.add(obj);

        return result;
    }

}
