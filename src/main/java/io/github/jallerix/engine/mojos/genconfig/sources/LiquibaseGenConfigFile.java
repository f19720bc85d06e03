/*
 * Generates the Liquibase properties file from the template beside it under src/main/resources/db,
 * and can be selected by the LIQUIBASE qualifier.
 */
package io.github.jallerix.engine.mojos.genconfig.sources;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
@Qualifier("LIQUIBASE")
public class LiquibaseGenConfigFile extends FileGenerator {
    @Override
    public String getTemplatePath() {
        return "src/main/resources/db/liquibase-template.properties";
    }

    @Override
    public String getOutputPath() {
        return "src/main/resources/db/liquibase.properties";
    }
}
