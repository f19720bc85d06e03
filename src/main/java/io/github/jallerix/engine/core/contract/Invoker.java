/*
 * Contract for a runnable step that, unlike Command, has no rollback.
 */
package io.github.jallerix.engine.core.contract;

public interface Invoker {

    void execute() throws Exception;

}
