/*
 * Looks up a property name as an environment variable and returns empty when the variable is not
 * defined.
 */
package io.github.jallerix.engine.properties.resolver.strategy;

import java.util.Optional;

public class EnvironmentResolverStrategy implements ResolverStrategy {

    @Override
    public Optional<String> resolve(String propertyName) {
        return Optional.ofNullable(System.getenv(propertyName));
    }
}
