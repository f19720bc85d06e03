/*
 * Contract for one property source, which returns empty when it has no value.
 */
package io.github.jallerix.engine.properties.resolver.strategy;

import java.util.Optional;

public interface ResolverStrategy {

    Optional<String> resolve(String propertyName);
}
