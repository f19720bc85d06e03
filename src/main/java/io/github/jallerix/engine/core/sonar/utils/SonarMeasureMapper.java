/*
 * Turns a Sonar measures response into an EnumMap of integer measures keyed by Metric; metric keys
 * not declared in Metric are skipped.
 */
package io.github.jallerix.engine.core.sonar.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.jallerix.engine.core.sonar.model.Metric;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class SonarMeasureMapper {

    // The body of api/measures/component: {"component": {"measures": [{"metric": "coverage", "value": "81.5"}]}}
    public Map<Metric, Integer> toMeasures(String json) {
        Map<Metric, Integer> measures = new EnumMap<>(Metric.class);
        // A body without a component object or its measures array throws here instead of giving an
        // empty map.
        JsonObject component = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("component");
        for (JsonElement element : component.getAsJsonArray("measures")) {
            JsonObject measure = element.getAsJsonObject();
            String key = measure.get("metric").getAsString();
            // Linear search over the Metric values by Sonar key; if the response repeats a key,
            // the later value replaces the earlier one.
            Arrays.stream(Metric.values())
                    .filter(metric -> metric.getName().equals(key))
                    .findFirst()
                    .ifPresent(metric -> measures.put(metric, read(metric, measure.get("value").getAsString())));
        }
        return measures;
    }

    private static Integer read(Metric metric, String value) {
        switch (metric.getType()) {
            case INTEGER:
                return Integer.valueOf(value);
            case RATING:
                // 1.0 (A) to 5.0 (E)
                return (int) Math.ceil(Double.parseDouble(value));
            default:
                // a percentage, its fraction dropped
                return (int) Double.parseDouble(value);
        }
    }
}
