/*
 * Immutable MAJOR.MINOR.PATCH version with an optional qualifier, parsed from text, checked for
 * the SNAPSHOT qualifier and bumped to the next patch with the qualifier kept.
 */
package io.github.jallerix.engine.core.model;

import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SemanticVersion {

    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:-([0-9A-Za-z.-]+))?");
    private static final String SNAPSHOT = "SNAPSHOT";

    private final int major;
    private final int minor;
    private final int patch;
    private final String qualifier;

    // MAJOR.MINOR.PATCH[-QUALIFIER], anything else is not a semantic version
    public static Optional<SemanticVersion> parse(String version) {
        Matcher matcher = VERSION.matcher(version.trim());
        if (!matcher.matches())
            return Optional.empty();
        return Optional.of(new SemanticVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)), matcher.group(4)));
    }

    public boolean isSnapshot() {
        // Exact and case-sensitive: "1.0.0-SNAPSHOT" is a snapshot, "1.0.0-snapshot" and
        // "1.0.0-RC-SNAPSHOT" are not.
        return SNAPSHOT.equals(qualifier);
    }

    public SemanticVersion incrementPatch() {
        // 1.4.9-SNAPSHOT becomes 1.4.10-SNAPSHOT; the qualifier is carried over unchanged.
        return new SemanticVersion(major, minor, patch + 1, qualifier);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch + (qualifier == null ? "" : "-" + qualifier);
    }
}
