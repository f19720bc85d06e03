/*
 * Pushes tags to origin first, then the current branch; the second push runs only if the first
 * succeeds.
 */
package io.github.jallerix.engine.mojos.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;

import lombok.Builder;

@Builder
public class GitPushInstruction implements Instruction {

    private static final String CMD = "git push origin --tags && git push origin";

    @Override
    public String getCmd() {
        return CMD;
    }
}
