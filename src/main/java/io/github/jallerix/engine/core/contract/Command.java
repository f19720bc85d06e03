/*
 * Contract for an action that can be run and undone; either step may throw.
 */
package io.github.jallerix.engine.core.contract;

public interface Command {

    void execute() throws Exception;
    void rollback() throws Exception;

}
