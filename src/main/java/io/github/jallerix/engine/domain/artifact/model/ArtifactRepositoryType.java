/*
 * Two repository kinds: SNAPSHOT and RELEASE.
 */
package io.github.jallerix.engine.domain.artifact.model;

public enum ArtifactRepositoryType {
    SNAPSHOT, RELEASE
}
