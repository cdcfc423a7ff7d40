// Stand-in for the firebase-auth internal (not served) that AuthStore holds as its default manager.
// The code calls none of its members.
package auth.internal;

public final class SkinSaveListener {
    public static final SkinSaveListener DEFAULT = new SkinSaveListener();
}
