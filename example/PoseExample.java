// Loads example/dataflow.xml, pushes two poses into "in" and prints what reaches "out" and what its
// pull sink gives. Run it from the project's root after the build, as README.md shows.
import allerel.*;
import java.math.BigInteger;

public class PoseExample {
  public static void main(String[] args) {
    SimpleFacade facade = new SimpleFacade();
    if (!facade.loadDataflow("example/dataflow.xml")) throw new IllegalStateException(facade.getLastError());
    SimplePoseReceiver printer = new SimplePoseReceiver() {
      public void receivePose(SimplePose pose) {
        System.out.println("received tx=" + pose.getTx() + " at " + pose.getTimestamp());
      }
    };
    facade.setPoseCallback("out", printer);
    facade.startDataflow();
    SimplePoseReceiver in = facade.getPushSourcePose("in");
    for (int i = 1; i <= 2; i++) {
      SimplePose pose = new SimplePose();
      pose.setTx(i);
      pose.setRw(1);
      pose.setTimestamp(BigInteger.valueOf(100 * i));
      in.receivePose(pose);
    }
    SimplePose last = new SimplePose();
    if (facade.getSimplePullSinkPose("out").getPose(last, BigInteger.valueOf(300)))
      System.out.println("pulled tx=" + last.getTx() + " at " + last.getTimestamp());
    facade.stopDataflow();
    facade.delete();
  }
}
