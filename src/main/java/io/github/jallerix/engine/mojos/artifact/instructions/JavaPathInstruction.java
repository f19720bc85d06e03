/*
 * Builds a shell command that sets JAVA_HOME to the given path: /opt/jdk gives export
 * JAVA_HOME=/opt/jdk.
 */
package io.github.jallerix.engine.mojos.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder
public class JavaPathInstruction implements Instruction {

    private static final String CMD = "export JAVA_HOME=%s";

    private final String javaHome;

    @Override
    public String getCmd() {
        return String.format(CMD, javaHome);
    }
}
