/*
 * Sets up a Gradle project's Spring dependency-management extension with fixed defaults: it
 * imports the Spring Boot BOM, then pins versions for Lombok, javax.json, MyBatis and JUnit
 * Jupiter artifacts. The extension is looked up by type, so the dependency-management plugin must
 * already be applied before execute runs, or configure fails.
 */
package com.quaderia.scramble.gradle.dependencymanagement;

import io.spring.gradle.dependencymanagement.dsl.DependencyManagementExtension;

import org.gradle.api.Action;
import org.gradle.api.Project;

public class ConfigureDependencyManagementAction implements Action<Project> {

	private final String SPRING_BOOT_VERSION = "2.0.0.M4";
	
	private final String LOMBOK_VERSION = "1.16.18";
	private final String GLASSFISH_JAVAX_JSON_VERSION = "1.1";
	private final String MYBATIS_VERSION = "3.4.5";
	private final String MYBATIS_TYPEHANDLERS_JSR310_VERSION = "1.0.2";
	private final String MYBATIS_SPRING_VERSION = "1.3.1";
	
	private final String JUNIT_JUPITER_VERSION = "5.0.0";
	
	@Override
	public void execute(Project project) {
		project.getExtensions().configure(DependencyManagementExtension.class, dependencyManagement -> {
			dependencyManagement.imports(imports -> {
			   imports.mavenBom("org.springframework.boot:spring-boot-dependencies:" + SPRING_BOOT_VERSION);
			});
			dependencyManagement.dependencies(dependencies -> {
				dependencies.dependency("org.projectlombok:lombok:" + LOMBOK_VERSION);
				dependencies.dependency("org.glassfish:javax.json:" + GLASSFISH_JAVAX_JSON_VERSION);
				
				dependencies.dependency("org.mybatis:mybatis:" + MYBATIS_VERSION);
				dependencies.dependency("org.mybatis:mybatis-typehandlers-jsr310:" + MYBATIS_TYPEHANDLERS_JSR310_VERSION);
				dependencies.dependency("org.mybatis:mybatis-spring:" + MYBATIS_SPRING_VERSION);			
				// The set's "group:version" string reuses the mybatis-spring version, so both
				// entries resolve to e.g.
				// org.mybatis.spring.boot:mybatis-spring-boot-starter:1.3.1.
				dependencies.dependencySet("org.mybatis.spring.boot:" + MYBATIS_SPRING_VERSION, dependencySet -> {
					dependencySet.entry("mybatis-spring-boot-autoconfigure");
					dependencySet.entry("mybatis-spring-boot-starter");
				});
				
				// Each entry expands to group:entry:version, e.g.
				// org.junit.jupiter:junit-jupiter-engine:5.0.0, keeping the three Jupiter modules
				// on one version.
				dependencies.dependencySet("org.junit.jupiter:" + JUNIT_JUPITER_VERSION, dependencySet -> {
					dependencySet.entry("junit-jupiter-api");
					dependencySet.entry("junit-jupiter-params");
					dependencySet.entry("junit-jupiter-engine");
				});
			});
		});
	}

}
