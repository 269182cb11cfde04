/*
 * Carries a list of scope strings and an account name across a Parcel in the safe-parcel format,
 * paired with ScopeGrantCreator for the reading side.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Scopes use id 1 and the account name id 2. ScopeGrantCreator reads the same ids.
 */
public final class ScopeGrant extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ScopeGrant> CREATOR = new ScopeGrantCreator();
  private final List scopes;

  private final String accountName;

  public ScopeGrant(List scopes, String accountName) {
    this.scopes = scopes;
    this.accountName = accountName;
  }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here lets finishObjectHeader write the object's length once both
        // fields are out, so that call must come after the last field.
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, this.scopes, false);
        SafeParcelWriter.writeString(out, 2, this.accountName, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
