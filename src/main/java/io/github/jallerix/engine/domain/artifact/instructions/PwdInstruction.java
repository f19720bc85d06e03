/*
 * Supplies the fixed pwd command, which prints the current working directory, through the
 * Instruction contract.
 */
package io.github.jallerix.engine.domain.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.Builder;

@Builder
public class PwdInstruction implements Instruction {

    private final static String CMD = "pwd";

    @Override
    public String getCmd() {
        return CMD;
    }
}
