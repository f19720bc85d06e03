/*
 * Lists two threshold directions for a metric target: AT_LEAST and AT_MOST.
 */
package io.github.jallerix.engine.core.sonar.model;

public enum MetricTargetType {
    AT_LEAST,
    AT_MOST
}
