/*
 * Four environment constants, declared in the order DEFAULT, LOCAL, DEV, UAT.
 */
package io.github.jallerix.engine.core.model;

public enum Environment {
    DEFAULT, LOCAL, DEV, UAT
}
