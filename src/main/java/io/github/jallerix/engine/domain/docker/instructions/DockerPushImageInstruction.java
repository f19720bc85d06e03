/*
 * Builds a docker push for the tag imageUrl plus type, and the shell exits with status 1 if the
 * push fails.
 */
package io.github.jallerix.engine.domain.docker.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.AllArgsConstructor;
import lombok.Builder;

import static java.lang.String.format;

@Builder
@AllArgsConstructor
public class DockerPushImageInstruction implements Instruction {

    private final static String CMD = "docker push %s || exit 1";

    private final String imageUrl;
    private final String type;

    @Override
    public String getCmd() {
        // Concatenates the same way as DockerBuildImageInstruction, so equal imageUrl and type
        // values push the image that the build tagged.
        return format(CMD, quote(imageUrl + type));
    }

    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }
}
