/*
 * Returns a fixed command that prints the shell's current working directory.
 */
package io.github.jallerix.engine.mojos.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;

import lombok.Builder;

@Builder
public class PwdInstruction implements Instruction {

    private static final String CMD = "pwd";

    @Override
    public String getCmd() {
        return CMD;
    }

}
