/*
 * Supplies the Liquibase template path and output path, both relative strings under
 * src/main/resources/db, to the FileGenerator base, and registers itself as a Spring component
 * qualified LIQUIBASE.
 */
package io.github.jallerix.engine.mojos.genconfig;

import io.github.jallerix.engine.mojos.genconfig.sources.FileGenerator;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
@Qualifier("LIQUIBASE")
public class LiquibaseGenConfigCommand extends FileGenerator {

    @Override
    public String getTemplatePath() {
        return "src/main/resources/db/liquibase-template.properties";
    }

    @Override
    public String getOutputPath() {
        return "src/main/resources/db/liquibase.properties";
    }
}
