package c1;

import android.os.IInterface;

public interface f_2 extends IInterface {
  /**
   * Called from e_2 for incoming code 8, with the response read from the parcel.
   */
  void Q1(l_2 response);
}
