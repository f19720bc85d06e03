/*
 * Checks a Sonar project's measures against configured targets. Execute builds a client from the
 * resolver's URL, login and password, then fetches measures for the resolved component. It
 * compares them with one target per Metric constant, also read through the resolver. Each metric's
 * report is logged, and the command throws if any report is not a success. setResolver must be
 * called before execute, since every lookup goes through the resolver.
 */
package io.github.jallerix.engine.mojos.sonar.commands;

import io.github.jallerix.engine.core.contract.Command;
import io.github.jallerix.engine.core.resolver.Resolver;
import io.github.jallerix.engine.core.sonar.api.SonarMeasuresApi;
import io.github.jallerix.engine.core.sonar.model.Metric;
import io.github.jallerix.engine.core.sonar.model.MetricReport;
import io.github.jallerix.engine.core.sonar.model.SonarVariables;
import io.github.jallerix.engine.core.sonar.utils.SonarMeasureValidator;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonar.wsclient.SonarClient;
import org.springframework.stereotype.Component;

@Component
public class SonarCheckQualityCommand implements Command {

    private static final Logger log = LoggerFactory.getLogger(SonarCheckQualityCommand.class);

    /**
     * Set only through setResolver and null until then, so execute and getTarget depend on that
     * call coming first.
     */
    private Resolver resolver;

    @Override
    public void execute() throws Exception {

        SonarClient client = SonarClient.builder()
                .url(resolver.resolve(SonarVariables.SONAR_URL.getName()))
                .login(resolver.resolve(SonarVariables.SONAR_LOGIN.getName()))
                .password(resolver.resolve(SonarVariables.SONAR_PASSWORD.getName()))
                .build();

        SonarMeasuresApi sonarMeasuresApi = new SonarMeasuresApi(client);
        String component = resolver.resolve(SonarVariables.SONAR_COMPONENT.getName());
        Map<Metric, Integer> measures = sonarMeasuresApi.calculate(component);
        // A single failed metric fails the whole check; the exception gives no per-metric detail,
        // which appears only in the log lines written by validate.
        boolean isValid = this.validate(measures);
        if (!isValid)
            throw new Exception("Quality Check failed");
    }

    @Override
    public void rollback() throws Exception {

        // Always throws, so a quality check cannot be undone by callers that roll back commands.
        throw new UnsupportedOperationException("No rollback is specified for sonar check quality");
    }

    private boolean validate(Map<Metric, Integer> measures) {

        Map<Metric, Integer> targets = this.buildMetricTarget();
        SonarMeasureValidator validator = new SonarMeasureValidator(targets);
        Map<Metric, MetricReport> validations = validator.perform(measures);
        // Every report is logged before the overall result is computed, so all failing metrics
        // show up, not just the first.
        validations.entrySet().forEach(entry -> log.info(String.format("[%s] %s", entry.getKey().getName(), entry.getValue())));

        // True only when every report succeeds; allMatch also returns true for an empty map.
        return validations.entrySet().stream()
                .map(Map.Entry::getValue)
                .allMatch(MetricReport::isSuccess);
    }

    private Map<Metric, Integer> buildMetricTarget() {

        // Builds one entry per Metric.values() element, keyed by the element itself; the parallel
        // stream may call getTarget, and so the resolver, from several threads.
        return Arrays.asList(Metric.values())
                .parallelStream()
                .collect(Collectors.toMap(Function.identity(), this::getTarget));
    }

    private Integer getTarget(Metric metric) {

        SonarVariables property = metric.getTargetValueProperty();
        String value = resolver.resolve(property.getName());

        // Trimming accepts padded values, e.g. " 80 " gives 80; a non-numeric value throws
        // NumberFormatException and aborts the check after measures were fetched but before any
        // comparison.
        return Integer.valueOf(value.trim());
    }

    public void setResolver(Resolver resolver) {

        this.resolver = resolver;
    }
}
