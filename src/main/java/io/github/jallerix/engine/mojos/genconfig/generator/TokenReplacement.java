/*
 * Replaces ${name} tokens in a line with values from a resolver, which must be injected through
 * setResolver before replace is called.
 */
package io.github.jallerix.engine.mojos.genconfig.generator;

import io.github.jallerix.engine.properties.resolver.Resolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;

@Service
public class TokenReplacement {

    private static final String PROPERTY_NAME_GROUP = "propertyName";

    /**
     * Names may hold only letters, underscores and dots, so tokens like ${db-url} or ${v2} are
     * left unchanged.
     */
    private static final String subPattern = "\\$\\{(?<"+ PROPERTY_NAME_GROUP +">[A-Za-z_\\.]+)}";

    private final Pattern pattern = Pattern.compile(subPattern);
    private Resolver resolver;

    public void setResolver(Resolver resolver) {
        this.resolver = resolver;
    }

    public String replace(String line) {
        Matcher matcher = pattern.matcher(line);
        String replaced = line;
        // Replace one token at a time, rescanning the updated line after each replacement
        while (matcher.find()) {
            String propertyName = matcher.group(PROPERTY_NAME_GROUP);
            // replaceFirst swaps the match just found, and quoteReplacement keeps any $ or \ in
            // the value literal; for example, "url=${db.url}" with db.url resolving to jdbc:h2
            // becomes "url=jdbc:h2".
            replaced = matcher.replaceFirst(Matcher.quoteReplacement(this.resolver.resolve(propertyName)));
            matcher = pattern.matcher(replaced);
        }
        return replaced;
    }
}
