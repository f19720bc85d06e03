/*
 * Shared base of the goals: execute() builds a fresh Spring context of the common beans plus the
 * classes a subclass passes to its constructor, gets a resolver for the env parameter, and hands
 * both to the subclass's execute. Any failure, AbortPipelineException included, is rethrown as
 * MojoFailureException with the same message, which fails the Maven build.
 */
package io.github.jallerix.engine.mojos;

import io.github.jallerix.engine.core.Log;
import io.github.jallerix.engine.core.exceptions.AbortPipelineException;
import io.github.jallerix.engine.core.model.BuildParam;
import io.github.jallerix.engine.core.resolver.Resolver;
import io.github.jallerix.engine.core.resolver.ResolverBuilder;
import io.github.jallerix.engine.core.resolver.path.PathResolverFactory;
import io.github.jallerix.engine.domain.resolver.PathListConfig;

import java.util.Map;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Parameter;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// The start-up that the goals share: a Spring context of the classes a goal uses, and the resolver of its env
public abstract class EngineMojo extends AbstractMojo {

    /**
     * Passed to the resolver factory as the value of BuildParam.ENV.
     */
    @Parameter(property = "env", defaultValue = "local")
    private String env;

    private final Class<?>[] components;

    protected EngineMojo(Class<?>... components) {
        this.components = components;
    }

    protected abstract void execute(AnnotationConfigApplicationContext context, Resolver resolver) throws Exception;

    @Override
    public void execute() throws MojoFailureException {
        // try-with-resources closes the context, and with it its beans, after success and after
        // failure alike.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            context.register(Log.class, PathListConfig.class, ResolverBuilder.class, PathResolverFactory.class);
            // The subclass's classes are registered with the common ones before the single
            // refresh, so one context creates and wires them together, for example Log into
            // ShellExecutor.
            context.register(components);
            context.refresh();
            // Created after refresh because it is taken from a bean; the map holds one entry,
            // BuildParam.ENV mapped to the env parameter.
            Resolver resolver = context.getBean(PathResolverFactory.class).getResolver(Map.of(BuildParam.ENV.name(), env));
            execute(context, resolver);
        } catch (Exception | AbortPipelineException e) {
            throw new MojoFailureException(e.getMessage(), e);
        }
    }
}
