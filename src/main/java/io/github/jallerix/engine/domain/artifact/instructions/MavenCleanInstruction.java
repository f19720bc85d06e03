/*
 * Builds a Maven command that runs clean and package with tests skipped, using the quoted settings
 * file and forcing snapshot updates with -U.
 */
package io.github.jallerix.engine.domain.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.AllArgsConstructor;
import lombok.Builder;

import static java.lang.String.format;

@Builder
@AllArgsConstructor
public class MavenCleanInstruction implements Instruction {

    private final static String CMD = "mvn -U -s %s clean package -DskipTests";

    private final String settings;

    @Override
    public String getCmd() {
        return format(CMD, quote(settings));
    }

    /**
     * Single-quote escaping, so a settings path containing spaces stays one argument.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }
}
