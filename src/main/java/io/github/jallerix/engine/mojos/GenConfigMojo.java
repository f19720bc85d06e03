/*
 * Maven goal that gives the TokenReplacement bean the env's resolver, picks the FileGenerator bean
 * qualified "LIQUIBASE" and runs GenConfigCommand with it.
 */
package io.github.jallerix.engine.mojos;

import io.github.jallerix.engine.core.resolver.Resolver;
import io.github.jallerix.engine.core.resolver.TokenReplacement;
import io.github.jallerix.engine.mojos.genconfig.GenConfigCommand;
import io.github.jallerix.engine.mojos.genconfig.sources.FileGenerator;
import io.github.jallerix.engine.mojos.genconfig.sources.LiquibaseGenConfigFile;

import org.apache.maven.plugins.annotations.Mojo;
import org.springframework.beans.factory.annotation.BeanFactoryAnnotationUtils;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// Writes src/main/resources/db/liquibase.properties from liquibase-template.properties, every ${key} resolved
@Mojo(name = "genconfig")
public class GenConfigMojo extends EngineMojo {

    public GenConfigMojo() {
        super(TokenReplacement.class, LiquibaseGenConfigFile.class);
    }

    @Override
    protected void execute(AnnotationConfigApplicationContext context, Resolver resolver) throws Exception {
        // The resolver is set on the shared TokenReplacement bean before the command runs, so
        // whatever uses that bean while generating resolves against this env.
        context.getBean(TokenReplacement.class).setResolver(resolver);
        // Lookup by type and qualifier; it throws if no FileGenerator bean carries the LIQUIBASE
        // qualifier.
        FileGenerator generator = BeanFactoryAnnotationUtils.qualifiedBeanOfType(context.getBeanFactory(), FileGenerator.class, "LIQUIBASE");
        new GenConfigCommand(generator).execute();
    }
}
