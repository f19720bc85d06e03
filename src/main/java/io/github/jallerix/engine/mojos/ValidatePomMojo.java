package io.github.jallerix.engine.mojos;

import io.github.jallerix.engine.mojos.validators.pom.PomValidatorCommand;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;

// Checks the pom.xml of the project: a SNAPSHOT version, released dependencies and plugins
@Mojo(name = "validate-pom")
public class ValidatePomMojo extends AbstractMojo {

    @Override
    public void execute() throws MojoFailureException {
        try {
            new PomValidatorCommand().execute();
        } catch (Exception e) {
            throw new MojoFailureException(e.getMessage(), e);
        }
    }
}
