/*
 * Resolves a property by reading the process environment variable with exactly that name. It
 * returns empty when the variable is unset.
 */
package io.github.jallerix.engine.core.resolver.strategy;

import java.util.Optional;

import static java.lang.System.getenv;
import static java.util.Optional.ofNullable;

public class EnvironmentResolverStrategy implements ResolverStrategy {

    @Override
    public Optional<String> resolve(String propertyName) {
        return ofNullable(getenv(propertyName));
    }
}
