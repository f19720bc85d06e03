/*
 * Fetches one component's measures from the SonarQube web API in a single GET. The metricKeys
 * parameter requests every Metric constant. The raw response text goes to SonarMeasureMapper,
 * which turns it into a map keyed by Metric.
 */
package io.github.jallerix.engine.core.sonar.api;

import com.google.common.collect.ImmutableMap;

import io.github.jallerix.engine.core.sonar.model.Metric;
import io.github.jallerix.engine.core.sonar.utils.SonarMeasureMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.sonar.wsclient.SonarClient;

public class SonarMeasuresApi {

    private static final String METRIC_REST_ENDPOINT = "api/measures/component";
    private final SonarClient sonarClient;
    private final SonarMeasureMapper mapper;

    public SonarMeasuresApi(SonarClient sonarClient) {
        this.sonarClient = sonarClient;
        this.mapper = new SonarMeasureMapper();
    }

    public Map<Metric, Integer> calculate(String component) {
        // Keys follow the enum's declaration order.
        List<String> metrics = Arrays.asList(Metric.values())
                .stream().map(Metric::getName).collect(Collectors.toList());
        // Keys are joined with commas, so keys a and b give "a,b".
        Map<String, Object> params = ImmutableMap.of("component", component, "metricKeys", String.join(",", metrics));
        String response = sonarClient.get(METRIC_REST_ENDPOINT, params);
        return this.mapper.toMeasures(response);
    }
}
