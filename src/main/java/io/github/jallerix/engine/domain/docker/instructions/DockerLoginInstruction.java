/*
 * Builds a docker login command for the fixed user pipeline-user, with echo feeding the password
 * on stdin.
 */
package io.github.jallerix.engine.domain.docker.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.AllArgsConstructor;
import lombok.Builder;

import static java.lang.String.format;

@Builder
@AllArgsConstructor
public class DockerLoginInstruction implements Instruction {

    private final static String CMD = "echo %s | docker login --username pipeline-user --password-stdin";

    private final String password;

    @Override
    public String getCmd() {
        // Quoting keeps the password a single literal echo argument, so the shell does not expand
        // spaces or $ in it.
        return format(CMD, quote(password));
    }

    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }
}
