/*
 * Supplies one command string, which InstructionInvoker hands to an Executor.
 */
package io.github.jallerix.engine.core.contract;

public interface Instruction {

    String getCmd();

}
