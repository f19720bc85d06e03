/*
 * Maps each constant to a dotted property key.
 */
package io.github.jallerix.engine.domain.artifact.model;

import io.github.jallerix.engine.core.model.PropertyVariables;

public enum NexusVariable implements PropertyVariables {

    NEXUS_RELEASE_REPOSITORY_URL("nexus.release.repository.url"),
    NEXUS_SNAPSHOT_REPOSITORY_URL("nexus.snapshot.repository.url")
    ;

    private String name;

    NexusVariable(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
