/*
 * One test sets every field of each measurement type and reads it back. It checks that values
 * survive the round trip through the wrappers, including a timestamp beyond the signed 64-bit
 * range. It also fills a native byte array and reads it back through an image.
 */
package allerel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import org.junit.Test;

public class MeasurementTest {
  @Test
  public void measurementsAreKeptInNativeMemory() {
    // 2^63 + 5 is larger than Long.MAX_VALUE, so reading it back unchanged shows that timestamps
    // keep the full unsigned 64-bit range.
    BigInteger stamp = BigInteger.ONE.shiftLeft(63).add(BigInteger.valueOf(5));
    SimplePose pose = new SimplePose();
    pose.setTx(1); pose.setTy(2); pose.setTz(3); pose.setRx(4); pose.setRy(5); pose.setRz(6); pose.setRw(7);
    pose.setTimestamp(stamp);
    assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6, 7}, new double[] {pose.getTx(), pose.getTy(),
        pose.getTz(), pose.getRx(), pose.getRy(), pose.getRz(), pose.getRw()}, 0);
    assertEquals(stamp, pose.getTimestamp());

    SimpleDistance distance = new SimpleDistance();
    distance.setD(2.5);
    distance.setTimestamp(stamp);
    assertEquals(2.5, distance.getD(), 0);
    assertEquals(stamp, distance.getTimestamp());

    SimpleButton button = new SimpleButton();
    button.setEvent(' ');
    button.setTimestamp(BigInteger.TEN);
    assertEquals(' ', button.getEvent());
    assertEquals(BigInteger.TEN, button.getTimestamp());

    SWIGTYPE_p_signed_char data = allerel.new_byteArray(6);
    // Stores -3 through 2, so both negative and positive bytes are checked.
    for (int i = 0; i < 6; i++) allerel.byteArray_setitem(data, i, (byte) (i - 3));
    SimpleImage image = new SimpleImage();
    image.setWidth(3); image.setHeight(2); image.setNChannels(1); image.setDepth(8);
    // The width step of 3 is width × channels (3 × 1), and the size of 6 is step × height (3 × 2),
    // matching the 6-byte array.
    image.setWidthStep(3); image.setImageSize(6); image.setImageData(data);
    image.setTimestamp(stamp);
    assertArrayEquals(new int[] {3, 2, 1, 8, 3, 6}, new int[] {image.getWidth(), image.getHeight(),
        image.getNChannels(), image.getDepth(), image.getWidthStep(), image.getImageSize()});
    for (int i = 0; i < 6; i++) assertEquals(i - 3, allerel.byteArray_getitem(image.getImageData(), i));
    assertEquals(stamp, image.getTimestamp());
    // The array is freed only after the last read through image.getImageData().
    allerel.delete_byteArray(data);
  }
}
