/*
 * Wraps a list of PathCompose values; Lombok @Data generates its getters, setters, equals and
 * toString.
 */
package io.github.jallerix.engine.core.model;

import java.util.List;

import lombok.Data;

@Data
public class PathList {
    private List<PathCompose> paths;

    public PathList(List<PathCompose> paths) {
        this.paths = paths;
    }
}
