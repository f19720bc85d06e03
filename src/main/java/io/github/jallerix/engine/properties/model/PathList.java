/*
 * Holds an ordered list of property file paths; Lombok generates the constructor, accessors,
 * equals and hashCode.
 */
package io.github.jallerix.engine.properties.model;

import io.github.jallerix.engine.core.model.PathCompose;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class PathList {

    private List<PathCompose> paths;

}
