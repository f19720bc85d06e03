/*
 * Property keys of the Docker settings read by the docker goal: image URL, registry password,
 * private-key password and the service port passed to the image build.
 */
package io.github.jallerix.engine.domain.artifact.model;

import io.github.jallerix.engine.core.model.PropertyVariables;

public enum DockerVariable implements PropertyVariables {

    DOCKER_IMAGE_URL("docker.image.url"),
    DOCKER_REGISTRY_PASSWORD("docker.registry.password"),
    DOCKER_PRIVATE_KEY_PASSWORD("docker.privateKey.password"),
    DOCKER_SERVICE_PORT("docker.service.port")
    ;

    private String name;

    DockerVariable(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
