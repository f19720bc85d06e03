/*
 * Supplies a fixed command that asks the Java compiler to report its version, exposed through the
 * Instruction contract.
 */
package io.github.jallerix.engine.domain.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.Builder;

@Builder
public class JavaVersionInstruction implements Instruction {

    private final static String CMD = "javac -version";

    @Override
    public String getCmd() {
        return CMD;
    }
}
