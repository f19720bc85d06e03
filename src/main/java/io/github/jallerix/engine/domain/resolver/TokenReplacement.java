/*
 * Expands ${name} placeholders in a line using the Resolver passed to setResolver, which must be
 * set before any line with a placeholder is replaced.
 */
package io.github.jallerix.engine.domain.resolver;

import io.github.jallerix.engine.core.resolver.Resolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;

@Service
public class TokenReplacement {
    private static final String KEY = "propertyName";
    /**
     * Names may hold only letters, underscores and dots, so ${db.url} matches but ${db1} does not.
     */
    private static final String SUB_PATTERN = "\\$\\{(?<" + KEY + ">[A-Za-z_\\.]+)}";
    private final Pattern pattern = Pattern.compile(SUB_PATTERN);
    private Resolver resolver;

    public void setResolver(Resolver resolver) {
        this.resolver = resolver;
    }

    public String replace(String line) {
        var matcher = pattern.matcher(line);
        // The whole line is rescanned after each substitution, so a resolved value that itself
        // holds a placeholder is expanded too.
        while (matcher.find()) {
            String propertyName = matcher.group(KEY);
            line = matcher.replaceFirst(Matcher.quoteReplacement(resolver.resolve(propertyName)));
            matcher = pattern.matcher(line);
        }
        return line;
    }
}
