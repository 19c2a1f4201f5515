/*
 * Applies the java, dependency-management and JUnit defaults plugins to a test project, adds
 * lombok as compileOnly and forces evaluation. It then checks that the junitPlatformTest task's
 * classpath holds the JUnit Jupiter API and engine, Mockito and lombok jars at the expected
 * versions.
 */
package com.quaderia.scramble.gradle.junitdefaults;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Set;
import java.util.stream.Collectors;

import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.tasks.JavaExec;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Test;

public class JUnitDefaultsPluginTest {

  @Test
  public void junitPlatformTestRunsWithCompileOnlyDependencies() {
    Project project = ProjectBuilder.builder().build();
    project.getRepositories().mavenCentral();
    project.getRepositories().maven(repository -> repository.setUrl(System.getProperty("springMilestoneRepository")));
    project.getPluginManager().apply("java");
    project.getPluginManager().apply("com.quaderia.scramble.gradle.dependencymanagement");
    project.getPluginManager().apply("com.quaderia.scramble.gradle.junitdefaults");
    // lombok is declared without a version, so the 1.16.18 expected below has to come from the
    // applied plugins.
    project.getDependencies().add("compileOnly", "org.projectlombok:lombok");
    ((ProjectInternal) project).evaluate();

    JavaExec junitPlatformTest = (JavaExec) project.getTasks().getByName("junitPlatformTest");
    // The classpath is reduced to jar file names, so each match below also pins the version.
    Set<String> classpath = junitPlatformTest.getClasspath().getFiles().stream()
        .map(File::getName).collect(Collectors.toSet());

    // The whole set is passed as the failure message so a failing run shows what actually
    // resolved.
    assertTrue(classpath.toString(), classpath.contains("junit-jupiter-api-5.0.0.jar"));
    assertTrue(classpath.toString(), classpath.contains("junit-jupiter-engine-5.0.0.jar"));
    assertTrue(classpath.toString(), classpath.contains("mockito-core-4.11.0.jar"));
    assertTrue(classpath.toString(), classpath.contains("lombok-1.16.18.jar"));
  }

}
