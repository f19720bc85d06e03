/*
 * Maven goal that gives SonarCheckQualityCommand the env's resolver and runs it; the command is
 * the only class this goal adds to the context.
 */
package io.github.jallerix.engine.mojos;

import io.github.jallerix.engine.core.resolver.Resolver;
import io.github.jallerix.engine.mojos.sonar.commands.SonarCheckQualityCommand;

import org.apache.maven.plugins.annotations.Mojo;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// Checks the Sonar measures of the component against their targets
@Mojo(name = "sonar-check")
public class SonarCheckMojo extends EngineMojo {

    public SonarCheckMojo() {
        super(SonarCheckQualityCommand.class);
    }

    @Override
    protected void execute(AnnotationConfigApplicationContext context, Resolver resolver) throws Exception {
        SonarCheckQualityCommand command = context.getBean(SonarCheckQualityCommand.class);
        // The resolver is created only after the context is refreshed and is not a bean, so it has
        // to be set by hand before execute.
        command.setResolver(resolver);
        command.execute();
    }
}
