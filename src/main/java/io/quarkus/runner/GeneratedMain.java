/*
 * Entry point: hands the arguments to the Quarkus runtime with ActionMain as the main class.
 */
package io.quarkus.runner;

import io.quarkiverse.githubaction.runtime.ActionMain;
import io.quarkus.runtime.Quarkus;

public class GeneratedMain
{
    public static void main(String[] args)
    {
        Quarkus.run(ActionMain.class, args);
    }
}
