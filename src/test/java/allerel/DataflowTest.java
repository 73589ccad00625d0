/*
 * These tests load a dataflow from an XML file written to a temporary folder and push measurements
 * into named sources. Each callback records what it receives as a string in the shared list
 * received, and the tests compare that list with the expected order. JUnit builds a new instance
 * for each test, so each test gets its own facade, list and folder. They cover poses, distances,
 * strings, camera frames triggered by a button, the pull sink and the observer. They also check
 * that failed loads keep the previous dataflow and that unknown names are refused.
 */
package allerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataflowTest {
  /**
   * Three push sources all feed the one sink 'out'. The camera's width 4, height 2 and 3 channels
   * give the 24-byte frame expected in the image test.
   */
  static final String DATAFLOW = "<Dataflow>"
      + "<Component name='in' class='ApplicationPushSourcePose'/>"
      + "<Component name='text' class='ApplicationPushSourceString'/>"
      + "<Component name='cam' class='Camera' width='4' height='2' channels='3'/>"
      + "<Component name='out' class='ApplicationPushSinkPose'/>"
      + "<Edge from='in' to='out'/><Edge from='text' to='out'/><Edge from='cam' to='out'/>"
      + "</Dataflow>";

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  final SimpleFacade facade = new SimpleFacade();
  /**
   * Entries arrive from both Poses instances and the anonymous receivers, so the asserted order
   * also shows which callback fired first.
   */
  final List<String> received = new ArrayList<>();
  final SimplePoseReceiver poses = new Poses("pose");

  /**
   * This is an inner class, so every receiver writes into this test's list; the tag tells the
   * receivers apart in the expected strings.
   */
  class Poses extends SimplePoseReceiver {
    final String tag;

    Poses(String tag) {
      this.tag = tag;
    }

    public void receivePose(SimplePose pose) {
      received.add(tag + " " + pose.getTx() + " " + pose.getTy() + " " + pose.getTz() + " @" + pose.getTimestamp());
    }
  }

  /**
   * loadDataflow takes a path rather than XML text, so each document is written to a fresh
   * temporary file first.
   */
  String file(String xml) throws IOException {
    File file = folder.newFile();
    Files.writeString(file.toPath(), xml);
    return file.getPath();
  }

  /**
   * Rotation fields are left at their defaults, because the tests read only the translation and
   * the timestamp.
   */
  static SimplePose pose(double tx, double ty, double tz, long timestamp) {
    SimplePose pose = new SimplePose();
    pose.setTx(tx);
    pose.setTy(ty);
    pose.setTz(tz);
    pose.setTimestamp(BigInteger.valueOf(timestamp));
    return pose;
  }

  @Test
  public void runsADataflowFromAFileOnlyWhileStarted() throws IOException {
    assertTrue(new File(allerelConstants.ALLEREL_COMPONENTS_PATH).isDirectory());
    assertTrue(facade.loadDataflow(file(DATAFLOW)));
    assertEquals("", facade.getLastError());
    assertTrue(facade.setPoseCallback("out", poses));
    // The source is fetched before start, which shows that it exists even while the dataflow is
    // stopped.
    SimplePoseReceiver in = facade.getPushSourcePose("in");
    in.receivePose(pose(1, 0, 0, 1));
    facade.startDataflow();
    in.receivePose(pose(2, 0, 0, 2));
    facade.stopDataflow();
    in.receivePose(pose(3, 0, 0, 3));
    // Only pose 2 was pushed between startDataflow and stopDataflow; poses 1 and 3 fall outside
    // that window and are not expected.
    assertEquals(List.of("pose 2.0 0.0 0.0 @2"), received);
  }

  @Test
  public void callbacksGetPosesAndTheirDistancesEvenWhenHandedToNativeCode() throws IOException {
    assertTrue(facade.loadDataflow(file(DATAFLOW)));
    facade.startDataflow();
    SimpleDistanceReceiver distances = new SimpleDistanceReceiver() {
      public void receiveDistance(SimpleDistance distance) {
        received.add("distance " + distance.getD() + " @" + distance.getTimestamp());
      }
    };
    assertTrue(facade.setDistanceCallback("out", distances));
    SimplePoseReceiver released = new Poses("released");
    // Ownership is given up and the only Java reference is dropped before the GC calls. The later
    // 'released' entry therefore shows that the callback still fires.
    released.swigReleaseOwnership();
    assertTrue(facade.setPoseCallback("in", released));
    released = null;
    System.gc();
    System.runFinalization();
    System.gc();
    // The expected distance of 3.0 equals sqrt(1² + 2² + 2²), the length of this pose's
    // translation, and it carries the same timestamp, 9.
    facade.getPushSourcePose("in").receivePose(pose(1, 2, 2, 9));
    assertEquals(List.of("released 1.0 2.0 2.0 @9", "distance 3.0 @9"), received);
  }

  @Test
  public void pushedStringsArriveAndAButtonMakesTheCameraTakeAFrame() throws IOException {
    assertTrue(facade.loadDataflow(file(DATAFLOW)));
    facade.startDataflow();
    SimpleStringReceiver strings = new SimpleStringReceiver() {
      public void receiveString(String value) {
        received.add("string " + value);
      }
    };
    SimpleImageReceiver images = new SimpleImageReceiver() {
      public void receiveImage(SimpleImage image) {
        // The index imageSize - 1 reads the last byte of the frame, which is 23 for a 24-byte
        // image.
        received.add("image " + image.getWidth() + "x" + image.getHeight() + "x" + image.getNChannels() + " depth "
            + image.getDepth() + " step " + image.getWidthStep() + " size " + image.getImageSize() + " last "
            + allerel.byteArray_getitem(image.getImageData(), image.getImageSize() - 1) + " @" + image.getTimestamp());
      }
    };
    assertTrue(facade.setStringCallback("out", strings));
    assertTrue(facade.setImageCallback("out", images));
    facade.getPushSourceString("text").receiveString("hello");
    SimpleButton button = new SimpleButton();
    button.setTimestamp(BigInteger.TEN);
    facade.getPushSourceButton("cam").receiveButton(button);
    // The step is width × channels = 4 × 3 = 12, and the size is step × height = 12 × 2 = 24. The
    // frame takes its timestamp, 10, from the button.
    assertEquals(List.of("string hello", "image 4x2x3 depth 8 step 12 size 24 last 0 @10"), received);
  }

  @Test
  public void thePullSinkGivesTheLastPoseStampedAsAsked() throws IOException {
    assertTrue(facade.loadDataflow(file(DATAFLOW)));
    facade.startDataflow();
    SimpleApplicationPullSinkPose sink = facade.getSimplePullSinkPose("out");
    SimplePose pose = new SimplePose();
    // No pose has been pushed yet, so the sink has nothing to give and returns false.
    assertFalse(sink.getPose(pose, BigInteger.ONE));
    SimplePoseReceiver in = facade.getPushSourcePose("in");
    in.receivePose(pose(1, 0, 0, 5));
    in.receivePose(pose(2, 0, 0, 6));
    // Pose 2, the later of the two, comes back with the timestamp that was asked for (10), not its
    // own (6).
    assertTrue(sink.getPose(pose, BigInteger.TEN));
    assertEquals(2, pose.getTx(), 0);
    assertEquals(BigInteger.TEN, pose.getTimestamp());
  }

  @Test
  public void theObserverHearsComponentsReplacedUntilRemoved() throws IOException {
    assertTrue(facade.loadDataflow(file("<Dataflow><Component name='a' class='A'/></Dataflow>")));
    SimpleDataflowObserver observer = new SimpleDataflowObserver() {
      public void notifyAddComponent(String name, String componentClass) {
        received.add("add " + name + " " + componentClass);
      }

      public void notifyDeleteComponent(String name, String componentClass) {
        received.add("delete " + name + " " + componentClass);
      }
    };
    facade.setDataflowObserver(observer);
    assertTrue(facade.loadDataflow(file("<Dataflow><Component name='b' class='B'/><Component name='c' class='C'/></Dataflow>")));
    facade.removeDataflowObserver();
    assertTrue(facade.loadDataflow(file(DATAFLOW)));
    assertEquals(List.of("delete a A", "add b B", "add c C"), received);
  }

  @Test
  public void aDataflowThatCannotBeLoadedLeavesTheOldOne() throws IOException {
    assertTrue(facade.loadDataflow(file(DATAFLOW)));
    // Three kinds of failure follow: an unreadable path, malformed XML, and an edge to an
    // undefined component. Each one is named in getLastError.
    assertFalse(facade.loadDataflow(folder.getRoot() + "/missing.xml"));
    assertTrue(facade.getLastError(), facade.getLastError().contains("cannot read"));
    assertFalse(facade.loadDataflow(file("<Dataflow><Component name='x'")));
    assertTrue(facade.getLastError(), facade.getLastError().contains("malformed"));
    assertFalse(facade.loadDataflow(file("<Dataflow><Component name='x' class='X'/><Edge from='x' to='y'/></Dataflow>")));
    assertTrue(facade.getLastError(), facade.getLastError().contains("names no component"));
    assertTrue(facade.setPoseCallback("out", poses));
  }

  @Test
  public void namesNotInTheDataflowAreRefused() throws IOException {
    assertTrue(facade.loadDataflow(file(DATAFLOW)));
    // An unknown name makes the setter return false and the getters return null, and the name
    // appears in the error.
    assertFalse(facade.setPoseCallback("nowhere", poses));
    assertTrue(facade.getLastError(), facade.getLastError().contains("nowhere"));
    assertNull(facade.getPushSourcePose("nowhere"));
    assertNull(facade.getSimplePullSinkPose("nowhere"));
  }
}
