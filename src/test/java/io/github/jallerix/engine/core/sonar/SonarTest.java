/*
 * Checks the Sonar measure pipeline in two steps: the mapper turning a measures JSON body into
 * integer values per Metric, and the validator comparing such values with per-metric targets.
 */
package io.github.jallerix.engine.core.sonar;

import io.github.jallerix.engine.core.sonar.model.Metric;
import io.github.jallerix.engine.core.sonar.model.MetricReport;
import io.github.jallerix.engine.core.sonar.utils.SonarMeasureMapper;
import io.github.jallerix.engine.core.sonar.utils.SonarMeasureValidator;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SonarTest {

    @Test
    void mapperReadsEachMeasureByItsType() {
        String body = "{\"component\":{\"key\":\"demo\",\"measures\":["
                + "{\"metric\":\"coverage\",\"value\":\"81.9\"},"
                + "{\"metric\":\"bugs\",\"value\":\"2\"},"
                + "{\"metric\":\"sqale_rating\",\"value\":\"2.0\"},"
                + "{\"metric\":\"ncloc\",\"value\":\"1200\"}]}}";
        // 81.9 is expected as 81 and 2.0 as 2; ncloc does not appear in the result.
        assertEquals(Map.of(Metric.COVERAGE, 81, Metric.BUGS, 2, Metric.SQALE_RATING, 2),
                new SonarMeasureMapper().toMeasures(body));
    }

    @Test
    void validatorChecksAtLeastAtMostAndAMissingMeasure() {
        SonarMeasureValidator validator = new SonarMeasureValidator(Map.of(Metric.COVERAGE, 80, Metric.BUGS, 0, Metric.SQALE_RATING, 1));

        // Values equal to their targets pass, so both bounds are inclusive.
        Map<Metric, MetricReport> passed = validator.perform(Map.of(Metric.COVERAGE, 80, Metric.BUGS, 0, Metric.SQALE_RATING, 1));
        assertTrue(passed.values().stream().allMatch(MetricReport::isSuccess));

        // Coverage 79 falls below its 80 minimum and one bug exceeds the maximum of 0;
        // SQALE_RATING is omitted to test the missing case.
        Map<Metric, MetricReport> failed = validator.perform(Map.of(Metric.COVERAGE, 79, Metric.BUGS, 1));
        assertFalse(failed.get(Metric.COVERAGE).isSuccess());
        assertFalse(failed.get(Metric.BUGS).isSuccess());
        assertFalse(failed.get(Metric.SQALE_RATING).isSuccess());
        // A missing measure fails with a message that still names its target.
        assertEquals("FAILED: measure missing, target AT_MOST 1", failed.get(Metric.SQALE_RATING).toString());
    }
}
