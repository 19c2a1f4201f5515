/*
 * Sets where every project resolves dependencies from and adds the ones it always gets. Gradle
 * searches the repositories in declared order: the local Maven cache, then JCenter, then a Spring
 * milestone repository. Lombok and the Spring Boot configuration processor are added as
 * compile-only dependencies, and Spring Boot's logging starter is excluded from every
 * configuration.
 */
package com.quaderia.scramble.gradle.javadefaults;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.dsl.DependencyHandler;
import org.gradle.api.artifacts.dsl.RepositoryHandler;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;

public class ConfigureDependenciesAction implements Action<Project> {

    @Override
    public void execute(Project target) {
        RepositoryHandler repositories = target.getRepositories();

        repositories.mavenLocal();
        repositories.jcenter();
        repositories.maven((MavenArtifactRepository repository) ->
            repository.setUrl(URI.create("https://repo.spring.io/libs-milestone")));

        DependencyHandler dependencies = target.getDependencies();

        // No version is given, so these coordinates resolve only if something else supplies one.
        dependencies.add("compileOnly", "org.projectlombok:lombok");
        dependencies.add("compileOnly", "org.springframework.boot:spring-boot-configuration-processor");

        // all() also runs on configurations created later, so they get the exclusion too.
        target.getConfigurations().all((Configuration configuration) -> {
            Map<String, String> excludeLogging = new HashMap<>();
            excludeLogging.put("group", "org.springframework.boot");
            excludeLogging.put("module", "spring-boot-starter-logging");
            configuration.exclude(excludeLogging);
        });
    }

}
