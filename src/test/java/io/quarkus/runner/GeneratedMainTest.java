/*
 * Each test launches GeneratedMain in a child JVM with the test's class path. The child gets the
 * event name "issues", a fresh output file and the test's own variables. Each test then asserts on
 * the exit code and on the log text from stdout and stderr together.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the action in its own JVM, as the runner does, with the runner's variables and files.
 */
public class GeneratedMainTest
{
    @TempDir
    Path dir;

    private String output;

    private int run(Map<String, String> env) throws Exception
    {
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName());
        builder.environment().put("GITHUB_EVENT_NAME", "issues");
        // createFile fails if the file exists, so run can be called only once per test. The
        // TempDir field gives each test a fresh directory.
        builder.environment().put("GITHUB_OUTPUT", Files.createFile(dir.resolve("output")).toString());
        // These are added last, so a test's own values override the two set above.
        builder.environment().putAll(env);
        // Merging stderr into stdout lets one read capture the whole log. It also keeps the child
        // from blocking on a full error pipe that no one reads.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        // readAllBytes returns at end of stream, which comes once the child has closed its output.
        // waitFor then gives the exit code.
        output = new String(process.getInputStream().readAllBytes());
        return process.waitFor();
    }

    @Test
    public void runsTheActionOnAWholeEventPayload() throws Exception
    {
        Path payload = Files.writeString(dir.resolve("event.json"), "{\"action\":\"opened\",\"issue\":{\"number\":1},\"sender\":{\"login\":\"someone\"}}");
        assertEquals(0, run(Map.of("GITHUB_EVENT_PATH", payload.toString(), "INPUT_ACTION", "check", "JSON_INPUTS", "{\"level\":\"high\"}")), output);
        assertFalse(output.contains("Error"), output);
    }

    @Test
    public void warnsOnAnUnreadablePayloadAndStillSucceeds() throws Exception
    {
        // Only GITHUB_EVENT_PATH is set here, and it points at a file that was never written. The
        // payload cannot be read, but that is logged as a warning, not an error.
        assertEquals(0, run(Map.of("GITHUB_EVENT_PATH", dir.resolve("missing.json").toString())), output);
        assertTrue(output.contains("WARN") && output.contains("Error extracting the event action from the payload"), output);
    }

    @Test
    public void failsWithExitCodeOneOnInputsThatAreNotJson() throws Exception
    {
        // Input that fails to parse as JSON ends the run with exit code 1 and an error log.
        assertEquals(1, run(Map.of("JSON_INPUTS", "not json")), output);
        assertTrue(output.contains("ERROR") && output.contains("An error occured while executing the action"), output);
    }
}
