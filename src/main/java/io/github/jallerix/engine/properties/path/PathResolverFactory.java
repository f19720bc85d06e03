/*
 * Turns build parameters into a Resolver. build reads the ENV parameter, upper-cases it and picks
 * the matching path list, so dev becomes DEV and selects the dev list. getResolver then hands that
 * list to the shared resolver builder.
 */
package io.github.jallerix.engine.properties.path;

import io.github.jallerix.engine.core.contract.Factory;
import io.github.jallerix.engine.core.model.BuildParam;
import io.github.jallerix.engine.properties.model.PathList;
import io.github.jallerix.engine.properties.resolver.Resolver;
import io.github.jallerix.engine.properties.resolver.ResolverBuilder;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PathResolverFactory implements Factory<PathList> {

    @Autowired
    private PathProviderModule pathProviderModule;

    @Autowired
    private ResolverBuilder resolverBuilder;

    @Override
    public PathList build(Map<String, String> parameters) throws Exception {
        String env = parameters.get(BuildParam.ENV.name());
        Map<String, PathList> map = pathProviderModule.getMap();
        // An unknown environment yields null, and a missing ENV parameter throws
        // NullPointerException at toUpperCase.
        return map.get(env.toUpperCase());
    }

    public Resolver getResolver(Map<String, String> parameters)
            throws Exception {
        PathList pathListProvider = build(parameters);
        return resolverBuilder.with(b -> b.pathList = pathListProvider).build();
    }

}
