/*
 * Applies the JUnit Platform plugin, then declares the test dependencies, then widens the test
 * runtime classpath.
 */
package com.quaderia.scramble.gradle.junitdefaults;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.junit.platform.gradle.plugin.JUnitPlatformPlugin;

/**
 * JUnitPlatformPlugin을 적용하고 사용하기 쉽게 설정해준다.
 */
public class JUnitDefaultsPlugin implements Plugin<Project> {

  @Override
  public void apply(Project target) {
    target.getPluginManager().apply(JUnitPlatformPlugin.class);
    new ConfigureDependenciesAction().execute(target);
    // This step needs the Java plugin's convention and 'test' source set to exist already.
    new ConfigureBuildAction().execute(target);
  }

}
