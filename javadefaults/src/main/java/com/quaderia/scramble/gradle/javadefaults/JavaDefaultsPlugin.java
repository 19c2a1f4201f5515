package com.quaderia.scramble.gradle.javadefaults;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.plugins.JavaPlugin;

/**
 * Applies the java plugin and gives a module the Java defaults.
 */
public class JavaDefaultsPlugin implements Plugin<Project> {

    @Override
    public void apply(Project target) {
        // Must come first, because the actions look up the java plugin's convention and tasks.
        target.getPluginManager().apply(JavaPlugin.class);

        // This reads the project version at apply time, so a version set after applying the plugin
        // never reaches the manifest.
        new ConfigureJavaPluginAction().execute(target);
        new ConfigureDependenciesAction().execute(target);
        new ConfigureBuildAction().execute(target);
    }

}
