/*
 * Property keys of the Sonar settings: the server URL and credentials, the component analysed or
 * checked, and the target value of each Metric, which refers back to these constants.
 */
package io.github.jallerix.engine.core.sonar.model;

import io.github.jallerix.engine.core.model.PropertyVariables;

public enum SonarVariables implements PropertyVariables {

    SONAR_URL("sonar.url"),
    SONAR_LOGIN("sonar.login"),
    SONAR_PASSWORD("sonar.password"),
    SONAR_COMPONENT("sonar.component"),
    SONAR_TARGET_COVERAGE("sonar.target.coverage"),
    SONAR_TARGET_BUGS("sonar.target.bugs"),
    SONAR_TARGET_SQALE_RATING("sonar.target.sqale_rating")
    ;

    private String name;

    SonarVariables(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
