/*
 * Distinguishes snapshot artifact repositories from release ones.
 */
package io.github.jallerix.engine.mojos.artifact;

public enum ArtifactRepositoryType {
    SNAPSHOT,
    RELEASE
}
