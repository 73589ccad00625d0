/*
 * The test runs main in a child JVM so that logging is initialized in a fresh process, then checks
 * what that process writes to standard error. The child uses the same java binary, class path and
 * native library path as the test JVM, which lets it load the native code. With no argument, main
 * uses the default logging setup; with one, it reads that configuration file. It then creates a
 * facade, fails to load a file and starts and stops the dataflow, producing the messages the tests
 * expect.
 */
package allerel;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggingTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** The child JVM: logging on, with the configuration file given if any, then a facade at work. */
  public static void main(String[] args) {
    if (args.length == 0) allerel.initLogging();
    else allerel.initLogging(args[0]);
    // The path 'components' is checked in the log line 'facade created with components path
    // components'.
    SimpleFacade facade = new SimpleFacade("components");
    facade.loadDataflow("missing.xml");
    facade.startDataflow();
    facade.stopDataflow();
  }

  /** What a child JVM running main with these arguments writes to standard error. */
  static String log(String... args) throws Exception {
    List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path"),
        LoggingTest.class.getName()));
    command.addAll(List.of(args));
    // Only standard error is read, to its end; the log assertions are made on that text.
    return new String(new ProcessBuilder(command).start().getErrorStream().readAllBytes());
  }

  @Test
  public void theLogTellsWhatTheFacadeDoes() throws Exception {
    String log = log();
    assertTrue(log, log.contains("facade created with components path components"));
    assertTrue(log, log.contains("error: cannot read dataflow file missing.xml"));
    assertTrue(log, log.contains("dataflow started"));
    assertTrue(log, log.contains("dataflow stopped"));
  }

  @Test
  public void theConfigurationIsReadOrTheDefaultIsUsed() throws Exception {
    File config = folder.newFile();
    Files.writeString(config.toPath(), "level=info\n");
    String log = log(config.getPath());
    assertTrue(log, log.contains("logging configured from " + config.getPath()));
    log = log(folder.getRoot() + "/missing.conf");
    // An unreadable configuration falls back to the default, and the facade's messages are still
    // logged afterwards.
    assertTrue(log, log.contains("cannot read the logging configuration " + folder.getRoot() + "/missing.conf; using the default"));
    assertTrue(log, log.contains("dataflow started"));
  }
}
