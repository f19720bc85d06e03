/*
 * Builds a Resolver from the path list that callers assign to the public pathList field, usually
 * through with, before calling build. As a singleton service, the builder keeps the last list
 * assigned.
 */
package io.github.jallerix.engine.properties.resolver;

import io.github.jallerix.engine.core.Log;
import io.github.jallerix.engine.properties.model.PathList;
import io.github.jallerix.engine.properties.resolver.strategy.EnvironmentResolverStrategy;
import io.github.jallerix.engine.properties.resolver.strategy.PropertyFileResolverStrategy;
import io.github.jallerix.engine.properties.resolver.strategy.ResolverStrategy;

import java.io.IOException;
import java.util.function.Consumer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResolverBuilder {
    @Autowired
    private Log logger;
    public PathList pathList;

    public ResolverBuilder with(Consumer<ResolverBuilder> builderConsumer) {
        builderConsumer.accept(this);
        return this;
    }

    public Resolver build() throws IOException {
        // Each build creates fresh strategies and a Resolver with an empty cache.
        ResolverStrategy propertiesResolver = new PropertyFileResolverStrategy(pathList);
        return new Resolver(propertiesResolver, new EnvironmentResolverStrategy(), logger);
    }

}
