/*
 * Compares each targeted metric's measure with its target and returns one MetricReport per entry
 * of the target map, in Metric declaration order; measures that have no target are ignored.
 */
package io.github.jallerix.engine.core.sonar.utils;

import io.github.jallerix.engine.core.sonar.model.Metric;
import io.github.jallerix.engine.core.sonar.model.MetricReport;
import io.github.jallerix.engine.core.sonar.model.MetricTargetType;

import java.util.EnumMap;
import java.util.Map;

public class SonarMeasureValidator {

    private final Map<Metric, Integer> targets;

    public SonarMeasureValidator(Map<Metric, Integer> targets) {
        this.targets = targets;
    }

    // A metric with no measure fails
    public Map<Metric, MetricReport> perform(Map<Metric, Integer> measures) {
        Map<Metric, MetricReport> reports = new EnumMap<>(Metric.class);
        targets.forEach((metric, target) -> {
            Integer measure = measures.get(metric);
            // Both bounds are inclusive: coverage 80 against an AT_LEAST target of 80 passes,
            // while bugs 1 against an AT_MOST target of 0 fails.
            boolean success = measure != null && (metric.getTargetType() == MetricTargetType.AT_LEAST
                    ? measure >= target
                    : measure <= target);
            reports.put(metric, new MetricReport(measure, metric.getTargetType(), target, success));
        });
        return reports;
    }
}
