/*
 * Resolves property names through a memoizing Guava cache. The first lookup of a name tries the
 * properties strategy and then the environment strategy, and stores the value; later lookups reuse
 * it. When neither strategy has a value, the failure is logged and resolve returns the name
 * itself. Guava does not cache a failed load, so the next call for that name tries again.
 */
package io.github.jallerix.engine.core.resolver.strategy;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import io.github.jallerix.engine.core.Log;

import static java.lang.String.format;

public class Resolver {
    private final ResolverStrategy propertiesResolver;
    private final ResolverStrategy environmentResolver;
    private final Log logger;

    /**
     * The cache has no size limit and no expiry, so a resolved value stays for the life of this
     * Resolver.
     */
    private LoadingCache<String, String> values = CacheBuilder.newBuilder()
            .build(new CacheLoader<String, String>() {
                @Override
                public String load(String propertyName) throws Exception {
                    return timeConsumingResolution(propertyName);
                }
            });

    public String resolve(String propertyName) {
        try {
            // Loader failures reach here wrapped by the cache, so every failure falls back to the
            // key name.
            return values.get(propertyName);
        } catch (Exception e) {
            logger.warn(format(">> Property: %s was not resolved, return the key name instead", propertyName));
            return propertyName;
        }
    }

    private String timeConsumingResolution(String propertyName) {
        logger.info(">> First time resolving property " + propertyName);
        try {
            // Properties take precedence over environment variables
            return propertiesResolver
                    .resolve(propertyName)
                    .orElseGet(() -> environmentResolver.resolve(propertyName).get());
        } catch (Exception e) {
            logger.error(format(">> Property: %s was not resolved, return the key name instead", propertyName));
            // The exception is rethrown so the cache stores nothing for this name.
            throw e;
        }
    }

    public Resolver(ResolverStrategy propertiesResolver, ResolverStrategy environmentResolver, Log logger) {
        this.propertiesResolver = propertiesResolver;
        this.environmentResolver = environmentResolver;
        this.logger = logger;
    }
}
