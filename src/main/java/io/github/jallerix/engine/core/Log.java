/*
 * Makes Maven's standard-stream plugin logger injectable as a Spring component.
 */
package io.github.jallerix.engine.core;

import org.apache.maven.plugin.logging.SystemStreamLog;
import org.springframework.stereotype.Component;

@Component
public class Log extends SystemStreamLog {
}
