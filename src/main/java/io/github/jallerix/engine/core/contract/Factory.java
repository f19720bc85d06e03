/*
 * Builds a T from a string-keyed context map; building may throw any exception.
 */
package io.github.jallerix.engine.core.contract;

import java.util.Map;

public interface Factory<T> {

    T build(final Map<String, String> context) throws Exception;

}
