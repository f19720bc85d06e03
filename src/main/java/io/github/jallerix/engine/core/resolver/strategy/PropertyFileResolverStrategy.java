/*
 * Loads a list of property files, each from the plugin's classpath or from the file system, into
 * one Properties table at construction, then answers lookups by key from it. A missing file fails
 * construction with FileNotFoundException.
 */
package io.github.jallerix.engine.core.resolver.strategy;

import io.github.jallerix.engine.core.model.PathCompose;
import io.github.jallerix.engine.core.model.PathList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.Properties;

public class PropertyFileResolverStrategy implements ResolverStrategy {

    private final Properties properties = new Properties();

    public PropertyFileResolverStrategy(PathList pathList) throws IOException {
        // Files are loaded in order: a later file overrides the keys of an earlier one
        for (PathCompose pathCompose : pathList.getPaths()) {
            try (InputStream in = open(pathCompose)) {
                properties.load(in);
            }
        }
    }

    private static InputStream open(PathCompose pathCompose) throws IOException {
        // The Path is built for both kinds but used only for files; a resource path goes as is to
        // Class.getResourceAsStream, which resolves a name without a leading slash relative to
        // this class's package.
        Path file = Paths.get(pathCompose.getPath());
        InputStream in = pathCompose.isResource()
                ? PropertyFileResolverStrategy.class.getResourceAsStream(pathCompose.getPath())
                : Files.isRegularFile(file) ? Files.newInputStream(file) : null;
        // Both lookups signal absence with null (no resource, or a missing file or a directory),
        // so one check covers both kinds.
        if (in == null)
            throw new FileNotFoundException("Property file not found: " + pathCompose.getPath());
        return in;
    }

    @Override
    public Optional<String> resolve(String propertyName) {
        // Empty when no loaded file defines the key.
        return Optional.ofNullable(properties.getProperty(propertyName));
    }
}
