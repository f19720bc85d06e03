/*
 * Fixed set of three build parameter constants with no attached data.
 */
package io.github.jallerix.engine.core.model;

public enum BuildParam {
    ENV, INCREASE_VERSION, IMAGE_TAG
}
