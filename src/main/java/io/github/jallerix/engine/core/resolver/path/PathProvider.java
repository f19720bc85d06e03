/*
 * Declares the named path-list beans: default holds only ci/vars/default.properties, while dev and
 * local each hold that same default file followed by their own file.
 */
package io.github.jallerix.engine.core.resolver.path;

import io.github.jallerix.engine.core.model.PathCompose;
import io.github.jallerix.engine.core.model.PathList;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PathProvider {

  @Qualifier("default")
  @Bean
  public PathList getDefault() {
    return new PathList(
        Arrays.asList(PathCompose.builder().path("ci/vars/default.properties").build()));
  }

  @Qualifier("dev")
  @Bean
  public PathList getDev() {
     return getFromVar("dev");
  }

  @Qualifier("local")
  @Bean
  public PathList getLocal() {
    return getFromVar("local");
  }

  /**
   * The first path is copied from the default list, so for var "dev" the result is
   * ci/vars/default.properties followed by ci/vars/dev.properties.
   */
  private PathList getFromVar(String var) {
    return new PathList(
        Arrays.asList(
            PathCompose.builder().path(getDefault().getPaths().get(0).getPath()).build(),
            PathCompose.builder().path("ci/vars/" + var + ".properties").build()));
  }
}
