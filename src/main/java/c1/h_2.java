package c1;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Scopes use id 1 and the account name id 2. i_2 reads the same ids.
 */
public final class h_2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<h_2> CREATOR = new i_2();
  private final List m;

  private final String n;

  public h_2(List scopes, String accountName) {
    m = scopes;
    n = accountName;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, this.m, false);
        SafeParcelWriter.writeString(out, 2, this.n, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
