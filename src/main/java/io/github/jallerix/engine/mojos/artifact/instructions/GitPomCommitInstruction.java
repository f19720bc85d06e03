/*
 * Builds a command that stages pom.xml, discards the other unstaged changes, switches to develop
 * and commits with a fixed message.
 */
package io.github.jallerix.engine.mojos.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;

import lombok.Builder;

@Builder
public class GitPomCommitInstruction implements Instruction {

    /**
     * pom.xml is added before "git checkout ." so that the checkout does not revert the version
     * change.
     */
    private static final String CMD = "git add %s && git checkout . && git checkout %s && git commit -m \"%s\"";

    private static final String POM_FILE = "pom.xml";
    private static final String COMMIT_MESSAGE = "Increasing version post release";
    private static final String GIT_BRANCH = "develop";

    @Override
    public String getCmd() {
        return String.format(CMD, POM_FILE, GIT_BRANCH, COMMIT_MESSAGE);
    }
}
