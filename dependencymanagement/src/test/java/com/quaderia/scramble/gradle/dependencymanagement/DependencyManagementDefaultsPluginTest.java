/*
 * Checks that applying the dependency-management defaults plugin to a bare test project fills its
 * managed-version map with specific versions for four coordinates, resolving against Maven Central
 * and a milestone repository.
 */
package com.quaderia.scramble.gradle.dependencymanagement;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import io.spring.gradle.dependencymanagement.dsl.DependencyManagementExtension;

import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Test;

public class DependencyManagementDefaultsPluginTest {

	@Test
	public void managesExplicitSetAndImportedVersions() {
		Project project = ProjectBuilder.builder().build();
		project.getRepositories().mavenCentral();
		// The milestone repository URL is read from a system property, so the build running this
		// test has to pass springMilestoneRepository.
		project.getRepositories().maven(repository -> repository.setUrl(System.getProperty("springMilestoneRepository")));
		project.getPluginManager().apply("com.quaderia.scramble.gradle.dependencymanagement");

		// Keys in this map are group:name strings, as the lookups below use.
		Map<String, String> managedVersions = project.getExtensions()
				.getByType(DependencyManagementExtension.class).getManagedVersions();

		assertEquals("3.4.5", managedVersions.get("org.mybatis:mybatis"));
		assertEquals("1.3.1", managedVersions.get("org.mybatis.spring.boot:mybatis-spring-boot-starter"));
		assertEquals("5.0.0", managedVersions.get("org.junit.jupiter:junit-jupiter-engine"));
		assertEquals("4.11.0", managedVersions.get("org.mockito:mockito-core"));
	}

}
