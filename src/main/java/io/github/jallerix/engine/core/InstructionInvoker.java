/*
 * Collects instructions in order and, on execute, passes each one's command string to a single
 * Executor. Instances come only from init, followed by chained append calls.
 */
package io.github.jallerix.engine.core;

import com.google.common.collect.Lists;

import io.github.jallerix.engine.core.contract.Command;
import io.github.jallerix.engine.core.contract.Executor;
import io.github.jallerix.engine.core.contract.Instruction;

import java.util.List;

public class InstructionInvoker implements Command {

    private final List<Instruction> instructions;
    private final Executor executor;

    private InstructionInvoker(Executor executor) {
        this.executor = executor;
        this.instructions = Lists.newArrayList();
    }

    public InstructionInvoker append(Instruction instruction) {
        instructions.add(instruction);
        return this;
    }

    public static InstructionInvoker init(Executor executor) {
        return new InstructionInvoker(executor);
    }

    @Override
    public void execute() throws Exception {
        // Runs the commands in append order and discards each command's output. If the executor
        // throws, the loop stops and later instructions never run.
        for (Instruction instruction : instructions) {
            executor.execute(instruction.getCmd());
        }
    }

    @Override
    public void rollback() throws Exception {
        // Always throws, so this class gives no way to undo commands that already ran.
        throw new UnsupportedOperationException("No rollback defined for multiple instructions");
    }

}
