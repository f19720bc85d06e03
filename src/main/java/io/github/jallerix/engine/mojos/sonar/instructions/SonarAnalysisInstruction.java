/*
 * Builds a Maven command line that runs clean, install and Sonar analysis, inserting the host URL,
 * login and project key into the format string exactly as given, with no quoting.
 */
package io.github.jallerix.engine.mojos.sonar.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class SonarAnalysisInstruction implements Instruction {

    private static final String COMMAND =
            "mvn clean install sonar:sonar -Dsonar.host.url=%s -Dsonar.login=%s -Dsonar.projectKey=%s";

    private String sonarUrl;
    private String loginKey;
    private String projectKey;

    @Override
    public String getCmd() {

        return String.format(COMMAND, sonarUrl, loginKey, projectKey);
    }
}
