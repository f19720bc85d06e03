/*
 * Each Sonar metric the plugin checks, with its Sonar key, how its value is read, whether the
 * measure must be at least or at most the target, and the property that holds that target.
 */
package io.github.jallerix.engine.core.sonar.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum Metric {

    COVERAGE("coverage", MetricType.DOUBLE, MetricTargetType.AT_LEAST, SonarVariables.SONAR_TARGET_COVERAGE),
    BUGS("bugs", MetricType.INTEGER, MetricTargetType.AT_MOST, SonarVariables.SONAR_TARGET_BUGS),
    SQALE_RATING("sqale_rating", MetricType.RATING, MetricTargetType.AT_MOST, SonarVariables.SONAR_TARGET_SQALE_RATING);

    // The Sonar metric key
    private final String name;
    private final MetricType type;
    private final MetricTargetType targetType;
    private final SonarVariables targetValueProperty;
}
