/*
 * Applies the Spring dependency-management plugin first so its extension exists, then runs the
 * action that fills in default versions.
 */
package com.quaderia.scramble.gradle.dependencymanagement;

import io.spring.gradle.dependencymanagement.DependencyManagementPlugin;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class DependencyManagementDefaultsPlugin implements Plugin<Project> {

	@Override
	public void apply(Project project) {
		project.getPluginManager().apply(DependencyManagementPlugin.class);
		
		new ConfigureDependencyManagementAction().execute(project);
	}

}
