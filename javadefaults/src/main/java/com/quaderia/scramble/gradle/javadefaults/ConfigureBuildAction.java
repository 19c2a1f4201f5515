/*
 * Moves each project's build output under the root project's build folder. Per-project output goes
 * to build/modules/<project name>, and every Jar task writes into one shared build/libs directory.
 * It also makes compileJava wait for processResources and adds -parameters to every JavaCompile
 * task.
 */
package com.quaderia.scramble.gradle.javadefaults;

import java.io.File;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.tasks.TaskContainer;
import org.gradle.api.tasks.compile.JavaCompile;
import org.gradle.jvm.tasks.Jar;

public class ConfigureBuildAction implements Action<Project> {

    @Override
    public void execute(Project target) {
        TaskContainer tasks = target.getTasks();

        File rootDir = target.getRootProject().getRootDir();

        // A project named core gets <root>/build/modules/core, so each module's output sits in its
        // own folder under the root.
        File buildDir = rootDir.toPath()
                            .resolve("build")
                            .resolve("modules")
                            .resolve(target.getName())
                            .toFile();

        File libsDir = rootDir.toPath()
                            .resolve("build")
                            .resolve("libs")
                            .toFile();

        target.setBuildDir(buildDir);

        tasks.getByName("compileJava")
             .dependsOn(tasks.getByName("processResources"));

        // withType also reaches JavaCompile tasks added later. -parameters keeps method parameter
        // names in the class files for reflection.
        tasks.withType(JavaCompile.class, javaCompile ->
            javaCompile.getOptions()
                       .getCompilerArgs()
                       .add("-parameters"));

        tasks.withType(Jar.class, jar ->
            jar.setDestinationDir(libsDir));
    }

}
