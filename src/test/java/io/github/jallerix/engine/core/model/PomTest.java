/*
 * Exercises version handling: SemanticVersion parsing and patch increments, then Pom reading,
 * SNAPSHOT counting and rewriting of only the project's own version in a temporary pom.xml.
 */
package io.github.jallerix.engine.core.model;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PomTest {

    /**
     * The %s slot is the project's own version; the parent and plugin versions sit deeper, so
     * versionSpan must skip them while SNAPSHOT_VERSION still counts them.
     */
    private static final String POM = "<project>\n"
            + "  <parent><version>2.0.0-SNAPSHOT</version></parent>\n"
            + "  <artifactId>demo</artifactId>\n"
            + "  <version>%s</version>\n"
            + "  <dependencies><dependency><version>3.1.0</version></dependency></dependencies>\n"
            + "  <build><plugins><plugin><version>1.0.0-SNAPSHOT</version></plugin></plugins></build>\n"
            + "</project>\n";

    @Test
    void semanticVersionParsesAndIncrementsThePatchKeepingTheQualifier() {
        SemanticVersion snapshot = SemanticVersion.parse("1.2.3-SNAPSHOT").orElseThrow();
        assertTrue(snapshot.isSnapshot());
        assertEquals("1.2.4-SNAPSHOT", snapshot.incrementPatch().toString());

        SemanticVersion release = SemanticVersion.parse("1.2.9").orElseThrow();
        assertFalse(release.isSnapshot());
        // Patch 9 rolls over to 10, numerically.
        assertEquals("1.2.10", release.incrementPatch().toString());

        assertEquals(Optional.empty(), SemanticVersion.parse("1.2"));
        assertEquals(Optional.empty(), SemanticVersion.parse("LATEST"));
    }

    @Test
    void pomCountsSnapshotsAndUpdatesOnlyItsOwnVersion(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("pom.xml");
        Files.writeString(file, String.format(POM, "1.0.0-SNAPSHOT"));
        Pom pom = new Pom(file);

        assertEquals("1.0.0-SNAPSHOT", pom.getSemanticVersion().orElseThrow().toString());
        // Parent, project and plugin versions are SNAPSHOTs; the 3.1.0 dependency is not.
        assertEquals(3, pom.snapshotsCount());

        pom.updateVersion("1.0.1-SNAPSHOT");
        // Comparing the whole file shows nothing else changes, whitespace included.
        assertEquals(String.format(POM, "1.0.1-SNAPSHOT"), Files.readString(file));

        pom.updateVersion("not-semantic");
        // updateVersion accepts any text; it is only the later parse that yields empty.
        assertEquals(Optional.empty(), pom.getSemanticVersion());
    }
}
