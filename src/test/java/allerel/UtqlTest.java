/*
 * The tests cover UTQL requests handled two ways. Sent to a separately started server process, the
 * server's answer becomes the facade's dataflow. Passed to generateDataflow, a request is turned
 * into dataflow XML, which dataflowToGraphviz can then render as a digraph. Failures show up as
 * text in getLastError or as an empty string.
 */
package allerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtqlTest {
  static final String REQUEST = "<UTQLRequest><Component name='in' class='ApplicationPushSourcePose'/>"
      + "<Component name='out' class='ApplicationPushSinkPose'/><Edge from='in' to='out'/></UTQLRequest>";

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  final SimpleFacade facade = new SimpleFacade();
  final List<String> received = new ArrayList<>();

  /**
   * A socket is bound to port 0 to get a port from the system, then closed, so the port is free
   * when it is returned.
   */
  static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  @Test
  public void aConnectedFacadeRunsTheDataflowTheServerAnswers() throws Exception {
    int port = freePort();
    Process server = new ProcessBuilder("target/native/allerel-server", "" + port).start();
    try {
      // The first line of server output is awaited before connecting, so the server is ready when
      // the facade connects.
      new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
      SimpleDataflowObserver observer = new SimpleDataflowObserver() {
        public void notifyAddComponent(String name, String componentClass) {
          received.add("add " + name);
        }
      };
      SimplePoseReceiver poses = new SimplePoseReceiver() {
        public void receivePose(SimplePose pose) {
          received.add("pose " + pose.getTx());
        }
      };
      facade.setDataflowObserver(observer);
      facade.connectToServer("127.0.0.1:" + port);
      facade.sendUtqlToServerString(REQUEST);
      assertTrue(facade.setPoseCallback("out", poses));
      facade.startDataflow();
      SimplePose pose = new SimplePose();
      pose.setTx(4);
      facade.getPushSourcePose("in").receivePose(pose);
      // The observer hears both components added before the pushed pose reaches the callback.
      assertEquals(List.of("add in", "add out", "pose 4.0"), received);

      File request = folder.newFile();
      // This request has an edge but no components; the expected error is 'answered no dataflow'.
      Files.writeString(request.toPath(), "<UTQLRequest><Edge from='in' to='out'/></UTQLRequest>");
      facade.sendUtqlToServer(request.getPath());
      assertTrue(facade.getLastError(), facade.getLastError().contains("answered no dataflow"));
    } finally {
      // The server process is stopped even when an assertion fails.
      server.destroy();
    }
  }

  @Test
  public void aServerThatDoesNotAnswerShowsInTheLastError() throws IOException {
    // Nothing listens on the freshly freed port, so connecting fails with 'cannot connect'.
    facade.connectToServer("127.0.0.1:" + freePort());
    assertTrue(facade.getLastError(), facade.getLastError().contains("cannot connect"));
  }

  @Test
  public void aRequestBecomesTheDataflowOfItsComponentsAndEdges() {
    String dataflow = allerel.generateDataflow(REQUEST);
    // The output uses double-quoted attributes, although the request used single quotes.
    assertTrue(dataflow, dataflow.contains("<Dataflow><Component name=\"in\" class=\"ApplicationPushSourcePose\"/>"));
    assertTrue(dataflow, dataflow.contains("<Edge from=\"in\" to=\"out\"/></Dataflow>"));
    // Malformed XML, a root other than UTQLRequest, and an edge to an undefined name each yield an
    // empty string.
    assertEquals("", allerel.generateDataflow("<UTQLRequest><Component"));
    assertEquals("", allerel.generateDataflow(REQUEST.replace("UTQLRequest", "Request")));
    assertEquals("", allerel.generateDataflow(REQUEST.replace("to='out'", "to='nowhere'")));
  }

  @Test
  public void aDataflowIsDrawnAsAGraphvizDigraph() {
    String dot = allerel.dataflowToGraphviz(allerel.generateDataflow(REQUEST));
    assertTrue(dot, dot.startsWith("digraph"));
    assertTrue(dot, dot.contains("\"out\" [label=\"out\\nApplicationPushSinkPose\"]"));
    assertTrue(dot, dot.contains("\"in\" -> \"out\""));
    // An unclosed dataflow yields an empty string instead of a digraph.
    assertEquals("", allerel.dataflowToGraphviz("<Dataflow>"));
  }
}
