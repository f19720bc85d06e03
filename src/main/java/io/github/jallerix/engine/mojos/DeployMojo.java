/*
 * Maven goal that runs, through the shell executor, instructions for the Java home, Java version
 * and working directory, then Maven clean and deploy with the given settings file. When
 * increaseVersion is set, it then runs PomIncreaseVersionCommand and a second chain that
 * configures git from the resolved user, password and URL, commits the pom and pushes. Both chains
 * use the same Executor bean, and the second is built only after the first has returned.
 */
package io.github.jallerix.engine.mojos;

import io.github.jallerix.engine.core.InstructionInvoker;
import io.github.jallerix.engine.core.ShellExecutor;
import io.github.jallerix.engine.core.contract.Executor;
import io.github.jallerix.engine.core.model.GitVariables;
import io.github.jallerix.engine.core.resolver.Resolver;
import io.github.jallerix.engine.domain.artifact.instructions.JavaHomeInstruction;
import io.github.jallerix.engine.domain.artifact.instructions.JavaVersionInstruction;
import io.github.jallerix.engine.domain.artifact.instructions.MavenCleanInstruction;
import io.github.jallerix.engine.domain.artifact.instructions.MavenDeployArtifactInstruction;
import io.github.jallerix.engine.domain.artifact.instructions.PwdInstruction;
import io.github.jallerix.engine.mojos.artifact.PomIncreaseVersionCommand;
import io.github.jallerix.engine.mojos.artifact.instructions.GitInitConfigInstruction;
import io.github.jallerix.engine.mojos.artifact.instructions.GitPomCommitInstruction;
import io.github.jallerix.engine.mojos.artifact.instructions.GitPushInstruction;

import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// Builds and deploys the artifact, then (increaseVersion) bumps the pom's patch version and pushes it
@Mojo(name = "deploy")
public class DeployMojo extends EngineMojo {

    // The settings file passed to mvn -s
    @Parameter(property = "settings", required = true)
    private String settings;

    // BuildParam.INCREASE_VERSION
    @Parameter(property = "increaseVersion", defaultValue = "false")
    private boolean increaseVersion;

    public DeployMojo() {
        // Adds ShellExecutor and PomIncreaseVersionCommand to the context; execute looks up both
        // as beans.
        super(ShellExecutor.class, PomIncreaseVersionCommand.class);
    }

    @Override
    protected void execute(AnnotationConfigApplicationContext context, Resolver resolver) throws Exception {
        // Looked up by the Executor type; of the classes this goal registers, ShellExecutor is the
        // one extending Executor.
        Executor executor = context.getBean(Executor.class);
        InstructionInvoker.init(executor)
                .append(JavaHomeInstruction.builder().build())
                .append(JavaVersionInstruction.builder().build())
                .append(PwdInstruction.builder().build())
                .append(new MavenCleanInstruction(settings))
                .append(new MavenDeployArtifactInstruction(settings))
                .execute();
        // Without increaseVersion the version bump, commit and push are skipped.
        if (!increaseVersion)
            return;
        // The version bump runs before the git instructions are built and run, so they act on the
        // changed pom.
        context.getBean(PomIncreaseVersionCommand.class).execute();
        // The git user, password and URL are resolved only on this path, so a deploy without
        // increaseVersion needs none of them defined.
        InstructionInvoker.init(executor)
                .append(new GitInitConfigInstruction(resolver.resolve(GitVariables.GIT_USER_NAME.getName()),
                        resolver.resolve(GitVariables.GIT_PASSWORD.getName()),
                        resolver.resolve(GitVariables.GIT_URL.getName())))
                .append(GitPomCommitInstruction.builder().build())
                .append(GitPushInstruction.builder().build())
                .execute();
    }
}
