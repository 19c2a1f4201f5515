/*
 * Declares the test dependencies: Jupiter API and Mockito on 'testCompile', and the Jupiter engine
 * on 'testCompileOnly'.
 */
package com.quaderia.scramble.gradle.junitdefaults;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.artifacts.dsl.DependencyHandler;

public class ConfigureDependenciesAction implements Action<Project> {

  @Override
  public void execute(Project target) {
    DependencyHandler dependencies = target.getDependencies();
    // No versions are given here.
    dependencies.add("testCompile", "org.junit.jupiter:junit-jupiter-api");
    dependencies.add("testCompile", "org.mockito:mockito-core");
    dependencies.add("testCompileOnly", "org.junit.jupiter:junit-jupiter-engine");
  }

}
