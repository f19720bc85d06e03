/*
 * Maven goal that picks the Nexus repository URL from the project's pom version, then runs a
 * registry login, an image build and a push through the shell executor. The image URL is resolved
 * once and shared by build and push together with the imageTag parameter, so both name the same
 * image. The registry password, private-key password, repository URL and service port come from
 * the env's properties.
 */
package io.github.jallerix.engine.mojos;

import io.github.jallerix.engine.core.InstructionInvoker;
import io.github.jallerix.engine.core.ShellExecutor;
import io.github.jallerix.engine.core.model.Pom;
import io.github.jallerix.engine.core.model.SemanticVersion;
import io.github.jallerix.engine.core.resolver.Resolver;
import io.github.jallerix.engine.domain.artifact.model.ArtifactRepositoryType;
import io.github.jallerix.engine.domain.artifact.model.DockerVariable;
import io.github.jallerix.engine.domain.artifact.model.NexusVariable;
import io.github.jallerix.engine.domain.docker.instructions.DockerBuildImageInstruction;
import io.github.jallerix.engine.domain.docker.instructions.DockerLoginInstruction;
import io.github.jallerix.engine.domain.docker.instructions.DockerPushImageInstruction;

import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// Logs in to the registry, builds the image of ci/build/Dockerfile and pushes it
@Mojo(name = "docker")
public class DockerMojo extends EngineMojo {

    // BuildParam.IMAGE_TAG, appended to the image URL
    @Parameter(property = "imageTag", required = true)
    private String imageTag;

    public DockerMojo() {
        // Only ShellExecutor is added to the beans the goals share.
        super(ShellExecutor.class);
    }

    @Override
    protected void execute(AnnotationConfigApplicationContext context, Resolver resolver) throws Exception {
        // Reads pom.xml of the working directory now. A version whose qualifier is exactly
        // SNAPSHOT selects SNAPSHOT; a release, another qualifier, a version that is not
        // MAJOR.MINOR.PATCH or a pom without a project version fall to RELEASE: 1.2.0-SNAPSHOT
        // gives SNAPSHOT, while 1.2.0 and 1.2 give RELEASE.
        ArtifactRepositoryType repositoryType = Pom.getINSTANCE().getSemanticVersion()
                .filter(SemanticVersion::isSnapshot)
                .map(version -> ArtifactRepositoryType.SNAPSHOT)
                .orElse(ArtifactRepositoryType.RELEASE);
        // Only the URL of the chosen repository is resolved, so the other one need not be defined
        // for the env.
        NexusVariable artifactRepository = repositoryType == ArtifactRepositoryType.SNAPSHOT
                ? NexusVariable.NEXUS_SNAPSHOT_REPOSITORY_URL
                : NexusVariable.NEXUS_RELEASE_REPOSITORY_URL;
        String imageUrl = resolver.resolve(DockerVariable.DOCKER_IMAGE_URL.getName());

        // Login, then build, then push of the same imageUrl and imageTag; the instructions run in
        // the order they are appended.
        InstructionInvoker.init(context.getBean(ShellExecutor.class))
                .append(new DockerLoginInstruction(resolver.resolve(DockerVariable.DOCKER_REGISTRY_PASSWORD.getName())))
                .append(new DockerBuildImageInstruction(imageUrl, imageTag,
                        resolver.resolve(DockerVariable.DOCKER_PRIVATE_KEY_PASSWORD.getName()),
                        resolver.resolve(artifactRepository.getName()),
                        resolver.resolve(DockerVariable.DOCKER_SERVICE_PORT.getName())))
                .append(new DockerPushImageInstruction(imageUrl, imageTag))
                .execute();
    }
}
