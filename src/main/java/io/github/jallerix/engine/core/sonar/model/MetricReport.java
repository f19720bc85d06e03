/*
 * Outcome of one metric check, printed for example as "FAILED: measure missing, target AT_MOST 0";
 * only success has a getter.
 */
package io.github.jallerix.engine.core.sonar.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class MetricReport {

    private final Integer measure;
    private final MetricTargetType targetType;
    private final Integer target;
    @Getter
    private final boolean success;

    @Override
    public String toString() {
        return String.format("%s: measure %s, target %s %d",
                success ? "OK" : "FAILED", measure == null ? "missing" : measure, targetType, target);
    }
}
