/*
 * Command that raises the patch part of the singleton Pom's semantic version and writes the new
 * version back to the Pom. It does nothing when the Pom has no semantic version. Rollback is not
 * supported.
 */
package io.github.jallerix.engine.mojos.artifact;

import io.github.jallerix.engine.core.contract.Command;
import io.github.jallerix.engine.core.model.Pom;
import io.github.jallerix.engine.core.model.SemanticVersion;

import java.util.Optional;

import org.springframework.stereotype.Component;

@Component
public class PomIncreaseVersionCommand implements Command {

    @Override
    public void execute() throws Exception {
        Pom pom = Pom.getINSTANCE();
        Optional<String> newVersion = pom.getSemanticVersion()
                .map(SemanticVersion::incrementPatch)
                .map(SemanticVersion::toString);
        newVersion.ifPresent(pom::updateVersion);

    }

    @Override
    public void rollback() throws Exception {
        // Callers cannot undo this command, since rollback always throws.
        throw new UnsupportedOperationException("No rollback is specified for artifact commands");
    }
}
