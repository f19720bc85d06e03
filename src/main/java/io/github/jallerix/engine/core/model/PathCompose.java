package io.github.jallerix.engine.core.model;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class PathCompose {

    private final String path;

    // true: a classpath resource of the plugin, false: a file relative to the working directory
    private final boolean resource;
}
