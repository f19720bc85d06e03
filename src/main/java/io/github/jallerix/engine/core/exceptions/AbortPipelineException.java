/*
 * Extends Error rather than Exception, so catch (Exception) blocks do not stop it.
 */
package io.github.jallerix.engine.core.exceptions;

public class AbortPipelineException extends Error {

    public AbortPipelineException(String message) {
        super(message);
    }

}
