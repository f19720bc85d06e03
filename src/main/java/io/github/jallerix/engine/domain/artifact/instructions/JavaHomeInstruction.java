/*
 * Supplies a fixed shell command that prints the JAVA_HOME environment variable, exposed through
 * the Instruction contract.
 */
package io.github.jallerix.engine.domain.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.Builder;

@Builder
public class JavaHomeInstruction implements Instruction {
    private final static String CMD = "echo ${JAVA_HOME}";

    @Override
    public String getCmd() {
        return CMD;
    }
}
