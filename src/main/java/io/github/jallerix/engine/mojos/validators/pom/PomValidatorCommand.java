/*
 * Validates the shared Pom instance. Execute fails unless the project version is a SNAPSHOT and
 * snapshotsCount is at most one. Rollback always throws.
 */
package io.github.jallerix.engine.mojos.validators.pom;

import io.github.jallerix.engine.core.contract.Command;
import io.github.jallerix.engine.core.model.Pom;
import io.github.jallerix.engine.core.model.SemanticVersion;

import org.springframework.stereotype.Component;

@Component
public class PomValidatorCommand implements Command {

    @Override
    public void execute() throws Exception {

        Pom pom = Pom.getINSTANCE();

        // An empty semantic version counts as invalid, just like a released version.
        boolean isValid = pom.getSemanticVersion()
                .map(SemanticVersion::isSnapshot)
                .orElse(false);

        if (!isValid)
            throw new Exception("Not valid pom, you should have SNAPSHOT as qualifier in the version");

        // Reached only when the version check passed; a count of 1 passes, while 2 or more throws.
        isValid = pom.snapshotsCount() <= 1;

        if (!isValid)
            throw new Exception("Pom shouldn't not have more than 1 SNAPSHOT versions among plugins and dependencies. Only work with released artifacts");
    }

    @Override
    public void rollback() throws Exception {

        throw new UnsupportedOperationException("No rollback is specified for artifact commands");
    }
}
