/*
 * Runs a command string with extra environment variables and returns a string. The single-argument
 * overload delegates with an empty map.
 */
package io.github.jallerix.engine.core.contract;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public abstract class Executor {

    public abstract String execute(final String cmd, final Map<String, String> env) throws IOException, InterruptedException;

    public String execute(final String cmd) throws IOException, InterruptedException {
        return execute(cmd, Collections.emptyMap());
    }
}
