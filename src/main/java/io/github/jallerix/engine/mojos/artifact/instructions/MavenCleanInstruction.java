/*
 * Builds a Maven command that forces updates (-U) and uses the given settings file. It then cleans
 * and packages the project, skipping tests.
 */
package io.github.jallerix.engine.mojos.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder
public class MavenCleanInstruction implements Instruction {

    private static final String CMD = "mvn -U -s %s clean package -DskipTests";

    private final String settings;

    @Override
    public String getCmd() {
        return String.format(CMD, settings);
    }
}
