/*
 * Marker interface with no methods, so the watcher can hold any releasable object.
 */
package app.lifecycle.listeners;

public interface ReleasableTarget {
}
