/*
 * Runs a command line through sh -c with extra environment variables, logging each line of its
 * combined output and collecting it into the returned string. A non-zero exit status throws
 * AbortPipelineException instead of returning. The logger is injected by Spring, so the executor
 * works only when obtained as a bean.
 */
package io.github.jallerix.engine.core;

import io.github.jallerix.engine.core.contract.Executor;
import io.github.jallerix.engine.core.exceptions.AbortPipelineException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ShellExecutor extends Executor {

    @Autowired
    private Log logger;

    // Runs the command through a shell, with the given environment added, and logs its output
    @Override
    public String execute(final String cmd, final Map<String, String> env) throws IOException, InterruptedException {
        // Standard error is merged into standard output, so one reader drains both and error lines
        // also reach the log and the result.
        ProcessBuilder builder = new ProcessBuilder("sh", "-c", cmd).redirectErrorStream(true);
        // Entries of env are added to the inherited environment and replace any variable of the
        // same name.
        builder.environment().putAll(env);
        Process process = builder.start();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            // The output is read to its end before waitFor, so a process that writes a lot cannot
            // stall on a full pipe while this thread waits for it.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                logger.info(line);
                output.append(line).append(System.lineSeparator());
            }
        }
        int exitCode = process.waitFor();
        if (exitCode != 0)
            throw new AbortPipelineException("Pipeline aborted: a command exited with code " + exitCode);
        return output.toString();
    }
}
