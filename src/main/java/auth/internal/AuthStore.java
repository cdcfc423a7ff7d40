/*
 * Singleton holder that captures the default SkinSaveListener and, while being constructed,
 * creates the shared BrowserSessionStore instance if none exists yet.
 */
package auth.internal;

public final class AuthStore
{
    public static final AuthStore INSTANCE = new AuthStore();
    public final SkinSaveListener manager;
    
    public AuthStore()
    {
        SkinSaveListener manager = SkinSaveListener.DEFAULT;
        if (BrowserSessionStore.instance == null)
        {
            BrowserSessionStore.instance = new BrowserSessionStore();
        }
        this.manager = manager;
    }
}
