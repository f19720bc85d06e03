/*
 * Builds a docker build command. The passphrase is passed as a build secret through a variable set
 * only for that command, port and artifactUrl are supplied as build args, and the image is tagged
 * with imageUrl followed directly by type.
 */
package io.github.jallerix.engine.domain.docker.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.AllArgsConstructor;
import lombok.Builder;

import static java.lang.String.format;

@Builder
@AllArgsConstructor
public class DockerBuildImageInstruction implements Instruction {

    private final static String CMD = "PRIVATE_KEY_PASSWORD=%s docker build --force-rm --no-cache --secret id=PRIVATE_KEY_PASSWORD,env=PRIVATE_KEY_PASSWORD " +
            "--build-arg SERVICE_PORT=%s --build-arg ARTIFACT_URL=%s -t %s -f ./ci/build/Dockerfile .";

    private final String imageUrl;
    private final String type;
    private final String passphrase;
    private final String artifactUrl;
    private final String port;

    @Override
    public String getCmd() {
        // Arguments fill the template in the order passphrase, port, artifactUrl, tag. For
        // example, imageUrl repo/app: with type dev gives the tag 'repo/app:dev'.
        return format(CMD, quote(passphrase), quote(port), quote(artifactUrl), quote(imageUrl + type));
    }

    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    public String getType() {
        return type;
    }
}
