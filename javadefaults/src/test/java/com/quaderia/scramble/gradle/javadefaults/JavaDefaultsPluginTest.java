/*
 * Checks the Java defaults plugin against a two-level test build: a root project with a child
 * module named core at version 1.2.3, with the plugin applied to core before each test. The tests
 * then read Gradle's model directly, with no build run. They cover the Java plugin convention, the
 * jar manifest, the repositories and their order, the compileOnly dependencies, the logging
 * exclude rule, the output directories and the compiler options.
 */
package com.quaderia.scramble.gradle.javadefaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.ExcludeRule;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.plugins.JavaPlugin;
import org.gradle.api.plugins.JavaPluginConvention;
import org.gradle.api.tasks.compile.JavaCompile;
import org.gradle.jvm.tasks.Jar;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Before;
import org.junit.Test;

public class JavaDefaultsPluginTest {

    private Project root;

    private Project core;

    @Before
    public void applyToModule() {
        root = ProjectBuilder.builder().build();
        // core is made a child of root so that the output-location checks below can compare core's
        // directories against a separate root project.
        core = ProjectBuilder.builder().withName("core").withParent(root).build();
        // This version returns below as the expected Implementation-Version in the jar manifest.
        core.setVersion("1.2.3");
        core.getPluginManager().apply("com.quaderia.scramble.gradle.javadefaults");
    }

    @Test
    public void setsJavaLevelAndJarManifest() {
        assertTrue(core.getPlugins().hasPlugin(JavaPlugin.class));

        JavaPluginConvention javaConvention = core.getConvention().getPlugin(JavaPluginConvention.class);
        assertEquals(JavaVersion.VERSION_1_8, javaConvention.getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_1_8, javaConvention.getTargetCompatibility());

        Jar jar = (Jar) core.getTasks().getByName("jar");
        assertEquals("core", jar.getManifest().getAttributes().get("Implementation-Title"));
        assertEquals("1.2.3", jar.getManifest().getAttributes().get("Implementation-Version"));
    }

    @Test
    public void addsRepositoriesProcessorsAndLoggingExclusion() {
        List<ArtifactRepository> repositories = core.getRepositories();
        // The names are compared by position, so the milestone Maven repository has to be third,
        // which is why index 2 is cast below.
        assertEquals(Arrays.asList("MavenLocal", "BintrayJCenter", "maven"),
                     repositories.stream().map(ArtifactRepository::getName).collect(Collectors.toList()));
        assertEquals(URI.create("https://repo.spring.io/libs-milestone"),
                     ((MavenArtifactRepository) repositories.get(2)).getUrl());

        // Only group and name are compared, so versions are not checked here, but the order in
        // which the dependencies were added has to match.
        assertEquals(Arrays.asList("org.projectlombok:lombok",
                                   "org.springframework.boot:spring-boot-configuration-processor"),
                     core.getConfigurations().getByName("compileOnly").getDependencies().stream()
                         .map(dependency -> dependency.getGroup() + ":" + dependency.getName())
                         .collect(Collectors.toList()));

        // A configuration created after the plugin ran must also carry the logging exclusion,
        // which shows the rule reaches configurations added later as well as those present at
        // apply time.
        Configuration createdLater = core.getConfigurations().create("createdLater");
        for (Configuration configuration : Arrays.asList(core.getConfigurations().getByName("compile"), createdLater)) {
            // Only the first exclude rule of each configuration is checked, and iterator().next()
            // throws if the configuration has no rules.
            ExcludeRule rule = configuration.getExcludeRules().iterator().next();
            assertEquals("org.springframework.boot", rule.getGroup());
            assertEquals("spring-boot-starter-logging", rule.getModule());
        }
    }

    @Test
    public void collectsOutputsUnderRootBuildDir() {
        File rootDir = root.getRootDir();
        // Module build directories are gathered under the root's build folder: core's goes to
        // build/modules/core, while its jar goes to the shared build/libs.
        assertEquals(new File(rootDir, "build/modules/core"), core.getBuildDir());
        assertEquals(new File(rootDir, "build/libs"), ((Jar) core.getTasks().getByName("jar")).getDestinationDir());

        JavaCompile compileJava = (JavaCompile) core.getTasks().getByName("compileJava");
        assertTrue(compileJava.getOptions().getCompilerArgs().contains("-parameters"));
        Task processResources = core.getTasks().getByName("processResources");
        // compileJava is expected to depend on processResources, so resources are processed before
        // compilation.
        assertTrue(compileJava.getTaskDependencies().getDependencies(compileJava).contains(processResources));
    }

}
