/*
 * report is synchronized, so concurrent reports are all kept, one list entry each.
 */
package core;

import java.util.ArrayList;
import java.util.List;

/** Collects the reports of engine loads. */
public class EngineLoadTracker {
    public final List<Object> reports = new ArrayList<>();

    public synchronized void report(Object event) {
        reports.add(event);
    }
}
