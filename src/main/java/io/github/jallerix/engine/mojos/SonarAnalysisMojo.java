/*
 * Maven goal that runs a single SonarAnalysisInstruction through the shell executor, with the
 * Sonar URL, login and component key resolved from the env's properties.
 */
package io.github.jallerix.engine.mojos;

import io.github.jallerix.engine.core.InstructionInvoker;
import io.github.jallerix.engine.core.ShellExecutor;
import io.github.jallerix.engine.core.resolver.Resolver;
import io.github.jallerix.engine.core.sonar.model.SonarVariables;
import io.github.jallerix.engine.mojos.sonar.instructions.SonarAnalysisInstruction;

import org.apache.maven.plugins.annotations.Mojo;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// Runs the Sonar scanner (mvn sonar:sonar) on the project
@Mojo(name = "sonar-analysis")
public class SonarAnalysisMojo extends EngineMojo {

    public SonarAnalysisMojo() {
        super(ShellExecutor.class);
    }

    @Override
    protected void execute(AnnotationConfigApplicationContext context, Resolver resolver) throws Exception {
        // If the instruction's command exits with a non-zero status, ShellExecutor throws
        // AbortPipelineException, which EngineMojo turns into MojoFailureException.
        InstructionInvoker.init(context.getBean(ShellExecutor.class))
                .append(new SonarAnalysisInstruction(resolver.resolve(SonarVariables.SONAR_URL.getName()),
                        resolver.resolve(SonarVariables.SONAR_LOGIN.getName()),
                        resolver.resolve(SonarVariables.SONAR_COMPONENT.getName())))
                .execute();
    }
}
