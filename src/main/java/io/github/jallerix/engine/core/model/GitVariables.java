/*
 * Enumerates the git settings, each paired with the dotted property key that getName returns.
 */
package io.github.jallerix.engine.core.model;

public enum GitVariables {

    GIT_USER_NAME("git.userName"),
    GIT_PASSWORD("git.password"),
    GIT_URL("git.url");

    private String name;

    GitVariables(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
