/*
 * Generates a config file by reading a template line by line, passing each line through the
 * injected token replacer, and writing the result to the output path the subclass supplies. The
 * replacer's resolver must be set before generate runs.
 */
package io.github.jallerix.engine.mojos.genconfig.generator;

import io.github.jallerix.engine.core.model.Environment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AppConfigFile {
    private Environment env;
    @Autowired
    private TokenReplacement tokenReplacement;

    public abstract String getTemplatePath();

    public abstract String getOutputPath();

    public Path generate() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(this.getTemplatePath()));

        List<String> replacedLines = lines.stream()
                .map(line -> tokenReplacement.replace(line))
                .collect(Collectors.toList());
        // Relative paths resolve against the working directory, and an existing output file is
        // truncated and overwritten.
        return Files.write(Paths.get(this.getOutputPath()), replacedLines);
    }

    public Environment getEnv() {
        return env;
    }

    public void setEnv(Environment env) {
        this.env = env;
    }
}
