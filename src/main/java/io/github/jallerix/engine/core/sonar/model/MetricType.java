/*
 * Lists the value kinds a metric can carry: a rating, an integer or a double.
 */
package io.github.jallerix.engine.core.sonar.model;

public enum MetricType {
    RATING,
    INTEGER,
    DOUBLE
}
