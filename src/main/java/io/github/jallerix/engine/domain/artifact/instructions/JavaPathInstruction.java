/*
 * Builds a shell command that exports JAVA_HOME as the quoted javaHome path.
 */
package io.github.jallerix.engine.domain.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;
import lombok.AllArgsConstructor;
import lombok.Builder;

import static java.lang.String.format;

@Builder
@AllArgsConstructor
public class JavaPathInstruction implements Instruction {

    private final static String CMD = "export JAVA_HOME=%s";

    private final String javaHome;

    @Override
    public String getCmd() {
        return format(CMD, quote(javaHome));
    }

    /**
     * Wraps the value in single quotes and turns each ' into '\'' so the shell reads it literally.
     * For example, it's becomes 'it'\''s', and null becomes 'null'.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }
}
