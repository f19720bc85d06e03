/*
 * Builds a Maven command that cleans and deploys the project. It forces updates, uses the given
 * settings file and passes a gpg.passphrase property.
 */
package io.github.jallerix.engine.mojos.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class MavenDeployArtifactInstruction implements Instruction {

    private static final String CMD = "mvn -U -s %s clean deploy -Dgpg.passphrase=YOUR_GPG_PASSPHRASE";

    private final String settings;

    @Override
    public String getCmd() {
        return String.format(CMD, settings);
    }
}
