/*
 * Registers a Spring bean, qualified as PathList, that maps each environment name to the ordered
 * list of property file locations for that environment. Each list holds the same five shared
 * entries, followed by one file named after the environment under ./ci/vars.
 */
package io.github.jallerix.engine.domain.resolver;

import io.github.jallerix.engine.core.model.Environment;
import io.github.jallerix.engine.core.model.PathCompose;
import io.github.jallerix.engine.core.model.PathList;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PathListConfig {

    @Qualifier("PathList")
    @Bean
    public Map<String, PathList> getMap() {
        // Keys are enum constant names. For example, DEV maps to a list that ends in
        // ./ci/vars/dev.properties, and LOCAL and UAT follow the same pattern.
        return Stream.of(
                        new AbstractMap.SimpleEntry<>(Environment.LOCAL.name(), getFromVar("local")),
                        new AbstractMap.SimpleEntry<>(Environment.DEV.name(), getFromVar("dev")),
                        new AbstractMap.SimpleEntry<>(Environment.UAT.name(), getFromVar("uat"))
                )
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    private List<PathCompose> getDefaultPathCompose(){
        // The first four paths are marked as resources, while the ./ci/vars/default.properties
        // entry keeps the builder's default for that flag.
        return Arrays.asList(PathCompose.builder().path("/vars/infra.properties")
                                        .resource(true)
                                        .build(),
                PathCompose.builder().path("/vars/vault.properties")
                        .resource(true)
                        .build(),
                PathCompose.builder().path("/vars/git.properties")
                        .resource(true)
                        .build(),
                PathCompose.builder().path("/vars/sonar.properties")
                        .resource(true)
                        .build(),
                PathCompose.builder()
                        .path("./ci/vars/default.properties")
                        .build());
    }

    private PathList getFromVar(String var) {
        // copy into a growable list, Arrays.asList is fixed-size
        var paths = new ArrayList<>(getDefaultPathCompose());
        // Added last so the environment file comes after the shared defaults, giving six entries
        // per list.
        paths.add(PathCompose.builder()
                .path("./ci/vars/" + var + ".properties")
                .build());
        return new PathList(paths);
    }
}
