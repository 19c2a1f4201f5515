/*
 * Puts the 'compileOnly' and 'testCompileOnly' configurations on the 'test' source set's runtime
 * classpath. This lets tests run with dependencies that are declared only for compilation, such as
 * the Jupiter engine.
 */
package com.quaderia.scramble.gradle.junitdefaults;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ConfigurationContainer;
import org.gradle.api.plugins.JavaPluginConvention;
import org.gradle.api.tasks.SourceSet;

public class ConfigureBuildAction implements Action<Project> {

  @Override
  public void execute(Project target) {
    JavaPluginConvention java = target.getConvention().getPlugin(JavaPluginConvention.class);

    ConfigurationContainer configurations = target.getConfigurations();
    // getByName fails if no 'test' source set exists, and getPlugin above fails if the Java
    // convention is absent.
    SourceSet testSourceSet = java.getSourceSets().getByName("test");
    // Include 'compileOnly' and 'testCompileOnly' dependencies on the 'test' source set's runtime classpath
    testSourceSet.setRuntimeClasspath(
        testSourceSet.getRuntimeClasspath() //
            .plus(configurations.getByName("compileOnly")) //
            .plus(configurations.getByName("testCompileOnly"))
    );
  }

}
