/*
 * Fixes the generation to a template and output pair of Liquibase properties files under
 * src/main/resources/db, registered as a qualified, named Spring component.
 */
package io.github.jallerix.engine.mojos.genconfig.generator;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Qualifier("LIQUIBASE")
@Component("liquibaseAppConfigFile")
public class LiquibaseGenConfigFile extends AppConfigFile {

    @Override
    public String getTemplatePath() {
        return "src/main/resources/db/liquibase-template.properties";
    }

    @Override
    public String getOutputPath() {
        return "src/main/resources/db/liquibase.properties";
    }
}
