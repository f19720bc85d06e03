/*
 * Builds a Resolver from property files and the environment, then checks lookup order, the
 * fallbacks and token replacement, plus the error for an absent property file. Each test writes
 * its files into a fresh temporary directory.
 */
package io.github.jallerix.engine.core.resolver;

import io.github.jallerix.engine.core.Log;
import io.github.jallerix.engine.core.model.PathCompose;
import io.github.jallerix.engine.core.model.PathList;
import io.github.jallerix.engine.core.resolver.strategy.EnvironmentResolverStrategy;
import io.github.jallerix.engine.core.resolver.strategy.PropertyFileResolverStrategy;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ResolverTest {

    /**
     * Needs at least two files; the classpath entry comes first, and entries built without
     * resource() default to false, so they are read as plain files.
     */
    private static PathList paths(Path... files) {
        return new PathList(List.of(
                PathCompose.builder().path("/vars/sonar.properties").resource(true).build(),
                PathCompose.builder().path(files[0].toString()).build(),
                PathCompose.builder().path(files[1].toString()).build()));
    }

    @Test
    void laterFilesOverrideEarlierOnesAndTheEnvironmentIsTheFallback(@TempDir Path dir) throws Exception {
        Path defaults = Files.writeString(dir.resolve("default.properties"), "db.user=app\ndb.url=jdbc:h2:mem\nsonar.target.bugs=3\n");
        Path dev = Files.writeString(dir.resolve("dev.properties"), "db.url=jdbc:postgresql://db/$app\n");
        Resolver resolver = new Resolver(new PropertyFileResolverStrategy(paths(defaults, dev)),
                new EnvironmentResolverStrategy(), new Log());

        // Later files override earlier ones: db.url comes from dev, while db.user comes from
        // default because dev does not redefine it.
        assertEquals("app", resolver.resolve("db.user"));
        assertEquals("3", resolver.resolve("sonar.target.bugs"));
        // Neither temporary file defines this key, so the expected 80 rests on the classpath
        // entry.
        assertEquals("80", resolver.resolve("sonar.target.coverage"));
        assertEquals(System.getenv("PATH"), resolver.resolve("PATH"));
        // An unknown key resolves to itself.
        assertEquals("no.such.key", resolver.resolve("no.such.key"));

        TokenReplacement tokenReplacement = new TokenReplacement();
        tokenReplacement.setResolver(resolver);
        // The substituted value keeps its $app literally, and ${1x} is left as written.
        assertEquals("url=jdbc:postgresql://db/$app user=app ${1x}",
                tokenReplacement.replace("url=${db.url} user=${db.user} ${1x}"));
    }

    @Test
    void aMissingPropertyFileIsNamed(@TempDir Path dir) throws Exception {
        Path defaults = Files.writeString(dir.resolve("default.properties"), "");
        Path missing = dir.resolve("uat.properties");
        // The check runs in the constructor, so a missing file fails before any resolve call, and
        // the message names that file's path.
        Exception e = assertThrows(FileNotFoundException.class, () -> new PropertyFileResolverStrategy(paths(defaults, missing)));
        assertEquals("Property file not found: " + missing, e.getMessage());
    }
}
