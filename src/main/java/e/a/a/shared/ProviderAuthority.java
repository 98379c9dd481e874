package e.a.a.shared;

import android.content.Context;

public final class ProviderAuthority {
    public final String authority;
    public final Context context;

    public ProviderAuthority(Context context) {
        this.context = context;
        // Authority string is the package name plus ".provider", e.g. "a.b" gives "a.b.provider".
        authority = context.getPackageName() + ".provider";
    }

}
