/*
 * Gathers the local and dev path-list beans, injected by qualifier, into a map keyed by the
 * Environment names LOCAL and DEV.
 */
package io.github.jallerix.engine.core.resolver.path;

import io.github.jallerix.engine.core.model.Environment;
import io.github.jallerix.engine.core.model.PathList;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class PathProviderModule {

  @Autowired
  @Qualifier("local")
  private PathList localPathProvider;
  @Autowired
  @Qualifier("dev")
  private PathList devPathProvider;

  public Map<String, PathList> getMap() {
    // A fresh map is built on each call; the two keys are distinct, so toMap never meets the
    // duplicate key it would reject.
    return Stream.of(
        new AbstractMap.SimpleEntry<>(Environment.LOCAL.name(), this.localPathProvider),
        new AbstractMap.SimpleEntry<>(Environment.DEV.name(), this.devPathProvider))
        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
  }
}
