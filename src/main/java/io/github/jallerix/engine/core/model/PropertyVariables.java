/*
 * Exposes a property key through getName, as NexusVariable does for its constants.
 */
package io.github.jallerix.engine.core.model;

public interface PropertyVariables {
    String getName();
}
