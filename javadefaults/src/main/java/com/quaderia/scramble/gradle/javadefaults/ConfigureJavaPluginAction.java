/*
 * Sets Java 1.8 as the source and target level and writes the project's name and version into the
 * jar manifest.
 */
package com.quaderia.scramble.gradle.javadefaults;

import java.util.HashMap;
import java.util.Map;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.plugins.JavaPluginConvention;
import org.gradle.jvm.tasks.Jar;

public class ConfigureJavaPluginAction implements Action<Project> {

    @Override
    public void execute(Project target) {
        // getPlugin throws when the Java plugin's convention is absent, so the Java plugin must be
        // applied before this action runs; the jar task looked up below depends on it too.
        JavaPluginConvention javaConvention = target.getConvention()
                                                    .getPlugin(JavaPluginConvention.class);

        javaConvention.setSourceCompatibility("1.8");
        javaConvention.setTargetCompatibility("1.8");

        Map<String, String> jarManifest = new HashMap<>();
        jarManifest.put("Implementation-Title", target.getName());
        // The version is read when this action runs, so a version assigned later does not reach
        // the manifest.
        jarManifest.put("Implementation-Version", target.getVersion().toString());

        Jar jar = (Jar) target.getTasks().getByName("jar");
        jar.getManifest().attributes(jarManifest);
    }

}
