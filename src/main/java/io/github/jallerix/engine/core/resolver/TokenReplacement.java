/*
 * Expands ${name} tokens in a line by asking the resolver for each name's value. setResolver must
 * be called before replace.
 */
package io.github.jallerix.engine.core.resolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;

import static java.util.regex.Matcher.quoteReplacement;
import static java.util.regex.Pattern.compile;

@Service
public class TokenReplacement {

    private static final String KEY = "propertyName";
    /**
     * Names may hold only letters, underscores and dots, so ${git.url} matches, while ${x1} or
     * ${a-b} is left as it stands.
     */
    private static final String SUB_PATTERN = "\\$\\{(?<propertyName>[A-Za-z_\\.]+)}";
    private final Pattern pattern = compile(SUB_PATTERN);

    private Resolver resolver;

    public void setResolver(Resolver resolver) {
        this.resolver = resolver;
    }

    public String replace(String line) {

        // Replace one token at a time and rescan the updated line
        for (Matcher matcher = pattern.matcher(line); matcher.find(); matcher = pattern.matcher(line)) {
            String propertyName = matcher.group(KEY);
            // quoteReplacement makes any $ or \ in the value literal, so replaceFirst does not
            // read them as group references.
            line = matcher.replaceFirst(quoteReplacement(resolver.resolve(propertyName)));
        }

        return line;
    }
}
