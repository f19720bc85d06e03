package io.github.jallerix.engine.core.model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;

public class Pom {

    // The pom.xml of the working directory, read anew on each call
    @Getter
    private static final Pom INSTANCE = new Pom(Paths.get("pom.xml"));

    private static final Pattern TAG = Pattern.compile("<!--.*?-->|<(/?)([\\w.:-]+)[^>]*?(/?)>", Pattern.DOTALL);
    private static final Pattern SNAPSHOT_VERSION = Pattern.compile("<version>[^<]*-SNAPSHOT\\s*</version>");
    private static final String VERSION_END = "</version>";

    private final Path path;

    Pom(Path path) {
        this.path = path;
    }

    public Optional<SemanticVersion> getSemanticVersion() {
        String xml = read();
        int[] span = versionSpan(xml);
        return span == null ? Optional.empty() : SemanticVersion.parse(xml.substring(span[0], span[1]));
    }

    // SNAPSHOT versions of the project, its dependencies and plugins
    public long snapshotsCount() {
        return SNAPSHOT_VERSION.matcher(read()).results().count();
    }

    // Changes only the project's own <version>, the rest of the file stays as it is
    public void updateVersion(String version) {
        String xml = read();
        int[] span = versionSpan(xml);
        if (span == null)
            throw new IllegalStateException("No project version in " + path);
        write(xml.substring(0, span[0]) + version + xml.substring(span[1]));
    }

    // Start and end of the text of the <version> that is a direct child of <project>
    private static int[] versionSpan(String xml) {
        int depth = 0;
        Matcher tag = TAG.matcher(xml);
        while (tag.find()) {
            if (tag.group(2) == null || !tag.group(3).isEmpty())
                continue;
            if (!tag.group(1).isEmpty())
                depth--;
            else if (depth == 1 && tag.group(2).equals("version"))
                return new int[]{tag.end(), xml.indexOf(VERSION_END, tag.end())};
            else
                depth++;
        }
        return null;
    }

    private String read() {
        try {
            return Files.readString(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void write(String xml) {
        try {
            Files.writeString(path, xml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
